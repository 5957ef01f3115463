// Stand-in for net.minecraft.world.level.WorldGenLevel: written from how PriviTra calls it.
package net.minecraft.world.level;

public interface WorldGenLevel {
}
