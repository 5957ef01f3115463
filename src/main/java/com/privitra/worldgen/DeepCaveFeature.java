/*
 * Carves open space into the deep layer in one of two styles, chosen by the origin's height. From
 * Y 0 down to -300 it cuts a ragged lower half-ellipsoid, sometimes with a tapering shaft below
 * it. From -301 to -350 it cuts a small sphere. Both carvers replace only blocks matching f_50069_
 * or f_152550_ with f_50016_, skip every position outside a Y range, and report success only if at
 * least one block changed. The random source is drawn per block inside the loops, so reordering
 * the loops changes the shape that a given seed produces.
 */
package com.privitra.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeepCaveFeature extends Feature<NoneFeatureConfiguration> {

    public DeepCaveFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // The split at -300 is inclusive: Y -300 gets the fantastical carver and Y -301 gets the
        // normal one.
        int y = origin.m_123342_();

        // Only carve between Y 0 and -350
        if (y > 0 || y < -350)
            return false;

        // Fantastical caves from Y 0 down to -300
        if (y >= -300)
            return carveFantasticalCave(level, origin, random);

        // Normal underground caves below -300
        return carveNormalCave(level, origin, random);
    }

    /**
     * Because dy only runs from -radiusV to 0, the bowl is the lower half of an ellipsoid with
     * horizontal semi-axis radiusH and vertical semi-axis radiusV. A block is inside when distH +
     * distV plus up to 0.3 of per-block noise stays below 1, so noise can only shrink the cave.
     * Example: with radiusH 10 and radiusV 20, offset dx 6, dz 0, dy -10 gives 0.36 + 0.25 = 0.61,
     * which is always carved. Offset dx 9, dy -10 gives 0.81 + 0.25 = 1.06, which is never carved.
     */
    private boolean carveFantasticalCave(WorldGenLevel level, BlockPos origin, RandomSource random) {
        int radiusH = 5 + random.m_188503_(10);
        int radiusV = 12 + random.m_188503_(30);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int carved = 0;

        for (int dx = -radiusH; dx <= radiusH; dx++) {
            for (int dz = -radiusH; dz <= radiusH; dz++) {
                for (int dy = -radiusV; dy <= 0; dy++) {
                    // The (double) cast keeps the ratio fractional; with integer division every
                    // interior offset would give 0.
                    double distH = (double) (dx * dx + dz * dz) / (radiusH * radiusH);
                    double distV = (double) (dy * dy) / (radiusV * radiusV);
                    double noise = random.m_188500_() * 0.3;
                    if (distH + distV + noise < 1.0) {
                        pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                        // Offsets reach radiusV below the origin, so an origin near -300 can push
                        // the bowl past -350; those positions are skipped.
                        if (pos.m_123342_() >= -350 && pos.m_123342_() <= 0) {
                            BlockState state = level.m_8055_(pos);
                            if (state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_152550_)) {
                                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                                carved++;
                            }
                        }
                    }
                }
            }
        }

        // Some fantastical caves have vertical shafts leading deeper
        if (random.m_188501_() < 0.5f) {
            // The shaft starts at the bowl's lowest layer (origin Y - radiusV) and descends depth
            // layers. Its radius starts at half of radiusH, but never below 2, and drops by one
            // every 8 layers down to 1. Example: radiusH 10 gives tr 5, so layers 0-7 have radius
            // 5, layers 8-15 have radius 4, and layer 32 onward has radius 1.
            int depth = 15 + random.m_188503_(40);
            int tr = Math.max(2, radiusH / 2);
            for (int dy = 0; dy < depth; dy++) {
                int cr = Math.max(1, tr - dy / 8);
                for (int dx = -cr; dx <= cr; dx++) {
                    for (int dz = -cr; dz <= cr; dz++) {
                        if (dx * dx + dz * dz <= cr * cr) {
                            pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() - radiusV - dy, origin.m_123343_() + dz);
                            if (pos.m_123342_() >= -350 && pos.m_123342_() <= 0) {
                                BlockState state = level.m_8055_(pos);
                                if (state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_152550_)) {
                                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                                    carved++;
                                }
                            }
                        }
                    }
                }
            }
        }

        // carved counts bowl and shaft together, so a bowl that hit no host block still succeeds
        // if the shaft carved any.
        return carved > 0;
    }

    /**
     * Carves a sphere tested by integer squared distance, writing only within -350..-300, so a
     * sphere centered near -300 is cut flat on top.
     */
    private boolean carveNormalCave(WorldGenLevel level, BlockPos origin, RandomSource random) {
        int radius = 3 + random.m_188503_(5);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int carved = 0;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    if (dx * dx + dy * dy + dz * dz <= radius * radius) {
                        pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                        if (pos.m_123342_() >= -350 && pos.m_123342_() <= -300) {
                            BlockState state = level.m_8055_(pos);
                            if (state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_152550_)) {
                                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                                carved++;
                            }
                        }
                    }
                }
            }
        }

        return carved > 0;
    }
}
