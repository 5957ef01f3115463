// Stand-in for net.minecraft.server.level.ServerChunkCache: a server level's chunk source.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.generator = generator;
    }

    /** getGenerator */
    public ChunkGenerator m_8481_() { return generator; }

    /** Generates the chunk with this level's generator and stores it. */
    public ChunkAccess generate(int chunkX, int chunkZ) {
        return generator.generateChunk(level, chunkX, chunkZ);
    }
}
