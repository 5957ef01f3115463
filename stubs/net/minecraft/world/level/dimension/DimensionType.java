// Stand-in for net.minecraft.world.level.dimension.DimensionType: written from how PriviTra calls it.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
