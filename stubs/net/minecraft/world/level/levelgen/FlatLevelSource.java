// Stand-in for net.minecraft.world.level.levelgen.FlatLevelSource: the superflat generator.
package net.minecraft.world.level.levelgen;

import java.util.List;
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

/** Fills its layers (bottom first) from the chunk's minimum build height up. */
public class FlatLevelSource extends ChunkGenerator {
    private final List<BlockState> layers;

    /** Bedrock, two dirt, grass block. */
    public FlatLevelSource() {
        this(List.of(Blocks.f_50752_.m_49966_(), Blocks.f_50493_.m_49966_(), Blocks.f_50493_.m_49966_(),
                Blocks.f_50440_.m_49966_()));
    }

    public FlatLevelSource(List<BlockState> layers) {
        this.layers = List.copyOf(layers);
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Executor executor, Blender blender, RandomState randomState,
                                                        StructureManager structureManager, ChunkAccess chunk) {
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        int minY = chunk.m_141937_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int i = 0; i < layers.size() && minY + i < chunk.m_151558_(); i++) {
            BlockState state = layers.get(i);
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // Unlike Minecraft's FlatLevelSource, this stub sets each layer block without
                    // updating the chunk's OCEAN_FLOOR_WG and WORLD_SURFACE_WG heightmaps.
                    chunk.m_6978_(pos.m_122178_(sx + x, minY + i, sz + z), state, false);
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    /** Nothing beyond the layers. */
    @Override
    public void buildSurface(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                             ChunkAccess chunk) {
    }
}
