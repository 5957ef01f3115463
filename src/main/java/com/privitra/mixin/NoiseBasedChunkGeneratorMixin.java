/*
 * Extends noise-based chunk generation into a deep world below y=-64. The fillFromNoise hook
 * chains fillTerrain onto the returned future, so stone, deepslate and a bedrock floor are laid
 * once the noise fill completes. The buildSurface hook then reworks that column with caves, ores,
 * geodes, oil pools, moss and cave decoration, a sculk layer with ruins, vanilla ore removal and
 * the structure generators. Both hooks do nothing for chunks whose minY is -64 or higher. The
 * buildSurface steps draw from one RandomSource seeded only from the chunk coordinates, so each
 * step's output depends on how many values the earlier steps consumed. Cave shapes come from the
 * local hash-based value noise and fBm helpers, and several per-chunk choices use fixed coordinate
 * hashes instead of the random source.
 */
package com.privitra.mixin;

import com.mojang.logging.LogUtils;
import com.privitra.block.ModBlocks;
import com.privitra.worldgen.GeodeGenerator;
import com.privitra.worldgen.GuerrillaBaseGenerator;
import com.privitra.worldgen.SculkStructureGenerator;
import com.privitra.worldgen.TowerDungeonGenerator;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fills the terrain below y=-64 with stone and deepslate, then carves caves
 * and places ores, oil pools, decorations and the sculk underworld.
 *
 * Layers:
 *   y=7 to -64:     Vanilla terrain, deepslate/bedrock replaced with stone
 *   y=-65 to -400:  Stone + caves + ores
 *   y=-400 to -500: Stone/deepslate transition
 *   y=-500 to minY: Deepslate, sculk underworld from y=-900
 */
@Mixin(NoiseBasedChunkGenerator.class)
public abstract class NoiseBasedChunkGeneratorMixin {

    /**
     * Shared by both hooks and the ruin chest placement; the try/catch blocks log errors here
     * instead of letting them escape into the generation pipeline.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs when fillFromNoise returns, replacing its future with one that runs fillTerrain after
     * the vanilla noise fill completes, so later generation steps, including the buildSurface hook
     * below, see the filled column.
     */
    @Inject(method = "fillFromNoise", at = @At("RETURN"), cancellable = true)
    private void privitra$fillDeepTerrain(Executor executor, Blender blender, RandomState randomState,
                                              StructureManager structureManager, ChunkAccess chunk,
                                              CallbackInfoReturnable<CompletableFuture<ChunkAccess>> cir) {
        // Wrapping instead of cancelling keeps the vanilla result: the same chunk object flows
        // through and is returned unchanged on the shallow path.
        CompletableFuture<ChunkAccess> original = cir.getReturnValue();
        cir.setReturnValue(original.thenApply(c -> {
            try {
                int minY = c.m_141937_();
                // A chunk that does not reach below y=-64 has nothing to fill, for example one
                // whose minY is exactly -64.
                if (minY >= -64) return c;
                fillTerrain(c, minY);
            } catch (Exception e) {
                // The exception is logged and swallowed, so the future still completes normally
                // with the chunk; whatever part of the fill already ran stays in place.
                LOGGER.error("[PriviTra] ERROR in fillTerrain!", e);
            }
            return c;
        }));
    }

    /**
     * Runs after vanilla surface building. By then the chained fillTerrain has filled everything
     * below the sloped ceiling, so these steps carve and decorate that fill; the WorldGenRegion
     * goes to the steps that write through the region.
     */
    @Inject(method = "buildSurface", at = @At("RETURN"))
    private void privitra$afterBuildSurface(WorldGenRegion region, StructureManager structureManager,
                                                 RandomState randomState, ChunkAccess chunk, CallbackInfo ci) {
        try {
            int minY = chunk.m_141937_();
            // Same guard as the fillFromNoise hook, so both hooks agree on which chunks are
            // extended.
            if (minY >= -64) return;

            // Replace vanilla deepslate between y=7 and y=-64
            removeVanillaDeepslate(chunk);
            // Replace vanilla bedrock above minY with stone
            removeVanillaBedrock(chunk);

            int cx = chunk.m_7697_().f_45578_;
            int cz = chunk.m_7697_().f_45579_;
            // The seed uses only the chunk coordinates, with the same formula as generateDeepWorld
            // and fillTerrain, so a chunk regenerates identically. This one instance is passed
            // through the steps below in order, so inserting, removing or reordering a step that
            // draws from it shifts the output of every later step.
            var random = RandomSource.m_216335_((long) cx * 341873128712L ^ (long) cz * 132897987541L ^ 9001L);

            // Decided by a coordinate hash before any step runs, so it draws nothing from random;
            // decorateMoss and decorateAllCaves both need the same answer.
            boolean isMossyChunk = isMossyCave(cx, cz);

            // Carving comes first because placeOre only replaces its host block type and so skips
            // cave air, and because the decoration passes look for solid blocks next to air.
            carveCaves(chunk, random, cx, cz);
            placeOres(chunk, random);
            // Geodes follow the caves and ores, since a geode skips a centre that is already air.
            GeodeGenerator.generateGeodes(chunk, cx, cz);
            generateOilPool(chunk, random, cx, cz);
            // In mossy chunks decorateAllCaves skips y above -500, the band decorateMoss covers,
            // so only y=-500 is visited by both passes.
            if (isMossyChunk) decorateMoss(chunk, random);
            decorateAllCaves(chunk, random, isMossyChunk);

            // Sculk underworld (y=-900 to -1005)
            generateSculkUnderworld(region, chunk, random);

            // Generate custom sculk structures
            SculkStructureGenerator.generateStructures(region, chunk, random, cx, cz);

            // Remove vanilla ores from y=256 down to y=-300
            removeVanillaOres(chunk);

            // Generate guerrilla bases
            GuerrillaBaseGenerator.generate(region, chunk, random, cx, cz);

            // Generate tower dungeons
            TowerDungeonGenerator.generate(region, chunk, random, cx, cz);
        } catch (Exception e) {
            // One catch covers the whole pipeline, so an exception in any step stops every step
            // after it for this chunk, while writes already made remain.
            LOGGER.error("[PriviTra] ERROR in afterBuildSurface!", e);
        }
    }

    /** Replaces vanilla deepslate, tuff and bedrock between y=7 and y=-64 with stone and converts vanilla ores */
    private void removeVanillaDeepslate(ChunkAccess chunk) {
        // Scans all 256 columns from y=7 down to y=-64 inclusive, 72 layers each, reusing one
        // mutable position for every read and write.
        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        var stone = Blocks.f_50069_.m_49966_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 7; y >= -64; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);
                    // Deepslate, bedrock and tuff become stone
                    if (state.m_60713_(Blocks.f_152550_) || state.m_60713_(Blocks.f_50752_)
                            || state.m_60713_(Blocks.f_152496_)) {
                        // continue skips the ore checks because the block has just become stone.
                        chunk.m_6978_(pos, stone, false);
                        continue;
                    }

