// Stand-in for net.minecraft.world.level.StructureManager: written from how PriviTra calls it.
package net.minecraft.world.level;

public class StructureManager {
}
