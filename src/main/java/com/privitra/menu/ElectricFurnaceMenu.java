/*
 * Builds a furnace menu of three machine slots followed by the player's 27 main-inventory slots
 * and 9 hotbar slots, so menu indices 0 to 2 belong to the machine and 3 to 38 to the player. The
 * two-argument constructor supplies a fresh three-item container and two-value data holder, while
 * the four-argument one receives them from its caller. getProgress and getCharge read the two data
 * values, and m_7648_ routes a stack between the machine slots and the player range by its index.
 */
package com.privitra.menu;

import com.privitra.item.ModItems;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ElectricFurnaceMenu extends AbstractContainerMenu {

    /**
     * Holds machine indices 0 to 2 and decides m_6875_ through its own m_6542_ check.
     */
    private final Container container;
    /**
     * Two values: index 0 is read by getProgress and index 1 by getCharge.
     */
    private final ContainerData data;

    // Client-side constructor
    public ElectricFurnaceMenu(int windowId, Inventory playerInv) {
        // The sizes must match what the slots and accessors use: container indices 0 to 2 and data
        // indices 0 and 1.
        this(windowId, playerInv, new SimpleContainer(3), new SimpleContainerData(2));
    }

    // Server-side constructor
    public ElectricFurnaceMenu(int windowId, Inventory playerInv, Container container, ContainerData data) {
        super(ModMenus.ELECTRIC_FURNACE.get(), windowId);
        this.container = container;
        this.data = data;

        // Input slot (top)
        this.m_38897_(new Slot(container, 0, 56, 17));
        // Battery slot (bottom)
        this.m_38897_(new Slot(container, 1, 56, 53) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Only the lithium-ion battery passes, so this slot refuses every other item.
                return stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get());
            }
        });
        // Output slot (read only — cannot insert items)
        this.m_38897_(new ResultSlot(container, 2, 116, 35));

        // Player inventory (3 rows)
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The player index col + row * 9 + 9 skips hotbar entries 0 to 8; for example row
                // 1, col 2 gives index 20, drawn at x 44, y 102 on an 18-pixel grid.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            // Added last, the hotbar becomes menu indices 30 to 38, which is why the player range
            // below ends at 39.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    public int getProgress() {
        return this.data.m_6413_(0);
    }

    public int getCharge() {
        return this.data.m_6413_(1);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        // The copy is taken before the move, so the returned value shows the stack as it was.
        ItemStack copy = stack.m_41777_();

        // Output index 2 goes to the player range 3 to 39 with the true flag, unlike the input and
        // battery slots below.
        if (index == 2) {
            // From output slot to player
            if (!this.m_38903_(stack, 3, 39, true)) return ItemStack.f_41583_;
        } else if (index <= 1) {
            // From furnace slots to player
            if (!this.m_38903_(stack, 3, 39, false)) return ItemStack.f_41583_;
        } else {
            // From player to furnace
            if (stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get())) {
                // The range 1 to 2 is the battery slot alone.
                if (!this.m_38903_(stack, 1, 2, false)) return ItemStack.f_41583_;
            } else {
                // Every non-battery item from the player goes to input slot 0, so the battery slot
                // never receives one this way.
                if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
            }
        }

        // A fully moved stack leaves the slot set to the empty stack; a partial remainder only
        // triggers m_6654_ on the slot.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    /**
     * Its placement check refuses every stack.
     */
    static class ResultSlot extends Slot {
        public ResultSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false; // Output slot can't be inserted into
        }
    }
}
