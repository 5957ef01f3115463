// Stand-in for net.minecraft.world.level.chunk.ChunkAccess: one 16-wide column of block storage.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Blocks are kept per column (x, z), bottom to top, each column created on first write (a missing
 * column or entry is air).
 * Writing a block here never creates a block entity (callers attach one by hand with m_142169_);
 * replacing a block by a different block drops the block entity that stood there.
 */
public class ChunkAccess implements BlockGetter {
    protected final ChunkPos chunkPos;
    protected final int minY;
    protected final int height;
    private final BlockState[][] columns;
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Long, BlockPos> blockEntityPositions = new LinkedHashMap<>();
    private boolean unsaved;

    public ChunkAccess(ChunkPos pos, int minY, int height) {
        this.chunkPos = pos;
        this.minY = minY;
        this.height = height;
        this.columns = new BlockState[256][];
    }

    protected static BlockState air() {
        return Blocks.f_50016_.m_49966_();
    }

    /** getPos */
    public ChunkPos m_7697_() { return chunkPos; }

    /** getMinBuildHeight */
    public int m_141937_() { return minY; }

    /** getHeight */
    public int m_141928_() { return height; }

    /** getMaxBuildHeight (exclusive) */
    public int m_151558_() { return minY + height; }

    public boolean isInHeight(int y) {
        return y >= minY && y < minY + height;
    }

    private static int column(int x, int z) {
        return ((z & 15) << 4) | (x & 15);
    }

    static long key(BlockPos pos) {
        return key(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFFL);
    }

    /** getBlockState: air outside the build height */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        if (!isInHeight(y)) return air();
        BlockState[] col = columns[column(pos.m_123341_(), pos.m_123343_())];
        if (col == null) return air();
        BlockState state = col[y - minY];
        return state == null ? air() : state;
    }

    /**
     * setBlockState(pos, state, isMoving): stores the state and returns the previous one (null when
     * the position is outside the build height). Creates no block entity.
     */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean isMoving) {
        int y = pos.m_123342_();
        if (!isInHeight(y) || state == null) return null;
        int ci = column(pos.m_123341_(), pos.m_123343_());
        BlockState[] col = columns[ci];
        if (col == null) {
            if (state == air()) return state;
            col = columns[ci] = new BlockState[height];
        }
        // The old state comes back even when it equals the new one; the real LevelChunk returns
        // null then.
        BlockState old = col[y - minY];
        if (old == null) old = air();
        col[y - minY] = state;
        if (old.m_60734_() != state.m_60734_()) {
            removeBlockEntityAt(pos);
        }
        unsaved = true;
        return old;
    }

    /** getBlockEntity */
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    /** setBlockEntity: stored at the block entity's own position */
    public void m_142169_(BlockEntity blockEntity) {
        // Stored whatever block stands here; the real LevelChunk refuses a block entity when its
        // block has none.
        BlockPos pos = blockEntity.m_58899_();
        long k = key(pos);
        blockEntityPositions.put(k, new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
        BlockEntity old = blockEntities.put(k, blockEntity);
        if (old != null && old != blockEntity) onBlockEntityRemoved(old);
        onBlockEntityAdded(blockEntity);
        unsaved = true;
    }

    private void removeBlockEntityAt(BlockPos pos) {
        BlockEntity old = blockEntities.remove(key(pos));
        blockEntityPositions.remove(key(pos));
        if (old != null) {
            onBlockEntityRemoved(old);
            unsaved = true;
        }
    }

    protected void onBlockEntityAdded(BlockEntity blockEntity) {
    }

    protected void onBlockEntityRemoved(BlockEntity blockEntity) {
        blockEntity.m_7651_();
    }

    /** A copy of the block entities in this chunk by the position each was stored at. */
    public Map<BlockPos, BlockEntity> getBlockEntitiesByPos() {
        Map<BlockPos, BlockEntity> out = new LinkedHashMap<>();
        for (Map.Entry<Long, BlockEntity> e : blockEntities.entrySet()) {
            out.put(blockEntityPositions.get(e.getKey()), e.getValue());
        }
        return out;
    }

    /** A copy of the block entities in this chunk. */
    public Collection<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    /** isUnsaved */
    public boolean m_6344_() { return unsaved; }
}
