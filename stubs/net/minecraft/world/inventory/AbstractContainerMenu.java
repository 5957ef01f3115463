// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: written from how PriviTra calls it.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// An open container screen's server-side model: its slots and synced data.
public abstract class AbstractContainerMenu {
    // slots, in the order added
    public final List<Slot> f_38839_ = new ArrayList<>();
    // containerId
    public final int f_38840_;
    @Nullable
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    // getType
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    // addSlot: numbers the slot by its place in this menu.
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    // getSlot
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    // addDataSlots: the ints of this data are kept in sync with the client's menu.
    protected void m_38884_(ContainerData data) {
        // Only stored here; the game's menu also sends these values to the client when they
        // change.
        dataSlots.add(data);
    }

    // stillValid: the player may keep this menu open.
    public abstract boolean m_6875_(Player player);

    // quickMoveStack: shift-click on the slot at index; returns what moved, or empty to stop.
    public abstract ItemStack m_7648_(Player player, int index);

    // clickMenuButton: a screen button was pressed; true when it did something.
    public boolean m_6366_(Player player, int buttonId) {
        return false;
    }

    // removed: the menu was closed.
    public void m_6877_(Player player) {
    }

    // moveItemStackTo: moves as much of stack as fits into slots [start, end), first topping up
    // stacks of the same item and tag, then filling empty slots that accept it; walks from the end
    // when reverse. Shrinks stack by what moved; true when anything moved.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            int i = reverse ? end - 1 : start;
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
                    int max = slot.m_5866_(there);
                    int total = there.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        there.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (there.m_41613_() < max) {
                        stack.m_41774_(max - there.m_41613_());
                        there.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_6657_() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), max)));
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
