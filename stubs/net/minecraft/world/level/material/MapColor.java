// Stand-in for net.minecraft.world.level.material.MapColor: written from how PriviTra calls it.
package net.minecraft.world.level.material;

public class MapColor {
}
