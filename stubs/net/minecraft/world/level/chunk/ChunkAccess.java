// Stand-in for net.minecraft.world.level.chunk.ChunkAccess: written from how PriviTra calls it.
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
