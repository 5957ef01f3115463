/*
 * Smelts items from slot 0 into slot 2 while a lithium-ion battery sits in slot 1, trying blasting
 * recipes first and then regular smelting recipes. On each server tick, serverTick derives charge
 * from the battery's remaining durability. It drops progress whenever charge, input, a matching
 * recipe or output room is missing. Otherwise it advances progress, wears the battery one point
 * every 10 ticks and produces one result at 20 ticks. The ContainerData passes progress and charge
 * to ElectricFurnaceMenu. Only the three stacks and progress are saved, since charge is rebuilt
 * from the battery each tick.
 */
package com.privitra.block.entity;

import com.privitra.item.ModItems;
import com.privitra.menu.ElectricFurnaceMenu;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Электрическая печь — аналог blast furnace, но требует энергию из Li-Ion аккумулятора.
 * Слот 0: вход (руда/сырьё), Слот 1: аккумулятор, Слот 2: выход.
 * Без заряда аккумулятора печь не работает.
 */
public class ElectricFurnaceBlockEntity extends BlockEntity implements Container, MenuProvider {

    /**
     * Indexed by slot: 0 input, 1 battery, 2 output; the accessors below check the index against 3
     * and return the empty stack outside that range.
     */
    private ItemStack[] items = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private int progress = 0;
    /**
     * Ticks per item; with wear every 10 ticks, one finished smelt costs the battery 2 durability
     * points.
     */
    private static final int SMELT_TIME = 20;
    /** Текущий заряд аккумулятора (энергия). */
    private int charge = 0;

    /**
     * Synced view for the menu: index 0 is progress, 1 is charge; other indices read as 0 and
     * writes to them are ignored.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> charge;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> charge = value;
            }
        }

        @Override
        public int m_6499_() {
            // Must match the count of indices handled above, since the menu copies this many
            // values.
            return 2;
        }
    };

    public ElectricFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ELECTRIC_FURNACE.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ElectricFurnaceBlockEntity be) {
        // Интерпретируем запас в слоте 1 (Li-Ion аккумулятор) как заряд
        if (!be.items[1].m_41619_() && be.items[1].m_150930_(ModItems.LITHIUM_ION_BATTERY.get())) {
            // Charge is the durability left, e.g. a maximum of 100 with 30 damage gives 70; an
            // empty slot or any other item gives 0.
            int remaining = be.items[1].m_41776_() - be.items[1].m_41773_();
            be.charge = remaining;
        } else {
            be.charge = 0;
        }

        // Each early return below discards partial progress, so an interrupted smelt starts again
        // from zero.
        if (be.charge <= 0 || be.items[0].m_41619_()) {
            if (be.progress > 0) {
                be.progress = 0;
                be.m_6596_();
            }
            return;
        }

        Optional<? extends AbstractCookingRecipe> recipe = be.getRecipe(level);
        if (recipe.isEmpty()) {
            if (be.progress > 0) {
                be.progress = 0;
                be.m_6596_();
            }
            return;
        }
        ItemStack result = recipe.get().m_8043_(level.m_9598_());
        // Output must be empty, or hold the same item with room for the whole result; e.g. 63
        // items plus a result of 2 exceed a maximum of 64 and stop smelting.
        if (!be.items[2].m_41619_() && !(be.items[2].m_150930_(result.m_41720_()) && be.items[2].m_41613_() + result.m_41613_() <= be.items[2].m_41741_())) {
            if (be.progress > 0) {
                be.progress = 0;
                be.m_6596_();
            }
            return;
        }

        // Тратим заряд Li-Ion аккумулятора
        be.progress++;
        // Wear lands on ticks 10 and 20 of each cycle; once damage reaches the maximum the battery
        // is replaced by an empty battery item, so charge reads 0 from the next tick.
        if (be.progress % 10 == 0 && !be.items[1].m_41619_()) {
            be.items[1].m_41721_(be.items[1].m_41773_() + 1);
            if (be.items[1].m_41773_() >= be.items[1].m_41776_()) {
                be.items[1] = new ItemStack(ModItems.EMPTY_BATTERY.get());
            }
        }
        // Takes one input and stores a copy of the result, so the recipe's own stack is never
        // placed in the slot.
        if (be.progress >= SMELT_TIME) {
            be.progress = 0;
            be.items[0].m_41774_(1);
            if (be.items[2].m_41619_()) {
                be.items[2] = result.m_41777_();
            } else {
                be.items[2].m_41769_(result.m_41613_());
            }
        }
        // Marked dirty on every working tick because progress changed.
        be.m_6596_();
    }

    /**
     * Matches against this container itself, so a blasting match wins over a smelting one for the
     * same input.
     */
    private Optional<? extends AbstractCookingRecipe> getRecipe(Level level) {
        Optional<BlastingRecipe> blasting = level.m_7465_().m_44015_(RecipeType.f_44109_, this, level);
        if (blasting.isPresent()) return blasting;
        return level.m_7465_().m_44015_(RecipeType.f_44108_, this, level);
    }

    @Override
    public int m_6643_() {
        return 3;
    }

    @Override
    public boolean m_7983_() {
        return items[0].m_41619_() && items[1].m_41619_() && items[2].m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < 3 ? items[slot] : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        if (slot < 0 || slot >= 3) return ItemStack.f_41583_;
        ItemStack r = items[slot].m_41620_(amount);
        m_6596_();
        return r;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        if (slot < 0 || slot >= 3) return ItemStack.f_41583_;
        ItemStack r = items[slot];
        items[slot] = ItemStack.f_41583_;
        return r;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < 3) {
            items[slot] = stack;
            m_6596_();
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // The battery slot accepts only lithium-ion batteries, and the output slot accepts nothing
        // placed into it.
        if (slot == 0) return true; // сырьё
        if (slot == 1) return stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get());
        if (slot == 2) return false; // только выход
        return false;
    }

    @Override
    public void m_6211_() {
        items[0] = items[1] = items[2] = ItemStack.f_41583_;
        m_6596_();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.privitra.electric_furnace");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new ElectricFurnaceMenu(id, inv, this, data);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Stored under the keys Item0, Item1 and Item2; charge is not stored because serverTick
        // recomputes it from slot 1.
        for (int i = 0; i < 3; i++) tag.m_128365_("Item" + i, items[i].m_41739_(new CompoundTag()));
        tag.m_128405_("Progress", progress);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads back the same keys; a missing key yields an empty compound tag for that slot.
        for (int i = 0; i < 3; i++) items[i] = ItemStack.m_41712_(tag.m_128469_("Item" + i));
        progress = tag.m_128451_("Progress");
    }
}
