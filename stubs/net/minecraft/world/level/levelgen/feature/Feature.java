// Stand-in for net.minecraft.world.level.levelgen.feature.Feature: a world-gen feature placed at an origin.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    /** place(context): true when the feature changed the world */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    /** Places this feature at origin with the given settings. */
    public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Unlike Minecraft, which returns false when the level cannot write at origin, this stub
        // places without checking.
        return m_142674_(new FeaturePlaceContext<>(level, generator, random, origin, config));
    }
}
