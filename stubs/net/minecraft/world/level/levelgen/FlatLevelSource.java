// Stand-in for net.minecraft.world.level.levelgen.FlatLevelSource: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen;

public class FlatLevelSource {
}
