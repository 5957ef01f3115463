// Stand-in for net.minecraft.world.entity.player.Inventory: written from how PriviTra calls it.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// A player's inventory. As a Container its slots are: 0-8 hotbar, 9-35 main, 36-39 armour
// (feet, legs, chest, head: EquipmentSlot index order), 40 offhand.
public class Inventory implements Container {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;
    public static final int ARMOR_START = 36;
    public static final int OFFHAND_SLOT = 40;

    // items: hotbar and main
    public final List<ItemStack> f_35974_ = emptyList(MAIN_SIZE);
    // armor, by EquipmentSlot index (0 feet .. 3 head)
    public final List<ItemStack> f_35975_ = emptyList(4);
    // offhand
    public final List<ItemStack> f_35976_ = emptyList(1);
    // selected hotbar slot
    public int f_35977_;
    // player
    public final Player f_35978_;
    private int changes;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static List<ItemStack> emptyList(int size) {
        ItemStack[] a = new ItemStack[size];
        Arrays.fill(a, ItemStack.f_41583_);
        return Arrays.asList(a);
    }

    // getSelected: the stack in the selected hotbar slot.
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < HOTBAR_SIZE ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    // add: puts the stack into the main slots, topping up matching stacks (selected slot first,
    // then the offhand, then slot order) before using empty ones. The stack shrinks by what went
    // in; false when some of it did not fit (the inventory is full).
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (stack.m_41753_()) {
            topUp(m_36056_(), stack);
            topUp(f_35976_.get(0), stack);
            for (int i = 0; i < MAIN_SIZE && !stack.m_41619_(); i++) topUp(f_35974_.get(i), stack);
        }
        for (int i = 0; i < MAIN_SIZE && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                int n = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()));
                f_35974_.set(i, stack.m_41620_(n));
            }
        }
        m_6596_();
        // Vanilla returns true when any of it went in, and a creative player takes the whole
        // stack; here it is true only when all of it fit.
        return stack.m_41619_();
    }

    private void topUp(ItemStack there, ItemStack stack) {
        if (there.m_41619_() || stack.m_41619_() || !ItemStack.m_150942_(there, stack)) return;
        int room = Math.min(there.m_41741_(), m_6893_()) - there.m_41613_();
        if (room <= 0) return;
        int n = Math.min(room, stack.m_41613_());
        there.m_41769_(n);
        stack.m_41774_(n);
    }

    private List<ItemStack> listFor(int slot) {
        if (slot < ARMOR_START) return f_35974_;
        if (slot < OFFHAND_SLOT) return f_35975_;
        return f_35976_;
    }

    private int indexIn(int slot) {
        if (slot < ARMOR_START) return slot;
        if (slot < OFFHAND_SLOT) return slot - ARMOR_START;
        return slot - OFFHAND_SLOT;
    }

    private boolean valid(int slot) {
        return slot >= 0 && slot < m_6643_();
    }

    @Override
    public int m_6643_() {
        return MAIN_SIZE + 4 + 1;
    }

    @Override
    public boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return valid(slot) ? listFor(slot).get(indexIn(slot)) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        if (!valid(slot) || amount <= 0) return ItemStack.f_41583_;
        ItemStack taken = m_8020_(slot).m_41620_(amount);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        if (!valid(slot)) return ItemStack.f_41583_;
        ItemStack held = m_8020_(slot);
        listFor(slot).set(indexIn(slot), ItemStack.f_41583_);
        return held;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (!valid(slot)) return;
        listFor(slot).set(indexIn(slot), stack);
        m_6596_();
    }

    // setChanged: counted (getTimesChanged).
    @Override
    public void m_6596_() {
        changes++;
    }

    // stillValid: only for its own living player.
    @Override
    public boolean m_6542_(Player player) {
        // Vanilla accepts any player within 8 blocks of the owner; here only the owner itself,
        // while alive.
        return player == f_35978_ && player.m_6084_();
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) listFor(i).set(indexIn(i), ItemStack.f_41583_);
        m_6596_();
    }
}
