/*
 * Builds a freezer menu with one battery slot at index 0, followed by 27 main-inventory slots and
 * 9 hotbar slots at indices 1 to 36. Four data values back the accessors: charge, an active flag,
 * active ticks and a mode. m_7648_ moves batteries between the battery slot and the player range,
 * and m_6366_ flips the mode value for button id 0.
 */
package com.privitra.menu;

import com.privitra.item.ModItems;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class FreezerMenu extends AbstractContainerMenu {

    private final Container container;
    /**
     * Index 0 is charge, 1 is nonzero when active, 2 counts active ticks, and 3 is the mode
     * flipped by m_6366_.
     */
    private final ContainerData data;
    private final ContainerLevelAccess access;

    // Client-side constructor
    public FreezerMenu(int containerId, Inventory playerInv) {
        // Four values are needed, because the accessors and m_6366_ read up to index 3.
        this(containerId, playerInv, new SimpleContainer(1), new SimpleContainerData(4));
    }

    // Server-side constructor
    public FreezerMenu(int containerId, Inventory playerInv, Container container, ContainerData data) {
        super(ModMenus.FREEZER.get(), containerId);
        this.container = container;
        this.data = data;
        this.access = ContainerLevelAccess.f_39287_; // No block position available

        // Battery slot on the right side
        this.m_38897_(new Slot(container, 0, 134, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Only the lithium-ion battery passes this check.
                return stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get());
            }

            @Override
            public int m_6641_() {
                // Returns 1 as this slot's limit, so at most one battery sits here.
                return 1;
            }
        });

        // Player inventory (3 rows of 9) at y=84
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // col + row * 9 + 9 skips hotbar entries 0 to 8; these slots become menu indices 1
                // to 27.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar at y=142
        for (int col = 0; col < 9; ++col) {
            // The hotbar becomes menu indices 28 to 36, so the range 1 to 37 covers every player
            // slot.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    public int getCharge() {
        return this.data.m_6413_(0);
    }

    public boolean isActive() {
        // Any nonzero value counts as active, not only 1.
        return this.data.m_6413_(1) != 0;
    }

    public int getActiveTicks() {
        return this.data.m_6413_(2);
    }

    public int getMode() {
        return this.data.m_6413_(3);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        // The battery at index 0 goes to the player range 1 to 37 with the true flag.
        if (index == 0) {
            // From battery slot to player inventory
            if (!this.m_38903_(stack, 1, 37, true)) return ItemStack.f_41583_;
        } else {
            // From player inventory to battery slot
            if (stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get())) {
                // The range 0 to 1 is the battery slot alone.
                if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
            } else {
                // A non-battery stack from the player is left where it is, and the empty stack is
                // returned.
                return ItemStack.f_41583_;
            }
        }

        // A fully moved stack leaves the slot set to the empty stack; a partial remainder only
        // triggers m_6654_.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        return copy;
    }

    @Override
    public boolean m_6366_(Player player, int buttonId) {
        if (buttonId == 0) {
            // Toggle mode between 0 and 1
            int currentMode = this.data.m_6413_(3);
            this.data.m_8050_(3, currentMode == 0 ? 1 : 0);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Delegates to the battery container's m_6542_ check for this player.
        return this.container.m_6542_(player);
    }
}
