// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator: makes the blocks of one chunk.
package net.minecraft.world.level.chunk;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

/**
 * getSeaLevel is fixed at 63 here; the real generators take it from their settings.
 */
public abstract class ChunkGenerator {

    /** Fills the chunk's terrain; the future completes with the filled chunk. */
    public abstract CompletableFuture<ChunkAccess> fillFromNoise(Executor executor, Blender blender,
            RandomState randomState, StructureManager structureManager, ChunkAccess chunk);

    /** The surface pass over the filled chunk. */
    public abstract void buildSurface(WorldGenRegion region, StructureManager structureManager,
            RandomState randomState, ChunkAccess chunk);

    /** getSeaLevel */
    public int m_6337_() { return 63; }

    /**
     * Host entry point: makes a fresh chunk (height from the level's DimensionType), runs
     * fillFromNoise(...).join() then buildSurface(...) through a WorldGenRegion, stores the chunk
     * in the level (replacing what was there) and posts ChunkEvent.Load(chunk, true).
     */
    public ChunkAccess generateChunk(ServerLevel level, int chunkX, int chunkZ) {
        LevelChunk chunk = new LevelChunk(level, new ChunkPos(chunkX, chunkZ));
        RandomState randomState = new RandomState(level.m_7328_());
        StructureManager structureManager = level.structureManager();
        ChunkAccess filled = fillFromNoise(Runnable::run, Blender.m_190153_(), randomState, structureManager, chunk).join();
        if (filled == null) filled = chunk;
        WorldGenRegion region = new WorldGenRegion(level, filled);
        buildSurface(region, structureManager, randomState, filled);
        LevelChunk stored = filled instanceof LevelChunk lc ? lc : chunk;
        level.putChunk(stored);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(stored, level, true));
        return stored;
    }
}
