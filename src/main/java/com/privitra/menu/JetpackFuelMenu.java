/*
 * Takes a gasoline bucket in its single slot and turns it into fuel for the jetpack worn in the
 * player's chest equipment slot. The slot's container belongs to the menu rather than to a block,
 * so m_6877_ hands anything still in it back to the player. Each m_6654_ call on the slot runs
 * tryRefuel, which checks the bucket and worn jetpack, adds one bucket's worth of fuel through
 * JetpackItem.addFuel, and on success takes one bucket and gives back an empty one. Two data
 * values report the current and maximum fuel.
 */
package com.privitra.menu;

import com.privitra.item.JetpackItem;
import com.privitra.item.ModItems;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class JetpackFuelMenu extends AbstractContainerMenu {
    private final ContainerData data;
    /**
     * Menu-owned one-item container whose own check admits only gasoline buckets, matching the
     * slot's check below.
     */
    private final SimpleContainer fuelSlotContainer = new SimpleContainer(1) {
        @Override
        public boolean m_7013_(int slot, ItemStack stack) {
            return stack.m_150930_(ModItems.GASOLINE_BUCKET.get());
        }
    };

    public JetpackFuelMenu(int containerId, Inventory playerInv) {
        // Two data values: fuel at index 0 and its maximum at index 1.
        this(containerId, playerInv, new SimpleContainerData(2));
    }

    public JetpackFuelMenu(int containerId, Inventory playerInv, ContainerData data) {
        super(ModMenus.JETPACK_FUEL.get(), containerId);
        this.data = data;

        // Gasoline bucket slot
        this.m_38897_(new Slot(fuelSlotContainer, 0, 80, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(ModItems.GASOLINE_BUCKET.get());
            }

            @Override
            public void m_6654_() {
                // The superclass call runs first, then tryRefuel reads whatever stack the slot
                // holds now.
                super.m_6654_();
                // Auto-process the fuel when a bucket is placed
                tryRefuel(playerInv.f_35978_);
            }
        });

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    private void tryRefuel(Player player) {
        ItemStack bucket = fuelSlotContainer.m_8020_(0);
        // An empty slot or a non-gasoline item returns early, so nothing is consumed.
        if (bucket.m_41619_() || !bucket.m_150930_(ModItems.GASOLINE_BUCKET.get())) return;

        ItemStack jetpack = player.m_6844_(EquipmentSlot.CHEST);
        // With no jetpack worn in the chest slot, nothing happens and the bucket stays in the
        // slot.
        if (!jetpack.m_150930_(ModItems.JETPACK.get())) return;

        // The bucket is taken only when addFuel returns true; on false it stays in the slot
        // untouched.
        if (JetpackItem.addFuel(jetpack, JetpackItem.FUEL_PER_BUCKET)) {
            // Consume the bucket
            bucket.m_41774_(1);
            // Give back an empty bucket
            ItemStack emptyBucket = new ItemStack(Items.f_42446_);
            // If the inventory will not take the empty bucket, it is passed to m_36176_ instead.
            if (!player.m_150109_().m_36054_(emptyBucket)) {
                player.m_36176_(emptyBucket, false);
            }
        }
    }

    public int getFuel() {
        return this.data.m_6413_(0);
    }

    public int getMaxFuel() {
        return this.data.m_6413_(1);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        // The fuel slot's stack goes to the player range 1 to 37 with the true flag, covering
        // player menu indices 1 to 36.
        if (index == 0) {
            if (!this.m_38903_(stack, 1, 37, true)) return ItemStack.f_41583_;
        } else {
            // Only gasoline buckets move from the player into the fuel slot; every other stack
            // stays in place and the empty stack is returned.
            if (stack.m_150930_(ModItems.GASOLINE_BUCKET.get())) {
                if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
            } else return ItemStack.f_41583_;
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
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Return any items in the fuel slot to the player
        if (!fuelSlotContainer.m_8020_(0).m_41619_()) {
            if (!player.m_150109_().m_36054_(fuelSlotContainer.m_8020_(0))) {
                player.m_36176_(fuelSlotContainer.m_8020_(0), false);
            }
        }
    }
}
