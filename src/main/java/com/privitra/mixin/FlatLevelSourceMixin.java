/*
 * After vanilla builds each superflat chunk's surface, seeds a random source from the chunk
 * coordinates. It then runs the guerrilla base generator followed by the tower dungeon generator
 * on that chunk. Any exception from either generator is logged and swallowed, so chunk generation
 * continues.
 */
package com.privitra.mixin;

import com.mojang.logging.LogUtils;
import com.privitra.worldgen.GuerrillaBaseGenerator;
import com.privitra.worldgen.TowerDungeonGenerator;

import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.RandomState;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Generates guerrilla bases and tower dungeons on FlatLevelSource worlds
 * (superflat). Only the surface phase is hooked — every other LevelSource
 * method on FlatLevelSource stays vanilla.
 */
@Mixin(FlatLevelSource.class)
public abstract class FlatLevelSourceMixin {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * At RETURN the vanilla surface blocks are already in the chunk, so both generators build on
     * top of them.
     */
    @Inject(method = "buildSurface", at = @At("RETURN"))
    private void privitra$afterFlatBuildSurface(
            WorldGenRegion region, StructureManager structureManager,
            RandomState randomState, ChunkAccess chunk,
            CallbackInfo ci) {
        try {
            int cx = chunk.m_7697_().f_45578_;
            int cz = chunk.m_7697_().f_45579_;
            // The same chunk coordinates always give the same seed, so a chunk regenerates
            // identically. Both generators share one source, so the tower's draws depend on how
            // many values the base generator consumed first.
            RandomSource random = RandomSource.m_216335_(cx * 341873128712L ^ cz * 132897987541L ^ 9001L);

            GuerrillaBaseGenerator.generate(
                    region, chunk, random,
                    cx, cz);
            TowerDungeonGenerator.generate(
                    region, chunk, random,
                    cx, cz);
        } catch (Exception e) {
            LOGGER.error("[PriviTra] ERROR in FlatLevelSource dungeon generation!", e);
        }
    }
}
