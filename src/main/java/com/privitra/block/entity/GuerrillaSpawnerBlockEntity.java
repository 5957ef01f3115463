/*
 * Spawns guerrilla soldiers near the block, at most one per attempt, while a player is within 30
 * blocks, with a random pause between attempts. Each server tick with a player nearby counts the
 * cooldown down. At zero it checks how many soldiers are in a box around the block and tries up to
 * six random positions. It then sets a new cooldown of 200 to 499 ticks, whether or not a soldier
 * appeared.
 */
package com.privitra.block.entity;

import com.privitra.entity.GuerrillaSoldier;
import com.privitra.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Спавнер гверилейцев.
 * Не спавнит постоянно — с долгой стохастической паузой.
 * Имеет лимит живых гверилейцев в зоне, превышение блокирует спавн.
 */
public class GuerrillaSpawnerBlockEntity extends BlockEntity {

    private static final int ACTIVATION_RANGE = 30;
    private static final int MAX_NEARBY = 6;
    private static final int MIN_COOLDOWN = 200;
    private static final int MAX_COOLDOWN = 500;

    /**
     * Ticks until the next attempt; starts at 100 and is saved, so the wait survives reloads.
     */
    private int cooldown = 100;

    public GuerrillaSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GUERRILLA_SPAWNER.get(), pos, state);
    }

    public static void serverTick(ServerLevel level, BlockPos pos, BlockState state, GuerrillaSpawnerBlockEntity be) {
        // With no player in range the cooldown is paused, not counted down.
        Player nearest = level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ACTIVATION_RANGE, false);
        if (nearest == null) return;

        if (be.cooldown > 0) {
            be.cooldown--;
            return;
        }

        // The box extends 10 blocks from the block on every side; six or more soldiers inside it
        // postpone the attempt by a fixed 100 ticks instead of the random pause.
        AABB box = new AABB(pos).m_82400_(10.0);
        int nearbyCount = level.m_45976_(GuerrillaSoldier.class, box).size();
        if (nearbyCount >= MAX_NEARBY) {
            be.cooldown = 100;
            return;
        }

        int attempts = 6;
        for (int i = 0; i < attempts; i++) {
            // Offsets run from -4 to +4 blocks horizontally and -1, 0 or +1 vertically around the
            // block.
            double dx = (level.f_46441_.m_188500_() - 0.5) * 8;
            double dz = (level.f_46441_.m_188500_() - 0.5) * 8;
            int dy = level.f_46441_.m_188503_(3) - 1;
            double x = pos.m_123341_() + 0.5 + dx;
            double y = pos.m_123342_() + dy;
            double z = pos.m_123343_() + 0.5 + dz;
            BlockPos spawnPos = BlockPos.m_274561_(x, y, z);
            // A position needs air at the spot and above it, and a block below that is not air and
            // fails the second state check.
            if (!level.m_8055_(spawnPos).m_60795_()) continue;
            if (!level.m_8055_(spawnPos.m_7494_()).m_60795_()) continue;
            BlockState below = level.m_8055_(spawnPos.m_7495_());
            if (below.m_60795_() || below.m_278721_()) continue;

            GuerrillaSoldier entity = ModEntities.GUERRILLA_SOLDIER.get().m_20615_(level);
            if (entity != null) {
                entity.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360f, 0f);
                entity.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.SPAWNER, null, null);
                // Only when the level accepts the entity does it play the level event at the spot
                // and stop further attempts.
                if (level.m_7967_(entity)) {
                    level.m_46796_(2004, spawnPos, 0);
                    break;
                }
            }
        }
        // Стохастическая пауза до следующей попытки.
        be.cooldown = MIN_COOLDOWN + level.f_46441_.m_188503_(MAX_COOLDOWN - MIN_COOLDOWN);
        be.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Cooldown", cooldown);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        cooldown = tag.m_128451_("Cooldown");
    }
}
