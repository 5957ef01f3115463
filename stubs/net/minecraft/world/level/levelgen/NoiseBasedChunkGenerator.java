// Stand-in for net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen;

public class NoiseBasedChunkGenerator {
}
