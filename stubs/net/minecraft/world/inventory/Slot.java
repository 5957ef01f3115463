// Stand-in for net.minecraft.world.inventory.Slot: written from how PriviTra calls it.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// One slot of a menu: a slot of a container, drawn at x, y.
public class Slot {
    public final Container container;
    // the slot's index in its container
    public final int slot;
    // the slot's index in its menu, set by addSlot
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    // getItem
    public ItemStack m_7993_() {
        return container.m_8020_(slot);
    }

    // hasItem
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    // set: puts a stack in the slot and marks it changed.
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    // setChanged
    public void m_6654_() {
        container.m_6596_();
    }

    // mayPlace
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    // getMaxStackSize
    public int m_6641_() {
        return container.m_6893_();
    }

    // getMaxStackSize(stack): the smaller of the slot's and the stack's limits.
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }
}
