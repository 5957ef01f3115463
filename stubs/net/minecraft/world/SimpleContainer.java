// Stand-in for net.minecraft.world.SimpleContainer: written from how PriviTra calls it.
package net.minecraft.world;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// A plain container of a given size, keeping its stacks in a list.
public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    private int changes;

    public SimpleContainer(int size) {
        ItemStack[] empty = new ItemStack[size];
        Arrays.fill(empty, ItemStack.f_41583_);
        this.items = Arrays.asList(empty);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : items) if (!s.m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        if (slot < 0 || slot >= items.size() || amount <= 0) return ItemStack.f_41583_;
        ItemStack taken = items.get(slot).m_41620_(amount);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.f_41583_;
        ItemStack held = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return held;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // An out-of-range slot is ignored in this stub, unlike the game's SimpleContainer, whose
        // list throws IndexOutOfBoundsException.
        if (slot < 0 || slot >= items.size()) return;
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    // setChanged: counted, so a caller can see that the contents changed.
    @Override
    public void m_6596_() {
        // The game's SimpleContainer tells its registered listeners here; this stub has none and
        // only bumps the counter.
        changes++;
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.f_41583_);
        m_6596_();
    }
}
