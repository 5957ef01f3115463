/*
 * Seeds ore veins around a feature origin down to Y -512. The depth band of the origin's Y picks
 * the ore states, vein counts and vein lengths. Each band calls placeOreVeins once per ore state.
 * The transition band below -200 scales its counts linearly with depth, so the first two states
 * fade out while three others fade in. placeOreVeins random-walks each vein and replaces only the
 * two host block types, and the feature succeeds if any block changed.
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

public class DeepOreFeature extends Feature<NoneFeatureConfiguration> {

    public DeepOreFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        int y = origin.m_123342_();

        // Only place ores between Y 0 and -512
        if (y > 0 || y < -512)
            return false;

        int placed = 0;
        int startX = origin.m_123341_();
        int startZ = origin.m_123343_();

        // Depth bands:
        // 0 to -200 = upper ores
        // -200 to -300 = transition zone
        // -300 to -350, -350 to -480, -480 to -512 = deeper ore sets

        if (y >= -200) {
            // Y -200 falls in this band because the test is inclusive, so the transition formula
            // applies only from -201 down.
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_49997_.m_49966_(), 20, 12);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_49996_.m_49966_(), 18, 10);
        } else if (y >= -300) {
            // Transition zone (-200 to -300)
            // The first two ores thin out with depth, the next three increase
            float progress = (y + 300f) / 100f; // 0 at -300, 1 at -200

            // The (int) cast truncates. At Y -250, progress is 0.5, giving coalVeins 7 and
            // ironVeins 6. At -300 both are 0, and placeOreVeins then returns 0 without drawing.
            int coalVeins = (int) (15f * progress);
            int ironVeins = (int) (12f * progress);

            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_49997_.m_49966_(), coalVeins, 8);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_49996_.m_49966_(), ironVeins, 7);

            // Ramp up: sparse at -200, full at -300
            int goldVeins = (int) (6f * (1f - progress));
            // At Y -250, 1 - progress is 0.5, giving goldVeins 3, copperVeins 4 and lapisVeins 2.
            // At -300 they reach 6, 8 and 5.
            int copperVeins = (int) (8f * (1f - progress));
            int lapisVeins = (int) (5f * (1f - progress));

            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_49995_.m_49966_(), goldVeins, 6);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152505_.m_49966_(), copperVeins, 8);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_50059_.m_49966_(), lapisVeins, 5);
        } else if (y >= -350) {
            // -300 to -350
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152468_.m_49966_(), 8, 7);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152467_.m_49966_(), 4, 5);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152474_.m_49966_(), 2, 4);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152473_.m_49966_(), 6, 6);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152472_.m_49966_(), 3, 5);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152506_.m_49966_(), 5, 7);
        } else if (y >= -480) {
            // -350 to -480
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152474_.m_49966_(), 10, 6);
            // The three deepest bands share f_152474_. Its vein count rises from 2 in the band
            // above -350 to 10 in both bands below it.
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152467_.m_49966_(), 4, 5);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152473_.m_49966_(), 6, 6);
        } else {
            // -480 to -512
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_152474_.m_49966_(), 10, 6);
            placed += placeOreVeins(level, random, startX, startZ, y,
                    Blocks.f_50722_.m_49966_(), 2, 3);
        }

        return placed > 0;
    }

    /**
     * Each vein starts at (startX, y, startZ) offset by m_188503_(16) on each axis. It then takes
     * veinSize steps, each nudging every axis by m_188503_(3) - 1 before the block is tried, so
     * the start point itself is never tried. Y is never checked against the band, so a vein can
     * drift out of the band its origin chose. The result counts replaced blocks, not veins.
     */
    private int placeOreVeins(WorldGenLevel level, RandomSource random,
            int startX, int startZ, int y,
            BlockState ore, int veinCount, int veinSize) {
        int placed = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int v = 0; v < veinCount; v++) {
            int cx = startX + random.m_188503_(16);
            int cy = y + random.m_188503_(16);
            int cz = startZ + random.m_188503_(16);

            for (int i = 0; i < veinSize; i++) {
                cx += random.m_188503_(3) - 1;
                cy += random.m_188503_(3) - 1;
                cz += random.m_188503_(3) - 1;

                pos.m_122178_(cx, cy, cz);
                BlockState existing = level.m_8055_(pos);
                // Ore replaces only the two host block types. Steps that land on anything else,
                // including ore from an earlier vein, are skipped.
                if (existing.m_60713_(Blocks.f_50069_) || existing.m_60713_(Blocks.f_152550_)) {
                    level.m_7731_(pos, ore, 2);
                    placed++;
                }
            }
        }
        // A step that lands on a block this same vein already turned to ore fails the host check
        // and adds nothing, so the total can fall below veinCount times veinSize.
        return placed;
    }
}
