// Stand-in for net.minecraft.world.level.levelgen.RandomState: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
