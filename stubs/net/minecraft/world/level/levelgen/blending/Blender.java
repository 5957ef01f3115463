// Stand-in for net.minecraft.world.level.levelgen.blending.Blender: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
}
