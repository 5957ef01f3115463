// Stand-in for net.minecraft.world.level.chunk.LevelChunk: written from how PriviTra calls it.
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
