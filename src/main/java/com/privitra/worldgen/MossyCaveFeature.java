/*
 * Coats exposed host-block surfaces in caves between Y 0 and -300 with f_152544_, sometimes with a
 * berry bush on top. It then hangs vine columns under moss that has air beneath. Both passes scan
 * the same cube around the origin. The second pass must run after the first because it looks for
 * f_152544_ blocks, including ones that existed before this call. The feature succeeds if anything
 * was placed.
 */
package com.privitra.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MossyCaveFeature extends Feature<NoneFeatureConfiguration> {

    public MossyCaveFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Only in caves at Y 0 to -300
        if (origin.m_123342_() > 0 || origin.m_123342_() < -300)
            return false;

        // Radius 8 to 16, so that from any origin in its chunk the blocks set stay within the
        // neighbouring chunks a feature may write to. The scan covers (2r+1)^3 blocks twice, so
        // larger radii cost cubically more.
        int radius = 8 + random.m_188503_(9);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos above = new BlockPos.MutableBlockPos();
        int placed = 0;

        // Scan for stone/deepslate adjacent to air and replace with moss
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                    if (pos.m_123342_() > 0 || pos.m_123342_() < -300)
                        continue;

                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60713_(Blocks.f_50069_) && !state.m_60713_(Blocks.f_152550_))
                        continue;

                    // Check if adjacent to air (cave surface)
                    boolean adjacentToAir = isAdjacentToAir(level, pos);
                    if (!adjacentToAir)
                        continue;

                    // Each host block touching air on any face is mossed with probability 0.5.
                    // This draw happens only for blocks passing both checks, so the sequence of
                    // draws depends on the terrain.
                    if (random.m_188501_() < 0.5f) {
                        level.m_7731_(pos, Blocks.f_152544_.m_49966_(), 2);
                        placed++;

                        // Chance for sweet berry bush above moss
                        above.m_122178_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                        // The bush goes directly above the new moss only if that block is air,
                        // with probability 0.15 and age 1 + m_188503_(3). It is counted as a
                        // placement of its own.
                        if (level.m_8055_(above).m_60795_() && random.m_188501_() < 0.15f) {
                            int age = 1 + random.m_188503_(3);
                            level.m_7731_(above, Blocks.f_50685_.m_49966_()
                                    .m_61124_(SweetBerryBushBlock.f_57244_, age), 2);
                            placed++;
                        }
                    }
                }
            }
        }

        // Hang vines below moss ceilings
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    pos.m_122178_(origin.m_123341_() + dx, origin.m_123342_() + dy, origin.m_123343_() + dz);
                    if (pos.m_123342_() > 0 || pos.m_123342_() < -300)
                        continue;

                    BlockState state = level.m_8055_(pos);
                    if (state.m_60713_(Blocks.f_152544_)) {
                        BlockPos below = pos.m_7495_();
                        // A moss block with air below starts a vine with probability 0.15 and a
                        // target length of 1 + m_188503_(4). Vine blocks are not checked against
                        // the Y range, so moss at -300 can hang a vine down to -304.
                        if (level.m_8055_(below).m_60795_() && random.m_188501_() < 0.15f) {
                            int length = 1 + random.m_188503_(4);
                            // Example: length 3 with three open blocks places two f_152539_ and
                            // then f_152538_. If the second block is solid, only one f_152539_ is
                            // placed.
                            for (int i = 1; i <= length; i++) {
                                BlockPos vinePos = pos.m_6625_(i);
                                if (!level.m_8055_(vinePos).m_60795_())
                                    break;
                                // The last block of a full-length vine is its tip (f_152538_);
                                // a vine stopped early gets no tip.
                                level.m_7731_(vinePos,
                                        i == length ? Blocks.f_152538_.m_49966_()
                                                : Blocks.f_152539_.m_49966_(),
                                        2);
                                placed++;
                            }
                        }
                    }
                }
            }
        }

        return placed > 0;
    }

    /**
     * Returns on the first of the six face neighbours that passes m_60795_. The neighbours it
     * reads can lie one block outside the scanned cube.
     */
    private boolean isAdjacentToAir(WorldGenLevel level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            if (level.m_8055_(pos.m_121945_(dir)).m_60795_()) {
                return true;
            }
        }
        return false;
    }
}
