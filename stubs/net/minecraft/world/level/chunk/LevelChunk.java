// Stand-in for net.minecraft.world.level.chunk.LevelChunk: a chunk that belongs to a Level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk extends ChunkAccess {
    private Level level;

    /** Height range from the level's DimensionType. */
    public LevelChunk(Level level, ChunkPos pos) {
        this(level, pos, level.m_6042_().minY(), level.m_6042_().height());
    }

    public LevelChunk(Level level, ChunkPos pos, int minY, int height) {
        super(pos, minY, height);
        this.level = level;
    }

    /** Ties the chunk (and its block entities) to a level, as when the chunk is loaded into it. */
    public void setLevel(Level level) {
        this.level = level;
        for (BlockEntity be : getBlockEntities()) {
            if (level != null) be.m_142339_(level);
        }
    }

    @Override
    protected void onBlockEntityAdded(BlockEntity blockEntity) {
        if (level != null) blockEntity.m_142339_(level);
    }
}
