/*
 * Rewrites a 16×16×16 box into a hollowed, mixed layer between Y -480 and -512. The box starts at
 * the origin and extends in the positive direction on each axis. Each block inside it that is not
 * air is either cleared to f_50016_ with probability 0.6 or replaced by one of five states from a
 * weighted roll. The feature succeeds if any block was rewritten.
 */
package com.privitra.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SculkUnderworldFeature extends Feature<NoneFeatureConfiguration> {

    public SculkUnderworldFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Only place in deep dark layer (Y -480 to -512)
        if (origin.m_123342_() > -480 || origin.m_123342_() < -512)
            return false;

        int placed = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // The box is not centered on the origin. With an origin at -490, layers up to -475 are
        // visited, but only those from -480 down are written.
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                for (int dy = 0; dy < 16; dy++) {
                    pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                    if (pos.m_123342_() > -480 || pos.m_123342_() < -512)
                        continue;

                    BlockState state = level.m_8055_(pos);
                    if (state.m_60795_())
                        continue;

                    // Overall shares of a rewritten block: 60% f_50016_, 22% f_220855_, 8%
                    // f_152550_, 4% f_220857_, 3.2% f_152500_ and 2.8% shriekers.
                    if (random.m_188501_() < 0.6f) {
                        // Hollow out most of the layer
                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                    } else {
                        // Fill the rest with a weighted mix of blocks
                        float roll = random.m_188501_();
                        if (roll < 0.55f) {
                            level.m_7731_(pos, Blocks.f_220855_.m_49966_(), 2);
                        } else if (roll < 0.75f) {
                            level.m_7731_(pos, Blocks.f_152550_.m_49966_(), 2);
                        } else if (roll < 0.85f) {
                            level.m_7731_(pos, Blocks.f_220857_.m_49966_(), 2);
                        } else if (roll < 0.93f) {
                            level.m_7731_(pos, Blocks.f_152500_.m_49966_(), 2);
                        } else {
                            // A shrieker that can summon a warden.
                            level.m_7731_(pos, Blocks.f_220858_.m_49966_()
                                    .m_61124_(SculkShriekerBlock.f_222156_, true), 2);
                        }
                    }
                    // placed also counts cleared blocks, so the result is true whenever the box
                    // held any non-air block within the Y range.
                    placed++;
                }
            }
        }

        return placed > 0;
    }
}
