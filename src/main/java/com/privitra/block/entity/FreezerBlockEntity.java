/*
 * Charges from a lithium-ion battery in its single slot and, once activated, runs a 100-tick
 * countdown with rising particles before freezing the surrounding area. serverTick ramps charge
 * toward the battery's remaining durability. While active, it advances the countdown and at 100
 * ticks calls performFreeze, then wears the battery by the mode's cost and resets charge to 0.
 * tryActivate starts a countdown only when charge covers the cost of the mode that toggleMode last
 * set. The menu reads charge, the active flag, the tick count and the mode through data.
 */
package com.privitra.block.entity;

import com.privitra.item.ModItems;
import com.privitra.menu.FreezerMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Блок-сущность морозильника.
 * Два режима: обычный (радиус 20, 5 урона) и ультра (радиус 30, 60 урона).
 */
public class FreezerBlockEntity extends BlockEntity implements Container, MenuProvider {

    /**
     * Held in mode and sent as data index 3; toggleMode switches between these two values.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ULTRA = 1;

    private static final int NORMAL_RADIUS = 20;
    /**
     * Cost is both the charge required to activate and the durability added to the battery once
     * the freeze fires.
     */
    private static final int NORMAL_COST = 50;
    private static final float NORMAL_DAMAGE = 5.0f;

    private static final int ULTRA_RADIUS = 30;
    private static final int ULTRA_COST = 100;
    private static final float ULTRA_DAMAGE = 60.0f;

    private ItemStack batterySlot = ItemStack.f_41583_;
    private int charge = 0;
    private boolean active = false;
    /** Счётчик тиков активности. */
    private int activeTicks = 0;
    /** Текущий режим (MODE_NORMAL или MODE_ULTRA). */
    private int mode = MODE_NORMAL;

