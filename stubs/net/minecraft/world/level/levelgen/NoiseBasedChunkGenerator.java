// Stand-in for net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator: the overworld generator.
package net.minecraft.world.level.levelgen;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blending.Blender;

/**
 * Plain vanilla-like layers instead of noise: bedrock at y=-64 (the bottom of the vanilla range),
 * deepslate from -63 to -1, stone from 0 up to sea level (63), air above. Only the part inside the
 * chunk's build height is written.
 */
public class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final int VANILLA_BOTTOM = -64;

    /**
     * Ignores randomState and blender, so every seed gives the same chunk; Minecraft's terrain
     * depends on the seed.
     */
    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Executor executor, Blender blender, RandomState randomState,
                                                        StructureManager structureManager, ChunkAccess chunk) {
        BlockState bedrock = Blocks.f_50752_.m_49966_();
        BlockState deepslate = Blocks.f_152550_.m_49966_();
        BlockState stone = Blocks.f_50069_.m_49966_();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        int bottom = Math.max(VANILLA_BOTTOM, chunk.m_141937_());
        int top = Math.min(m_6337_(), chunk.m_151558_() - 1);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = bottom; y <= top; y++) {
                    BlockState state = y == VANILLA_BOTTOM ? bedrock : y < 0 ? deepslate : stone;
                    chunk.m_6978_(pos.m_122178_(sx + x, y, sz + z), state, false);
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    /** Nothing of its own. */
    @Override
    public void buildSurface(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                             ChunkAccess chunk) {
    }
}