                    // Deepslate ore variants become their stone ores, other ores become stone
                    if (state.m_60713_(Blocks.f_152469_)) {
                        // Two ore types are swapped for specific counterparts, and the twelve
                        // types in the following list become plain stone; the same twelve types
                        // appear in removeVanillaOresInRange.
                        chunk.m_6978_(pos, Blocks.f_49997_.m_49966_(), false);
                    } else if (state.m_60713_(Blocks.f_152468_)) {
                        chunk.m_6978_(pos, Blocks.f_49996_.m_49966_(), false);
                    } else if (state.m_60713_(Blocks.f_152467_) || state.m_60713_(Blocks.f_49995_)
                            || state.m_60713_(Blocks.f_152506_) || state.m_60713_(Blocks.f_152505_)
                            || state.m_60713_(Blocks.f_152474_) || state.m_60713_(Blocks.f_50089_)
                            || state.m_60713_(Blocks.f_152472_) || state.m_60713_(Blocks.f_50059_)
                            || state.m_60713_(Blocks.f_152473_) || state.m_60713_(Blocks.f_50173_)
                            || state.m_60713_(Blocks.f_152479_) || state.m_60713_(Blocks.f_50264_)) {
                        chunk.m_6978_(pos, stone, false);
                    }
                }
            }
        }
    }

    /** Fills and decorates the deep terrain below y=-64 */
    private void generateDeepWorld(ChunkAccess chunk) {
        // Runs the fill, carve, ore and decoration steps in a single call, without the vanilla
        // deepslate pass, geodes, oil pools, the sculk layer, ore removal or structures.
        int minY = chunk.m_141937_();
        if (minY >= -64) return;

        int cx = chunk.m_7697_().f_45578_;
        int cz = chunk.m_7697_().f_45579_;
        // Same coordinate seed as afterBuildSurface; fillTerrain builds its own identically seeded
        // instance, so the transition mix does not consume values from this one.
        var random = RandomSource.m_216335_((long) cx * 341873128712L ^ (long) cz * 132897987541L ^ 9001L);

        boolean isMossyChunk = isMossyCave(cx, cz);

        // Here bedrock removal runs before fillTerrain; because removeVanillaBedrock skips minY,
        // the bedrock floor ends up at minY in either order.
        removeVanillaBedrock(chunk);
        fillTerrain(chunk, minY);
        carveCaves(chunk, random, cx, cz);
        placeOres(chunk, random);
        if (isMossyChunk) decorateMoss(chunk, random);
        decorateAllCaves(chunk, random, isMossyChunk);
    }

    /** ~40% of all chunks get mossy decoration */
    private boolean isMossyCave(int cx, int cz) {
        // Mixes both coordinates into one 64-bit value with multiply and xor-shift steps, so
        // neighbouring chunks get unrelated results.
        long hash = (long) cx * 6364136223846793005L + (long) cz * 1442695040888963407L + 73856093L;
        hash ^= hash >>> 33;
        hash *= 0xFF51AFD7ED558CCDL;
        hash ^= hash >>> 33;
        // The absolute value is taken before the remainder so that negative hashes map into 0-99;
        // the 40 remainders below 40 count as mossy.
        return (Math.abs(hash) % 100) < 40;
    }

    /** Replaces vanilla bedrock from y=7 down to just above minY with stone */
    private void removeVanillaBedrock(ChunkAccess chunk) {
        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        var stone = Blocks.f_50069_.m_49966_();
        // The y != minY test keeps the single bedrock floor that fillTerrain writes at exactly
        // minY, while any other bedrock from y=7 downward becomes stone. If minY were -1008, the
        // scan would cover 1016 layers per column.
        int minY = chunk.m_141937_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Check y=7 down to minY for any bedrock
                for (int y = 7; y >= minY; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);
                    if (state.m_60713_(Blocks.f_50752_) && y != minY) {
                        chunk.m_6978_(pos, stone, false);
                    }
                }
            }
        }
    }

    /** Remove vanilla ore blocks from y=256 down to y=-300 */
    private void removeVanillaOres(ChunkAccess chunk) {
        // Ores at y=0 and above become stone and ores from y=-1 down become deepslate, so this
        // range spans both replacements.
        removeVanillaOresInRange(chunk, 256, -300);
    }

    /**
     * Both bounds are inclusive and the scan walks down from yMax to yMin over all 256 columns, so
     * the range 256 to -300 reads 557 layers per column.
     */
    private static void removeVanillaOresInRange(ChunkAccess chunk, int yMax, int yMin) {
        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        var stone = Blocks.f_50069_.m_49966_();
        var deepslate = Blocks.f_152550_.m_49966_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = yMax; y >= yMin; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);
                    // Checks the same twelve block types that removeVanillaDeepslate turns into
                    // stone.
                    if (state.m_60713_(Blocks.f_50089_) || state.m_60713_(Blocks.f_152474_)
                            || state.m_60713_(Blocks.f_49995_) || state.m_60713_(Blocks.f_152467_)
                            || state.m_60713_(Blocks.f_50173_) || state.m_60713_(Blocks.f_152473_)
                            || state.m_60713_(Blocks.f_50059_) || state.m_60713_(Blocks.f_152472_)
                            || state.m_60713_(Blocks.f_152505_) || state.m_60713_(Blocks.f_152506_)
                            || state.m_60713_(Blocks.f_50264_) || state.m_60713_(Blocks.f_152479_)) {
                        // Replace ores with matching surround (deepslate below y=0)
                        chunk.m_6978_(pos, y < 0 ? deepslate : stone, false);
                    }
                }
            }
        }
    }

    /** Fill with varying stone/deepslate layers by depth */
    private void fillTerrain(ChunkAccess chunk, int minY) {
        // Called from the fillFromNoise hook. It overwrites every block from each column's ceiling
        // down to minY without checking what is there, so anything vanilla generated in that range
        // is replaced.
        BlockState stone = Blocks.f_50069_.m_49966_();
        BlockState deepslate = Blocks.f_152550_.m_49966_();
        BlockState bedrock = Blocks.f_50752_.m_49966_();

        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        // Seeded like the chunk's source in afterBuildSurface, so the transition mix is the same
        // each time the chunk generates.
        var random = RandomSource.m_216335_((long) chunk.m_7697_().f_45578_ * 341873128712L
                ^ (long) chunk.m_7697_().f_45579_ * 132897987541L ^ 9001L);

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Surface slopes from -63 to -68
                long ceilHash = (long)(sx + x) * 48271L ^ (long)(sz + z) * 17389L ^ 55555L;
                // ceilHash % 6 yields 0-5; a remainder of 3, for example, starts the fill at
                // y=-66. A column starting at -63 also overwrites y=-63 and -64 of the vanilla
                // layer.
                int ceilY = -63 - (int)(Math.abs(ceilHash) % 6);
                for (int y = ceilY; y >= minY; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    // The floor test comes first, so the bedrock layer lands at exactly minY
                    // whichever depth band minY falls in.
                    if (y == minY) {
                        chunk.m_6978_(pos, bedrock, false);
                    } else if (y >= -400) {
                        // All stone
                        chunk.m_6978_(pos, stone, false);
                    } else if (y >= -500) {
                        // Transition: mix stone and deepslate
                        float ratio = (-400 - y) / 100.0f;
                        // ratio rises linearly through the band: y=-401 gives 0.01, y=-450 gives
                        // 0.5 and y=-490 gives 0.9, so deepslate grows more likely with depth. One
                        // value is drawn per block in this band, in column order.
                        if (random.m_188501_() < ratio) {
                            chunk.m_6978_(pos, deepslate, false);
                        } else {
                            chunk.m_6978_(pos, stone, false);
                        }
                    } else {
                        // Deepslate below y=-500
                        chunk.m_6978_(pos, deepslate, false);
                    }
                }
            }
        }
    }

    private void fillNetherTerrain(ChunkAccess chunk, int minY) {
        // Fills each column from y=-1 down to minY with netherrack over a bedrock floor at minY,
        // then turns any bedrock at y=0 to 4 into netherrack. With minY at 0 or above, the first
        // loop writes nothing.
        BlockState netherrack = Blocks.f_50134_.m_49966_();
        BlockState bedrock = Blocks.f_50752_.m_49966_();
        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                for (int y = -1; y >= minY; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    if (y == minY) chunk.m_6978_(pos, bedrock, false);
                    else chunk.m_6978_(pos, netherrack, false);
                }
                // This loop only replaces bedrock and leaves every other block at y=0-4 as it is.
                for (int y = 0; y <= 4; y++) {
                    pos.m_122178_(sx + x, y, sz + z);
                    if (chunk.m_8055_(pos).m_60713_(Blocks.f_50752_))
                        chunk.m_6978_(pos, netherrack, false);
                }
            }
    }

    // ========== CAVE CARVING ==========

    private void carveCaves(ChunkAccess chunk, RandomSource random, int cx, int cz) {
        // Evaluates four fBm fields per block in each column from y=-65 to -800, twelve
        // value-noise samples in all, and sets air where any cave test passes; nothing at y=-64 or
        // above is carved.
        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        BlockState air = Blocks.f_50016_.m_49966_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = sx + x;
                int wz = sz + z;
                // y=-800 ist der Boden der Cave-Zone
                for (int y = -65; y >= -800; y--) {
                    // Unterhalb von y=-650 laufen die Hoehlen bis y=-800 aus
                    double fadeout = 1.0;
                    // Worked example: y=-725 gives fadeout 0.5, so cheeseThreshold becomes 0.70,
                    // spaghettiWidth 0.015 and noodleWidth 0.0075. All three cave types thin out
                    // together, and at y=-800 fadeout reaches 0 and the block is skipped.
                    if (y < -650) {
                        fadeout = 1.0 - (-650.0 - y) / 150.0;  // 1 bei -650, 0 bei -800
                        if (fadeout <= 0) continue;
                    }

                    // Cheese holes - threshold steigt unterhalb von -650 mit der Tiefe
                    double cheese = fbm3D(wx * 0.015, y * 0.02, wz * 0.015, 4);
                    double cheeseThreshold = 0.55 + (1.0 - fadeout) * 0.30;  // 0.55 bei -650 → 0.85 bei -800
                    // fbm3D returns values in 0..1, so cheese caves are the high regions of a
                    // smooth field and form large open blobs.
                    boolean cheeseCave = cheese > cheeseThreshold;

                    // Spaghetti caves - Breite skaliert mit der Tiefe
                    double spaghettiWidth = 0.030 * fadeout;
                    double spaghetti1 = fbm3D(wx * 0.03 + 200, y * 0.04, wz * 0.03 + 200, 3);
                    double spaghetti2 = fbm3D(wx * 0.03 + 400, y * 0.04, wz * 0.03 + 400, 3);
                    // Spaghetti and noodle tests keep blocks where a field lies close to its
                    // midpoint 0.5, a thin shell around a level surface, which produces long
                    // tunnels; the +200 and +400 offsets give two independent tunnel networks.
                    boolean spaghettiCave = Math.abs(spaghetti1 - 0.5) < spaghettiWidth
                        || Math.abs(spaghetti2 - 0.5) < spaghettiWidth;

                    // Noodle caves - die duennsten Gaenge, skalieren ebenso runter
                    double noodleWidth = 0.015 * fadeout;
                    double noodle = fbm3D(wx * 0.05 + 600, y * 0.06, wz * 0.05 + 600, 2);
                    boolean noodleCave = Math.abs(noodle - 0.5) < noodleWidth;

                    if (cheeseCave || spaghettiCave || noodleCave) {
                        pos.m_122178_(wx, y, wz);
                        BlockState existing = chunk.m_8055_(pos);
                        // Only the four block types isSolidTerrain accepts are cleared, so air and
                        // any other block already present stay.
                        if (isSolidTerrain(existing)) {
                            chunk.m_6978_(pos, air, false);
                        }
                    }
                }
            }
        }
    }

    // ========== COBBLESTONE SCATTERING ==========

    /** ~25% of stone in the top 6 blocks of each column (searched from y=100) becomes cobblestone */
    private void scatterCobblestone(ChunkAccess chunk) {
        // Finds each column's topmost non-air block between y=100 and 0, then checks that block
        // and the five below it; stone there becomes cobblestone when a position hash is divisible
        // by 4.
        var pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        BlockState cobble = Blocks.f_50652_.m_49966_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Search for the topmost solid block
                for (int y = 100; y >= 0; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);
                    if (state.m_60795_()) continue;

                    // Check solid blocks within 6 blocks below
                    for (int dy = 0; dy <= 5; dy++) {
                        pos.m_122178_(sx + x, y - dy, sz + z);
                        BlockState s = chunk.m_8055_(pos);
                        if (s.m_60713_(Blocks.f_50069_)) {
                            // The hash uses only world position, so the pattern repeats exactly on
                            // regeneration and draws nothing from a random source.
                            long hash = (long)(sx + x) * 73856093L ^ (long)(y - dy) * 19349663L ^ (long)(sz + z) * 83492791L;
                            if (Math.abs(hash) % 4 == 0) { // ~25% chance
                                chunk.m_6978_(pos, cobble, false);
                            }
                        }
                    }
                    // The break follows the first non-air block even if none of the six were
                    // stone; a column that is air from 100 to 0 is left alone.
                    break; // Only check topmost solid block per column
                }
            }
        }
    }

    // ========== OIL POOLS ==========

    private void generateOilPool(ChunkAccess chunk, RandomSource random, int cx, int cz) {
        // Three independent coordinate hashes decide a surface pool, an upper underground lake and
        // a deep lake; the random parameter is not read here, so this step does not shift the
        // draws of later steps.
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        var pos = new BlockPos.MutableBlockPos();
        BlockState oil = ModBlocks.OIL_BLOCK.get().m_49966_();

        // Surface oil pool: ~0.5% chance (very rare)
        long hash = (long)cx * 98765431L ^ (long)cz * 12345679L ^ 444444L;
        if (Math.abs(hash) % 1000 < 5) { // 0.5%
            // Find surface elevation at chunk center
            int centerX = sx + 8;
            int centerZ = sz + 8;
            // If no non-air block is found from y=80 down to 21, the pool is centred at this
            // default height.
            int surfaceY = 64; // default
            boolean isWater = false;

            // Check surface block
            for (int y = 80; y > 20; y--) {
                pos.m_122178_(centerX, y, centerZ);
                BlockState surfState = chunk.m_8055_(pos);
                if (!surfState.m_60795_()) {
                    if (surfState.m_60713_(Blocks.f_49990_)) {
                        isWater = true; // Don't place on water/ocean
                    }
                    // The first non-air block from above sets surfaceY even when it is water;
                    // isWater then cancels the pool.
                    surfaceY = y;
                    break;
                }
            }

            if (!isWater) {
                // Radius and depth come from different decimal slices of the same hash; for
                // example, hash/100 % 4 = 2 gives radius 6.
                int poolRadius = 4 + (int)(Math.abs(hash / 100) % 4); // 4-7 blocks radius
                int poolDepth = 2 + (int)(Math.abs(hash / 1000) % 3); // 2-4 blocks deep
                // The surface pool is centred on the same column that was probed, local 8,8.
                fillOilPool(chunk, pos, oil, sx, sz, 8, 8, surfaceY, poolRadius, poolDepth, true);
            }
        }

        // Underground oil lake: ~1% of chunks
        long hash2 = (long)cx * 56789013L ^ (long)cz * 43218765L ^ 888888L;
        if (Math.abs(hash2) % 100 < 1) { // 1% of chunks
            // Example: a remainder of 37 gives underY=-87.
            int underY = -50 - (int)(Math.abs(hash2 / 100) % 150); // y=-50 to y=-199
            int poolRadius = 3 + (int)(Math.abs(hash2 / 1000) % 5); // 3-7 blocks radius
            int poolDepth = 3 + (int)(Math.abs(hash2 / 10000) % 4); // 3-6 blocks deep
            // localX and localZ fall in 4-11, so larger radii reach past the chunk edge and
            // fillOilPool clips them.
            int localX = 4 + (int)(Math.abs(hash2 / 100000) % 8); // Position within chunk
            int localZ = 4 + (int)(Math.abs(hash2 / 1000000) % 8);

            // With isSurface false nothing is carved above, so the lake overwrites whatever stone,
            // ore or cave air fills its volume.
            fillOilPool(chunk, pos, oil, sx, sz, localX, localZ, underY, poolRadius, poolDepth, false);
        }

        // Deep underworld oil lake: ~0.5% of chunks
        long hash3 = (long)cx * 13579L ^ (long)cz * 97531L ^ 222222L;
        if (Math.abs(hash3) % 1000 < 5) { // 0.5%
            // Example: a remainder of 120 gives deepY=-420, inside the stone and deepslate
            // transition band.
            int deepY = -300 - (int)(Math.abs(hash3 / 100) % 200); // y=-300 to y=-499
            int poolRadius = 5 + (int)(Math.abs(hash3 / 1000) % 6); // 5-10 blocks radius
            int poolDepth = 4 + (int)(Math.abs(hash3 / 10000) % 5); // 4-8 blocks deep
            int localX = 3 + (int)(Math.abs(hash3 / 100000) % 10);
            int localZ = 3 + (int)(Math.abs(hash3 / 1000000) % 10);

            fillOilPool(chunk, pos, oil, sx, sz, localX, localZ, deepY, poolRadius, poolDepth, false);
        }
    }

    private void fillOilPool(ChunkAccess chunk, BlockPos.MutableBlockPos pos,
                              BlockState oil, int sx, int sz, int localX, int localZ,
                              int centerY, int poolRadius, int poolDepth, boolean isSurface) {
        // Fills a disc of radius poolRadius for poolDepth layers from centerY downward. Radius 4
        // covers 49 columns, and depth 3 writes centerY, centerY-1 and centerY-2. Every block in
        // that volume becomes oil whatever it was.
        BlockState air = Blocks.f_50016_.m_49966_();

        for (int dx = -poolRadius; dx <= poolRadius; dx++) {
            for (int dz = -poolRadius; dz <= poolRadius; dz++) {
                // Round shape: check distance
                if (dx * dx + dz * dz <= poolRadius * poolRadius) {
                    int bx = sx + localX + dx;
                    int bz = sz + localZ + dz;

                    // Only carve/fill within this chunk
                    if (bx < sx || bx >= sx + 16 || bz < sz || bz >= sz + 16) continue;

                    if (isSurface) {
                        // Surface pool: carve air above and fill subsurface
                        pos.m_122178_(bx, centerY + 1, bz);
                        // For a surface pool, one block above each filled column is cleared to
                        // air, opening the top oil layer over the whole disc.
                        chunk.m_6978_(pos, air, false);
                    }

                    // Fill depth layers with oil
                    for (int dy = 0; dy < poolDepth; dy++) {
                        int py = centerY - dy;
                        pos.m_122178_(bx, py, bz);
                        chunk.m_6978_(pos, oil, false);
                    }
                }
            }
        }
    }

    // ========== ORE PLACEMENT ==========

    private void placeOres(ChunkAccess chunk, RandomSource random) {
        // Each placeOre call draws from the shared random source, so the order of these calls
        // fixes every vein position, and a new call shifts all veins after it. Zones overlap at
        // their bounds, and a later call only replaces blocks that are still its host type.
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();

        // Upper zone: y=0 to y=50
        placeOre(chunk, random, sx, sz, 50, 0, Blocks.f_49997_.m_49966_(), 60, 10, Blocks.f_50069_);
        placeOre(chunk, random, sx, sz, 50, 0, Blocks.f_49996_.m_49966_(), 25, 8, Blocks.f_50069_);

        // Cap zone: y=-64 to y=0
        placeOre(chunk, random, sx, sz, 0, -64, Blocks.f_49997_.m_49966_(), 100, 10, Blocks.f_50069_);
        // In afterBuildSurface the y=-64 to 0 band is already stone here, because
        // removeVanillaDeepslate ran first.
        placeOre(chunk, random, sx, sz, 0, -64, Blocks.f_49996_.m_49966_(), 100, 10, Blocks.f_50069_);

        // y=-65 bis y=-300
        placeOre(chunk, random, sx, sz, -65, -300, Blocks.f_49997_.m_49966_(), 1200, 10, Blocks.f_50069_);
        // 1200 vein attempts per ore over a 235-layer band make this range dense; only stone hosts
        // take ore, so cave air carved earlier stays empty.
        placeOre(chunk, random, sx, sz, -65, -300, Blocks.f_49996_.m_49966_(), 1200, 10, Blocks.f_50069_);

        // ========== CUSTOM ORES & MATERIALS ==========
        
        // Lithium Ore (-200 to -400)
        placeOre(chunk, random, sx, sz, -200, -400,
                ModBlocks.LITHIUM_ORE.get().m_49966_(), 8, 6, Blocks.f_50069_);
        
        // Deepslate Lithium Ore (-400 to -500)
        placeOre(chunk, random, sx, sz, -400, -500,
                ModBlocks.DEEPSLATE_LITHIUM_ORE.get().m_49966_(), 6, 6, Blocks.f_152550_);

        // Upper-middle zone: y=-300 to -500
        placeOre(chunk, random, sx, sz, -300, -500, Blocks.f_49997_.m_49966_(), 6, 6, Blocks.f_50069_);
        placeOre(chunk, random, sx, sz, -300, -500, Blocks.f_49996_.m_49966_(), 5, 5, Blocks.f_50069_);
        placeOre(chunk, random, sx, sz, -300, -500, Blocks.f_49995_.m_49966_(), 12, 8, Blocks.f_50069_);
        placeOre(chunk, random, sx, sz, -300, -500, Blocks.f_50059_.m_49966_(), 10, 7, Blocks.f_50069_);
        placeOre(chunk, random, sx, sz, -300, -500, Blocks.f_152505_.m_49966_(), 14, 10, Blocks.f_50069_);

        // Middle zone: y=-500 to -650 (Deepslate ores)
        placeOre(chunk, random, sx, sz, -500, -650, Blocks.f_152474_.m_49966_(), 5, 5, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -500, -650, Blocks.f_152473_.m_49966_(), 10, 7, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -500, -650, Blocks.f_152467_.m_49966_(), 7, 6, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -500, -650, Blocks.f_152472_.m_49966_(), 6, 6, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -500, -650, Blocks.f_152468_.m_49966_(), 12, 8, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -500, -650, Blocks.f_152506_.m_49966_(), 8, 8, Blocks.f_152550_);

        // Lower-middle zone: y=-650 to -800 (more Deepslate ores)
        placeOre(chunk, random, sx, sz, -650, -800, Blocks.f_152474_.m_49966_(), 25, 10, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -650, -800, Blocks.f_152473_.m_49966_(), 12, 8, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -650, -800, Blocks.f_152467_.m_49966_(), 10, 7, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -650, -800, Blocks.f_152468_.m_49966_(), 10, 7, Blocks.f_152550_);

        // y=-800 to -900
        placeOre(chunk, random, sx, sz, -800, -900, Blocks.f_152474_.m_49966_(), 35, 10, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -800, -900, Blocks.f_152467_.m_49966_(), 12, 8, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -800, -900, Blocks.f_152473_.m_49966_(), 15, 8, Blocks.f_152550_);
        // Vein sizes of 3 or 4 are raised to 5 by the clamp in placeOre.
        placeOre(chunk, random, sx, sz, -800, -900, Blocks.f_50722_.m_49966_(), 3, 4, Blocks.f_152550_);

        // y=-900 to -1005
        placeOre(chunk, random, sx, sz, -900, -1005, Blocks.f_152474_.m_49966_(), 30, 10, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -900, -1005, Blocks.f_152473_.m_49966_(), 20, 8, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -900, -1005, Blocks.f_152467_.m_49966_(), 20, 8, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -900, -1005, Blocks.f_50722_.m_49966_(), 8, 6, Blocks.f_152550_);
        placeOre(chunk, random, sx, sz, -900, -1005, ModBlocks.ANCIENT_IRON_ORE.get().m_49966_(), 25, 8, Blocks.f_152550_);
    }

    private void placeOre(ChunkAccess chunk, RandomSource random,
                           int sx, int sz, int yTop, int yBottom,
                           BlockState ore, int veins, int size, Block replace) {
        var pos = new BlockPos.MutableBlockPos();
        int yRange = Math.abs(yTop - yBottom);
        // When yTop equals yBottom the range is zero and nothing is placed.
        if (yRange <= 0) return;
        // Vein size clamped to 5-10 blocks
        int actualSize = Math.max(5, Math.min(10, size));

        // Each vein is a random walk: the start block, then up to actualSize+4 steps that move by
        // a small random offset on each axis, replacing host blocks until actualSize are placed.
        // For size 6 that allows 10 steps, so a vein can end short if the walk meets other blocks
        // or leaves the chunk.
        for (int v = 0; v < veins; v++) {
            int vx = sx + random.m_188503_(16);
            int vy = yBottom + random.m_188503_(yRange);
            int vz = sz + random.m_188503_(16);
            int placed = 0;
            pos.m_122178_(vx, vy, vz);
            // The start only counts toward placed when it lands on the host block.
            if (vx >= sx && vx < sx + 16 && vz >= sz && vz < sz + 16
                    && vy >= yBottom && vy <= yTop
                    && chunk.m_8055_(pos).m_60713_(replace)) {
                chunk.m_6978_(pos, ore, false);
                placed++;
            }
            for (int i = 0; i < actualSize + 4; i++) {
                vx += random.m_188503_(3) - 1;
                vy += random.m_188503_(3) - 1;
                vz += random.m_188503_(3) - 1;
                // Steps that leave the chunk or the y band keep walking but write nothing, so a
                // walk can come back in and continue.
                if (vx >= sx && vx < sx + 16 && vz >= sz && vz < sz + 16
                        && vy >= yBottom && vy <= yTop) {
                    pos.m_122178_(vx, vy, vz);
                    if (chunk.m_8055_(pos).m_60713_(replace)) {
                        chunk.m_6978_(pos, ore, false);
                        // placed includes the start block, so the vein stops as soon as the total
                        // reaches actualSize.
                        if (++placed >= actualSize) break;
                    }
                }
            }
        }
    }

    // ========== MOSSY CAVE DECORATION ==========

    private void decorateMoss(ChunkAccess chunk, RandomSource random) {
        // The loop walks downward, so blocks written below the current one, such as vines, are
        // reached later but skipped because they are neither stone nor deepslate.
        var pos = new BlockPos.MutableBlockPos();
        var nb = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = -65; y >= -500; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);
                    if (!state.m_60713_(Blocks.f_50069_) && !state.m_60713_(Blocks.f_152550_)) continue;
                    // hasAir only counts air above, below or at a horizontal neighbour inside this
                    // chunk, so buried blocks are never decorated.
                    if (!hasAir(chunk, pos, nb, sx, sz)) continue;

                    // Moss on exposed stone (75%)
                    if (random.m_188501_() < 0.75f) {
                        // Each exposed block draws one value for the moss test; the plant and vine
                        // tests draw more only when their neighbour is air, so the number of draws
                        // depends on the carved shape.
                        chunk.m_6978_(pos, Blocks.f_152544_.m_49966_(), false);
                        nb.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                        if (chunk.m_8055_(nb).m_60795_()) {
                            // The bands are cumulative, so any roll of 0.26 or more, about 74% of
                            // moss floors, places no plant.
                            float plantRoll = random.m_188501_();
                            if (plantRoll < 0.12f) {
                                // Sweet berry bush (12%) — age 1-3
                                chunk.m_6978_(nb, Blocks.f_50685_.m_49966_()
                                    .m_61124_(SweetBerryBushBlock.f_57244_, 1 + random.m_188503_(3)), false);
                            } else if (plantRoll < 0.17f) {
                                // Flowering azalea (5%)
                                chunk.m_6978_(nb, Blocks.f_152542_.m_49966_(), false);
                            } else if (plantRoll < 0.21f) {
                                // Azalea (4%)
                                chunk.m_6978_(nb, Blocks.f_152541_.m_49966_(), false);
                            } else if (plantRoll < 0.26f) {
                                // Spore blossom (5%)
                                chunk.m_6978_(nb, Blocks.f_152540_.m_49966_(), false);
                            }
                        }
                        // Cave vines hanging (35% chance, 3-20 blocks long)
                        nb.m_122178_(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
                        if (chunk.m_8055_(nb).m_60795_() && random.m_188501_() < 0.35f) {
                            int len = 3 + random.m_188503_(18);
                            for (int v = 1; v <= len; v++) {
                                int vy = pos.m_123342_() - v;
                                // Vines never extend below y=-500, the bottom of the moss band,
                                // and stop at the first non-air block.
                                if (vy < -500) break;
                                var vp = new BlockPos(pos.m_123341_(), vy, pos.m_123343_());
                                if (!chunk.m_8055_(vp).m_60795_()) break;
                                // Only the final segment of a full-length vine uses the other
                                // block; a vine cut short by a solid block or the -500 limit ends
                                // without it.
                                chunk.m_6978_(vp, v == len
                                    ? Blocks.f_152538_.m_49966_()
                                    : Blocks.f_152539_.m_49966_(), false);
                            }
                        }
                    }
                }
            }
        }
    }

    // ========== CAVE DECORATIONS (ALL CAVES) ==========

    private void decorateAllCaves(ChunkAccess chunk, RandomSource random, boolean isMossyChunk) {
        // Walks each column from y=-65 to -800 and decorates exposed blocks that isSolidTerrain
        // accepts, drawing a single roll per qualifying block that serves both the lichen test and
        // the amethyst test.
        var pos = new BlockPos.MutableBlockPos();
        var nb = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // y=-65 ab: direkt unter der zusammengebrochenen Ceiling (wo die Caves beginnen).
                for (int y = -65; y >= -800; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);

                    if (!isSolidTerrain(state)) continue;
                    if (!hasAir(chunk, pos, nb, sx, sz)) continue;
                    // This test comes after the solidity and air checks but before the draw, so
                    // mossy chunks consume no rolls above -500.
                    if (isMossyChunk && y > -500) continue; // Mossy caves handled separately

                    // The lichen band (below 0.020) and the amethyst band (0.035 to 0.045) do not
                    // overlap, so a block never gets both; rolls in 0.020-0.035 or at 0.045 and
                    // above add nothing.
                    float roll = random.m_188501_();

                    // Glow lichen: ~2% on blocks with air above
                    if (roll < 0.020f) {
                        nb.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                        if (chunk.m_8055_(nb).m_60795_()) {
                            // The lichen goes into the air above, lying on the exposed block
                            // (its DOWN face).
                            chunk.m_6978_(nb, Blocks.f_152475_.m_49966_()
                                .m_61124_(MultifaceBlock.m_153933_(Direction.DOWN), true), false);
                        }
                    }

                    // Amethyst: ~1% anywhere in deep layer (below y=-500)
                    if (y <= -500 && state.m_60713_(Blocks.f_152550_) && roll >= 0.035f && roll < 0.045f) {
                        // Direction.values() is scanned in enum order, and only the first air
                        // neighbour inside the chunk columns gets a cluster, with the
                        // AmethystClusterBlock property f_152006_ set to that direction.
                        for (Direction dir : Direction.values()) {
                            nb.m_122178_(pos.m_123341_() + dir.m_122429_(), pos.m_123342_() + dir.m_122430_(), pos.m_123343_() + dir.m_122431_());
                            if (nb.m_123341_() >= sx && nb.m_123341_() < sx + 16 && nb.m_123343_() >= sz && nb.m_123343_() < sz + 16
                                    && chunk.m_8055_(nb).m_60795_()) {
                                chunk.m_6978_(nb, Blocks.f_152492_.m_49966_()
                                    .m_61124_(AmethystClusterBlock.f_152006_, dir), false);
                                break;
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Reports whether pos touches air on any of its six faces, checking up and down first and then
     * the four horizontal neighbours that lie inside the 16x16 area starting at sx, sz. A face
     * across the chunk border never counts, so edge blocks next to air in the neighbouring chunk
     * are treated as buried. nb is overwritten as scratch space, so callers re-set it before using
     * it again.
     */
    private boolean hasAir(ChunkAccess chunk, BlockPos pos,
                            BlockPos.MutableBlockPos nb, int sx, int sz) {
        nb.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
        if (chunk.m_8055_(nb).m_60795_()) return true;
        nb.m_122178_(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
        if (chunk.m_8055_(nb).m_60795_()) return true;
        for (var d : new Direction[]{
            Direction.NORTH, Direction.SOUTH,
            Direction.EAST, Direction.WEST}) {
            int nx = pos.m_123341_() + d.m_122429_(), nz = pos.m_123343_() + d.m_122431_();
            if (nx >= sx && nx < sx + 16 && nz >= sz && nz < sz + 16) {
                nb.m_122178_(nx, pos.m_123342_(), nz);
                if (chunk.m_8055_(nb).m_60795_()) return true;
            }
        }
        return false;
    }

    /**
     * Accepts exactly four block types: the stone and deepslate fillTerrain writes, the block
     * decorateMoss places and one more; carving and cave decoration act only on these, so any
     * other block stays untouched by them.
     */
    private boolean isSolidTerrain(BlockState state) {
        return state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_152550_)
            || state.m_60713_(Blocks.f_152544_) || state.m_60713_(Blocks.f_152537_);
    }

    // ========== NOISE ==========

    private static double hashNoise(int x, int y, int z) {
        // Scrambles the lattice coordinates with multiplies, xors and right shifts, then keeps the
        // low 16 bits, so the result lies in 0..1: a masked 65535 maps to 1.0 and 0 maps to 0.0.
        // No seed is involved, so every chunk and world sees the same value at the same
        // coordinates.
        long n = (long)x * 73856093L ^ (long)y * 19349663L ^ (long)z * 83492791L;
        n = (n ^ (n >> 13)) * 1274126177L;
        n = n ^ (n >> 16);
        return (n & 0xFFFFL) / 65535.0;
    }

    /**
     * Linear blend: t=0 gives a, t=1 gives b and t=0.25 gives the point a quarter of the way from
     * a to b.
     */
    private static double lerp(double t, double a, double b) { return a + t * (b - a); }
    /**
     * Cubic ease 3t²-2t³ with zero slope at 0 and 1, so value noise shows no creases at cell
     * borders; 0.5 stays 0.5 and 0.25 becomes 0.15625.
     */
    private static double smoothstep(double t) { return t * t * (3.0 - 2.0 * t); }

    /**
     * Trilinear interpolation of the hashNoise values at the eight corners of the unit cell that
     * contains the point, using eased fractions. Math.floor makes negative coordinates pick the
     * lower cell, so x=-0.3 uses corners -1 and 0 with fraction 0.7. The output stays within the
     * corner values, and so within 0..1.
     */
    private static double valueNoise3D(double x, double y, double z) {
        int ix = (int) Math.floor(x), iy = (int) Math.floor(y), iz = (int) Math.floor(z);
        double fx = smoothstep(x - ix), fy = smoothstep(y - iy), fz = smoothstep(z - iz);
        double c000 = hashNoise(ix, iy, iz), c100 = hashNoise(ix + 1, iy, iz);
        double c010 = hashNoise(ix, iy + 1, iz), c110 = hashNoise(ix + 1, iy + 1, iz);
        double c001 = hashNoise(ix, iy, iz + 1), c101 = hashNoise(ix + 1, iy, iz + 1);
        double c011 = hashNoise(ix, iy + 1, iz + 1), c111 = hashNoise(ix + 1, iy + 1, iz + 1);
        return lerp(fz, lerp(fy, lerp(fx, c000, c100), lerp(fx, c010, c110)),
                         lerp(fy, lerp(fx, c001, c101), lerp(fx, c011, c111)));
    }

    /**
     * Sums octaves of value noise, each at twice the frequency and half the weight of the one
     * before, then divides by the total weight so the result stays in 0..1. Four octaves weigh 1,
     * 0.5, 0.25 and 0.125 and divide by 1.875. octaves must be at least 1, otherwise the division
     * is 0/0.
     */
    private static double fbm3D(double x, double y, double z, int octaves) {
        double value = 0, amp = 1.0, freq = 1.0, total = 0;
        for (int i = 0; i < octaves; i++) {
            value += valueNoise3D(x * freq, y * freq, z * freq) * amp;
            total += amp; amp *= 0.5; freq *= 2.0;
        }
        return value / total;
    }

    // ========== SCULK UNDERWORLD (y=-900 to -1005) ==========

    /** Generates the sculk underworld layer with caves, sculk patches, decorations and ancient city ruins */
    private void generateSculkUnderworld(WorldGenRegion region, ChunkAccess chunk, RandomSource random) {
        var pos = new BlockPos.MutableBlockPos();
        var nb = new BlockPos.MutableBlockPos();
        // Works in four passes over the sculk layer: carve chambers, coat exposed faces with sculk
        // and veins, possibly build ruins, then place standing or hanging soul lanterns. Each pass
        // reads the blocks the previous one left.
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        int cx = chunk.m_7697_().f_45578_;
        int cz = chunk.m_7697_().f_45579_;

        // 1. Carve sculk caves/chambers
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int wx = sx + x, wz = sz + z;
                for (int y = -900; y >= -1005; y--) {
                    // The carving depends only on world position, so chambers join seamlessly
                    // across chunk borders and draw nothing from random.
                    double cave = fbm3D(wx * 0.012, y * 0.020, wz * 0.012, 4);
                    // Cave only in middle band of y range (chambers)
                    double centerY = -952; // center of sculk zone
                    double halfH = 50;    // half height of chambers
                    // Worked example: y=-952 gives distY 0 and no fade, so cave must exceed 0.35.
                    // y=-927 gives distY 0.5 and fade 0.1, needing 0.45. y=-902 gives distY 1.0
                    // and fade 0.4, needing 0.75, which keeps the chambers away from the top and
                    // bottom of the layer.
                    double distY = Math.abs(y - centerY) / halfH;  // 0 at center, 1 at edges
                    double edgeFade = distY * distY * 0.4;         // subtract near edges
                    double density = cave - edgeFade;
                    boolean carve = density > 0.35;
                    // Pillar supports
                    double pillar = fbm3D(wx * 0.05 + 100, y * 0.01, wz * 0.05 + 100, 2);
                    // Where the pillar field exceeds 0.78 the block is kept, leaving columns of
                    // rock; the low vertical frequency, y*0.01, stretches those regions upward.
                    boolean isPillar = pillar > 0.78;
                    if (carve && !isPillar) {
                        pos.m_122178_(wx, y, wz);
                        BlockState s = chunk.m_8055_(pos);
                        // Air and bedrock are left as they are, so the bedrock floor from
                        // fillTerrain survives even where a chamber reaches it.
                        if (!s.m_60795_() && !s.m_60713_(Blocks.f_50752_)) {
                            chunk.m_6978_(pos, Blocks.f_50016_.m_49966_(), false);
                        }
                    }
                }
            }
        }

        // 2. Place sculk blocks on surfaces (floor, walls, ceiling)
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // This pass scans two layers deeper than the carving, down to y=-1007, so the
                // blocks under chambers that reach -1005 are coated too.
                for (int y = -900; y >= -1007; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);
                    if (state.m_60795_() || state.m_60713_(Blocks.f_50752_)) continue;
                    if (!hasAir(chunk, pos, nb, sx, sz)) continue;

                    int wx = sx + x, wz = sz + z;
                    // Sculk patches: large organic areas on floors, walls + small growths elsewhere
                    double sculkNoise = Math.sin(wx * 0.06 + 0.3) * Math.cos(wz * 0.055 - 0.7) * 0.5
                                      + Math.sin(wx * 0.12 + wz * 0.08 + 1.5) * 0.30
                                      + Math.cos(wx * 0.03 - wz * 0.04) * 0.20;
                    // sculkNoise adds three waves with amplitudes 0.5, 0.30 and 0.20, so it stays
                    // within -1 to 1: above 0.20 is patch, -0.1 to 0.20 is border, and anything
                    // lower stays bare. It depends only on world x and z, so every layer of a
                    // column falls in the same zone.
                    boolean inSculkPatch = sculkNoise > 0.20;
                    boolean inBorder = sculkNoise > -0.1 && sculkNoise <= 0.20;

                    // Check if floor (air above)
                    nb.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                    boolean isFloor = chunk.m_8055_(nb).m_60795_();

                    // Block hash for variation
                    long blockHash = (long)wx * 73856093L ^ (long)y * 19349663L ^ (long)wz * 83492791L;
                    // roll comes from a position hash, not from random, so the block choices below
                    // draw nothing; |blockHash % 1000| = 845, for example, gives 0.845, which
                    // falls in the 0.80-0.85 band.
                    float roll = (float)(Math.abs(blockHash % 1000L)) / 1000f;

                    if (inSculkPatch) {
                        // Main sculk patch area - floor gets special sculk blocks sometimes
                        if (isFloor) {
                            // Floor bands by roll: below 0.70 and from 0.88 up, the plain sculk
                            // block; 0.70-0.80 and 0.80-0.85, two other blocks; 0.85-0.88, sculk
                            // with a shrieker above it.
                            if (roll < 0.70f) {
                                chunk.m_6978_(pos, Blocks.f_220855_.m_49966_(), false);
                            } else if (roll < 0.80f) {
                                chunk.m_6978_(pos, Blocks.f_152500_.m_49966_(), false);
                            } else if (roll < 0.85f) {
                                chunk.m_6978_(pos, Blocks.f_220857_.m_49966_(), false);
                            } else if (roll < 0.88f) {
                                // Shrieker ON the sculk floor
                                chunk.m_6978_(pos, Blocks.f_220855_.m_49966_(), false);
                                nb.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                                // The shrieker goes into the same column one block up, so it stays
                                // in the chunk, with the SculkShriekerBlock property f_222156_ set
                                // true.
                                chunk.m_6978_(nb, Blocks.f_220858_.m_49966_()
                                    .m_61124_(SculkShriekerBlock.f_222156_, true), false);
                            } else {
                                chunk.m_6978_(pos, Blocks.f_220855_.m_49966_(), false);
                            }
                        } else {
                            // Walls and ceiling covered in sculk so it doesn't look dry
                            chunk.m_6978_(pos, Blocks.f_220855_.m_49966_(), false);
                        }
                    } else if (inBorder && isFloor && roll < 0.10f) {
                        // Edge patches
                        chunk.m_6978_(pos, Blocks.f_220855_.m_49966_(), false);
                    }

                    // Borders: sculk vein on all attachable surfaces adjacent to sculk patch areas
                    if (inBorder) {
                        // Only border blocks emit veins, and only where blockHash % 100 is below
                        // 30, about 30% of them. The vein goes into the first in-chunk air
                        // neighbour in enum order, with the face named by attachFace set so that
                        // it lies against this block.
                        for (Direction dir : Direction.values()) {
                            nb.m_122178_(pos.m_123341_() + dir.m_122429_(), pos.m_123342_() + dir.m_122430_(), pos.m_123343_() + dir.m_122431_());
                            if (nb.m_123341_() >= sx && nb.m_123341_() < sx + 16 && nb.m_123343_() >= sz && nb.m_123343_() < sz + 16
                                    && chunk.m_8055_(nb).m_60795_() && Math.abs(blockHash % 100L) < 30) {
                                Direction attachFace = dir.m_122424_();
                                chunk.m_6978_(nb, Blocks.f_220856_.m_49966_()
                                    .m_61124_(MultifaceBlock.m_153933_(attachFace), true), false);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // 3. Ancient City Ruins (30% der Chunks)
        long cityHash = (long)cx * 95419L ^ (long)cz * 63149L ^ 123456789L;
        // 30 of every 100 remainders pass, so about 30% of chunks get ruins; the choice is a
        // coordinate hash, but the ruins themselves draw from the shared random source.
        if (Math.abs(cityHash) % 100 < 30) {
            generateAncientCityRuins(region, chunk, random, sx, sz);
        }

        // 4. Soul lanterns on cave floors (~1%) and hanging from ceilings (~1.2%)
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = -900; y >= -1005; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    // Lanterns only go into air. An air block with non-air both below and above
                    // can pass both tests, and then the hanging lantern from the second test
                    // replaces the standing one; each test draws only when its neighbour is
                    // non-air.
                    if (!chunk.m_8055_(pos).m_60795_()) continue;
                    // Check if solid block below
                    nb.m_122178_(sx + x, y - 1, sz + z);
                    if (!chunk.m_8055_(nb).m_60795_()) {
                        if (random.m_188501_() < 0.010f) {
                            chunk.m_6978_(pos, Blocks.f_50682_.m_49966_(), false);
                        }
                    }
                    // Check if hanging (solid block above)
                    nb.m_122178_(sx + x, y + 1, sz + z);
                    if (!chunk.m_8055_(nb).m_60795_()) {
                        if (random.m_188501_() < 0.012f) {
                            chunk.m_6978_(pos, Blocks.f_50682_.m_49966_()
                                .m_61124_(LanternBlock.f_153459_, true), false);
                        }
                    }
                }
            }
        }
    }

    private void generateAncientCityRuins(WorldGenRegion region, ChunkAccess chunk,
                                           RandomSource random, int sx, int sz) {
        // Builds the pillars, then one platform with wool, lanterns and loot chests, all drawing
        // from the shared random source. Blocks are written through the chunk, except the chests
        // and their neighbour clearing, which go through the region.
        var pos = new BlockPos.MutableBlockPos();
        var reinforced = Blocks.f_220863_.m_49966_();
        var darkOak = Blocks.f_50745_.m_49966_();
        var deepTile = Blocks.f_152559_.m_49966_();
        var deepBrick = Blocks.f_152589_.m_49966_();
        var wool = Blocks.f_50103_.m_49966_();
        var grayWool = Blocks.f_50101_.m_49966_();

        // Säulen (2-4 zufällig verteilt über den Chunk)
        int numPillars = 2 + random.m_188503_(3);
        for (int p = 0; p < numPillars; p++) {
            // Each cell of the 2x2 footprint is still checked against the chunk bounds before it
            // is written.
            int px = sx + 2 + random.m_188503_(12);
            int pz = sz + 2 + random.m_188503_(12);
            // Find floor of city zone
            int floorY = -1005;
            // The floor search starts at y=-940, so ruins stand on the first non-air block below
            // that height; if the column is air all the way down, floorY stays -1005.
            for (int y = -940; y >= -1005; y--) {
                pos.m_122178_(px, y, pz);
                if (!chunk.m_8055_(pos).m_60795_()) {
                    floorY = y + 1;
                    break;
                }
            }
            // Build 10-29 block pillar
            int pillarHeight = 10 + random.m_188503_(20);
            for (int dy = 0; dy < pillarHeight; dy++) {
                int py = floorY + dy;
                // Pillars stop at y=-900, the top of the sculk layer, and only fill air, so they
                // wrap around any rock in their path.
                if (py > -900) break;
                // 2x2 pillar
                for (int ddx = 0; ddx <= 1; ddx++) {
                    for (int ddz = 0; ddz <= 1; ddz++) {
                        int bx = px + ddx, bz = pz + ddz;
                        if (bx < sx || bx >= sx + 16 || bz < sz || bz >= sz + 16) continue;
                        pos.m_122178_(bx, py, bz);
                        if (chunk.m_8055_(pos).m_60795_()) {
                            // Every fourth layer from the base is reinforced and the rest
                            // deepTile; floorY=-990, for example, puts reinforced at -990, -986,
                            // -982 and so on.
                            chunk.m_6978_(pos, dy % 4 == 0 ? reinforced : deepTile, false);
                        }
                    }
                }
            }
        }

        // Plattform (4x4-9x9)
        int platX = sx + 1 + random.m_188503_(6);
        int platZ = sz + 1 + random.m_188503_(6);
        int platW = 4 + random.m_188503_(6);
        int platD = 4 + random.m_188503_(6);
        // Platform height used when the probe column at the platform's centre is air from -940 to
        // -1000.
        int platY = -980;
        // Find floor for platform
        for (int y = -940; y >= -1000; y--) {
            pos.m_122178_(platX + platW / 2, y, platZ + platD / 2);
            if (!chunk.m_8055_(pos).m_60795_()) { platY = y + 1; break; }
        }
        for (int dx = 0; dx < platW; dx++) {
            for (int dz = 0; dz < platD; dz++) {
                int bx = platX + dx, bz = platZ + dz;
                if (bx < sx || bx >= sx + 16 || bz < sz || bz >= sz + 16) continue;
                pos.m_122178_(bx, platY, bz);
                if (chunk.m_8055_(pos).m_60795_()) {
                    // Planks with brick edges
                    boolean isEdge = isEdgeOf(dx, dz, platW, platD);
                    chunk.m_6978_(pos, isEdge ? deepBrick : darkOak, false);
                }
                // Random wool on the platform interior
                if (!isEdgeOf(dx, dz, platW, platD) && random.m_188501_() < 0.30f) {
                    pos.m_122178_(bx, platY + 1, bz);
                    if (chunk.m_8055_(pos).m_60795_()) {
                        chunk.m_6978_(pos, random.m_188499_() ? wool : grayWool, false);
                    }
                }
                // Soul lanterns on edges
                if (isEdgeOf(dx, dz, platW, platD) && random.m_188501_() < 0.20f) {
                    pos.m_122178_(bx, platY + 1, bz);
                    if (chunk.m_8055_(pos).m_60795_()) {
                        chunk.m_6978_(pos, Blocks.f_50682_.m_49966_(), false);
                    }
                }
            }
        }

        // 2-5 Loot-Chests auf der Plattform
        int numChests = 2 + random.m_188503_(4);
        int placedChests = 0;
        int attempts = 0;
        // With a cap of 20 attempts, fewer than numChests chests may be placed; an attempt that
        // lands outside the chunk uses up its try without placing anything.
        while (placedChests < numChests && attempts < 20) {
            attempts++;
            // Chest positions are drawn from the platform interior, leaving out the edge ring;
            // Math.max keeps the bound at least 1 for narrow platforms.
            int chestX = platX + 1 + random.m_188503_(Math.max(1, platW - 2));
            int chestZ = platZ + 1 + random.m_188503_(Math.max(1, platD - 2));
            if (chestX < sx || chestX >= sx + 16 || chestZ < sz || chestZ >= sz + 16) continue;

            // Auch direkt in Blockreihenfolge schreiben wäre fragil — stattdessen
            // WorldGenRegion.setBlock benutzen, das den BE korrekt anlegt.
            BlockPos chestPos = new BlockPos(chestX, platY + 1, chestZ);
            BlockState chestState =
                Blocks.f_50087_.m_49966_()
                    .m_61124_(ChestBlock.f_51478_, Direction.SOUTH);

            // Angrenzende Truhen entfernen
            for (Direction dir : new Direction[]{
                    Direction.NORTH, Direction.SOUTH,
                    Direction.EAST, Direction.WEST}) {
                // A chest directly beside the new position, such as one from an earlier attempt,
                // is turned to air first, so no two chests from this loop stay side by side.
                BlockPos adj = chestPos.m_121945_(dir);
                if (region.m_8055_(adj).m_60713_(Blocks.f_50087_)) {
                    region.m_7731_(adj, Blocks.f_50016_.m_49966_(), 2);
                }
            }
            // The chest goes at platY+1 and replaces any wool or lantern placed there.
            region.m_7731_(chestPos, chestState, 2);

            var be = region.m_7702_(chestPos);
            if (be instanceof ChestBlockEntity chest) {
                ResourceLocation lootTable =
                    SculkStructureGenerator.pickSculkLoot(random);
                // The loot table comes from SculkStructureGenerator.pickSculkLoot and the seed
                // from the shared random source, so the loot repeats along with the rest of the
                // chunk.
                chest.m_59626_(lootTable, random.m_188505_());
                chest.m_6596_();
                LOGGER.info("[PriviTra] Placed AncientCity chest at {} ({})", chestPos, lootTable);
            } else {
                LOGGER.warn("[PriviTra] Failed to create AncientCity chest BE at {} (got {})",
                    chestPos, be == null ? "null" : be.getClass().getSimpleName());
            }
            // placedChests also counts attempts where no ChestBlockEntity was found at the
            // position.
            placedChests++;
        }
    }

    /**
     * True on the outer ring of a w by d grid; w=4 and d=4 give 12 edge cells and 4 interior
     * cells.
     */
    private boolean isEdgeOf(int dx, int dz, int w, int d) {
        return dx == 0 || dx == w - 1 || dz == 0 || dz == d - 1;
    }
}
