// Stand-in for net.minecraft.server.level.WorldGenRegion: the world view a chunk is generated through.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Wraps the chunk being generated; positions outside it read and write the level's chunks.
 * setBlock writes straight into the chunk (no neighbour updates) and, unlike a direct chunk
 * write, creates the block entity of an EntityBlock.
 */
public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkAccess chunk;

    public WorldGenRegion(ServerLevel level, ChunkAccess chunk) {
        this.level = level;
        this.chunk = chunk;
    }

    private ChunkAccess chunkFor(BlockPos pos) {
        ChunkPos cp = chunk.m_7697_();
        if ((pos.m_123341_() >> 4) == cp.f_45578_ && (pos.m_123343_() >> 4) == cp.f_45579_) return chunk;
        // The real region reaches only chunks within its generation radius and fails beyond it;
        // this stub reads any of the level's chunks.
        return level.m_46745_(pos);
    }

    public ServerLevel m_6018_() { return level; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return chunkFor(pos).m_8055_(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return chunkFor(pos).m_7702_(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        ChunkAccess target = chunkFor(pos);
        if (!target.isInHeight(pos.m_123342_())) return false;
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = target.m_6978_(at, state, false);
        if (old == null || old == state) return false;
        if (state.m_60734_() instanceof EntityBlock eb
                && (old.m_60734_() != state.m_60734_() || target.m_7702_(at) == null)) {
            BlockEntity be = eb.m_142194_(at, state);
            if (be != null) target.m_142169_(be);
        } else if (target.m_7702_(at) != null) {
            target.m_7702_(at).setBlockState(state);
        }
        return true;
    }
}