    /**
     * Menu view: 0 charge, 1 active as 0 or 1, 2 activeTicks, 3 mode; writing index 1 treats any
     * nonzero value as true.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> charge;
                case 1 -> active ? 1 : 0;
                case 2 -> activeTicks;
                case 3 -> mode;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> charge = value;
                case 1 -> active = value != 0;
                case 2 -> activeTicks = value;
                case 3 -> mode = value;
            }
        }

        @Override
        public int m_6499_() {
            return 4;
        }
    };

    public FreezerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FREEZER.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, FreezerBlockEntity be) {
        // Вычисляем заряд из аккумулятора
        if (!be.batterySlot.m_41619_() && be.batterySlot.m_150930_(ModItems.LITHIUM_ION_BATTERY.get())) {
            int remaining = be.batterySlot.m_41776_() - be.batterySlot.m_41773_();
            // Charge climbs by 2 per tick toward the battery's remaining durability, e.g. 100
            // remaining takes 50 ticks from 0, so a fresh battery is not usable at once.
            // A battery with less left than the charge (a swapped-in one) lowers it at once.
            if (be.charge < remaining) {
                be.charge = Math.min(be.charge + 2, remaining);
                be.m_6596_();
            } else if (be.charge > remaining) {
                be.charge = remaining;
                be.m_6596_();
            }
        } else if (be.charge > 0 || be.active) {
            // Taking the battery out drains the charge and stops a running countdown, so no
            // freeze goes off without its cost being spent.
            be.charge = 0;
            be.active = false;
            be.activeTicks = 0;
            be.m_6596_();
        }

        // The countdown advances only when the level is a ServerLevel, which is also what sends
        // the particles below.
        if (be.active && level instanceof ServerLevel serverLevel) {
            be.activeTicks++;
            double cx = pos.m_123341_() + 0.5;
            double cy = pos.m_123342_() + 1.2;
            double cz = pos.m_123343_() + 0.5;

            // Частицы над центром блока, летящие вверх
            for (int i = 0; i < 8; i++) {
                double ox = (level.f_46441_.m_188500_() - 0.5) * 1.0;
                double oz = (level.f_46441_.m_188500_() - 0.5) * 1.0;
                double vy = 0.3 + level.f_46441_.m_188500_() * 0.5;
                serverLevel.m_8767_(ParticleTypes.f_123796_,
                    cx + ox, cy + level.f_46441_.m_188500_() * 2.0, cz + oz,
                    1, 0.0, vy, 0.0, 0.05);
            }
            // Высокие частицы, разброс растёт со временем активности
            for (int i = 0; i < 5; i++) {
                // Spread grows 0.15 blocks per active tick, e.g. a 15-block-wide scatter at tick
                // 100.
                double spread = be.activeTicks * 0.15;
                double ox = (level.f_46441_.m_188500_() - 0.5) * spread;
                double oz = (level.f_46441_.m_188500_() - 0.5) * spread;
                serverLevel.m_8767_(ParticleTypes.f_175821_,
                    cx + ox, cy + 1.0 + level.f_46441_.m_188500_() * 3.0, cz + oz,
                    1, 0.0, 0.1, 0.0, 0.02);
            }

            // 5 секунд = 100 тиков
            if (be.activeTicks >= 100) {
                // Mode is read when the countdown ends, so the mode at that moment decides radius,
                // damage and cost.
                boolean ultra = be.mode == MODE_ULTRA;
                int radius = ultra ? ULTRA_RADIUS : NORMAL_RADIUS;
                float damage = ultra ? ULTRA_DAMAGE : NORMAL_DAMAGE;
                int cost = ultra ? ULTRA_COST : NORMAL_COST;

                performFreeze(serverLevel, pos, radius, damage, ultra);
                be.active = false;
                be.activeTicks = 0;

                // Тратим заряд аккумулятора
                if (!be.batterySlot.m_41619_() && be.batterySlot.m_150930_(ModItems.LITHIUM_ION_BATTERY.get())) {
                    be.batterySlot.m_41721_(be.batterySlot.m_41773_() + cost);
                    if (be.batterySlot.m_41773_() >= be.batterySlot.m_41776_()) {
                        be.batterySlot = new ItemStack(ModItems.EMPTY_BATTERY.get());
                    }
                }
                // Charge always returns to 0, so it must ramp up from the battery again before the
                // next activation.
                be.charge = 0;
                be.m_6596_();
            }
        }
    }

    /**
     * Sends particle bursts, changes blocks within a circle of the given radius, then damages and
     * applies effects to living entities in a box around the center.
     */
    private static void performFreeze(ServerLevel level, BlockPos center, int radius, float damage, boolean ultra) {
        double cx = center.m_123341_() + 0.5;
        double cy = center.m_123342_() + 1.0;
        double cz = center.m_123343_() + 0.5;

        // === Залп частиц ===
        int particleCount = ultra ? 500 : 200;
        level.m_8767_(ParticleTypes.f_123796_, cx, cy, cz,
            particleCount, radius * 0.3, ultra ? 15.0 : 8.0, radius * 0.3, 0.08);
        level.m_8767_(ParticleTypes.f_175821_, cx, cy + 2.0, cz,
            particleCount + 100, radius * 0.5, ultra ? 10.0 : 5.0, radius * 0.5, 0.05);
        // Ультра-режим: дополнительные частицы
        if (ultra) {
            level.m_8767_(ParticleTypes.f_123810_, cx, cy + 5.0, cz,
                200, radius * 0.3, 12.0, radius * 0.3, 0.05);
        }

        // === Заморозка блоков ===
        BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
        // Columns outside the circle dx² + dz² ≤ radius² are skipped, e.g. at radius 20 the column
        // (15, 14) gives 225 + 196 = 421 > 400 and is left out.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radius * radius) continue;
                // Scans each column from 5 above to 5 below the block and stops at the first
                // matched surface, so only the topmost match in that range changes.
                for (int dy = 5; dy >= -5; dy--) {
                    mpos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    BlockState st = level.m_8055_(mpos);
                    BlockState above = level.m_8055_(mpos.m_7494_());

                    // These two checks replace the block and end the scan of the column; the
                    // replacement for the first one depends on the mode.
                    if (st.m_60713_(Blocks.f_49990_)) {
                        level.m_7731_(mpos, ultra ? Blocks.f_50568_.m_49966_() : Blocks.f_50126_.m_49966_(), 3);
                        break;
                    }
                    if (st.m_60713_(Blocks.f_49991_)) {
                        level.m_7731_(mpos, Blocks.f_50080_.m_49966_(), 3);
                        break;
                    }
                    // These two block types are cleared to air and the scan continues downward, so
                    // a surface beneath them can still be changed.
                    if (st.m_60713_(Blocks.f_50083_) || st.m_60713_(Blocks.f_50084_)) {
                        level.m_7731_(mpos, Blocks.f_50016_.m_49966_(), 3);
                        continue;
                    }
                    // A non-air block with a sturdy top face and air above gets a block placed on
                    // top; with a 35% chance, five listed block types are also replaced
                    // themselves.
                    if (!st.m_60795_() && above.m_60795_() && st.m_60783_(level, mpos, Direction.UP)) {
                        level.m_7731_(mpos.m_7494_(), Blocks.f_50125_.m_49966_(), 3);
                        if (level.f_46441_.m_188501_() < 0.35f) {
                            if (st.m_60713_(Blocks.f_50440_) || st.m_60713_(Blocks.f_50493_)
                                || st.m_60713_(Blocks.f_50134_) || st.m_60713_(Blocks.f_50135_)
                                || st.m_60713_(Blocks.f_50136_)) {
                                level.m_7731_(mpos, Blocks.f_50354_.m_49966_(), 3);
                            }
                        }
                        break;
                    }
                }
            }
        }

        // === Урон и эффекты ===
        AABB area = new AABB(
            center.m_123341_() - radius, center.m_123342_() - 5, center.m_123343_() - radius,
            center.m_123341_() + radius + 1, center.m_123342_() + 8, center.m_123343_() + radius + 1
        );
        // Players in creative mode are left out; every other living entity in the box is affected.
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area,
            e -> !(e instanceof Player p) || !p.m_7500_());

        DamageSource freezeDamage = level.m_269111_().m_269109_();
        for (LivingEntity entity : entities) {
            entity.m_6469_(freezeDamage, damage);
            // Adds 200 or 400 ticks to the entity's existing frozen time, then applies effects
            // whose length depends on the mode.
            entity.m_146917_(entity.m_146891_() + (ultra ? 400 : 200));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ultra ? 1200 : 600, 4));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, ultra ? 400 : 200, 0));
            if (ultra) {
                // Ультра-режим: ещё и слабость
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 2));
            }
        }
    }

    /** Переключение режима. */
    public void toggleMode() {
        // Works even during a countdown, since the mode is only read when the countdown ends.
        mode = (mode == MODE_NORMAL) ? MODE_ULTRA : MODE_NORMAL;
        m_6596_();
    }

    /** Получить текущий режим. */
    public int getMode() {
        return mode;
    }

    /** Запустить заморозку, если достаточно заряда. Возвращает true при успехе. */
    public boolean tryActivate() {
        // Refuses while a countdown runs or when charge is below the current mode's cost; e.g. 60
        // charge can start normal mode (50) but not ultra (100).
        if (active) return false;
        int cost = mode == MODE_ULTRA ? ULTRA_COST : NORMAL_COST;
        if (charge < cost) return false;
        active = true;
        activeTicks = 0;
        m_6596_();
        return true;
    }

    public boolean isActive() {
        return active;
    }

    public int getCharge() {
        return charge;
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return batterySlot.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot == 0 ? batterySlot : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        if (slot != 0) return ItemStack.f_41583_;
        ItemStack result = batterySlot.m_41620_(amount);
        m_6596_();
        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        if (slot != 0) return ItemStack.f_41583_;
        ItemStack result = batterySlot;
        batterySlot = ItemStack.f_41583_;
        return result;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot == 0) {
            batterySlot = stack;
            m_6596_();
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Checks only the item, whatever the slot index.
        return stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get());
    }

    @Override
    public void m_6211_() {
        batterySlot = ItemStack.f_41583_;
        m_6596_();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.privitra.freezer");
    }

    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInv, Player player) {
        return new FreezerMenu(containerId, playerInv, this, data);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Charge, the active flag and the tick count are saved, so a countdown in progress resumes
        // after a reload.
        tag.m_128365_("Battery", batterySlot.m_41739_(new CompoundTag()));
        tag.m_128405_("Charge", charge);
        tag.m_128379_("Active", active);
        tag.m_128405_("ActiveTicks", activeTicks);
        tag.m_128405_("Mode", mode);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        batterySlot = ItemStack.m_41712_(tag.m_128469_("Battery"));
        charge = tag.m_128451_("Charge");
        active = tag.m_128471_("Active");
        activeTicks = tag.m_128451_("ActiveTicks");
        mode = tag.m_128451_("Mode");
    }
}
