// Stand-in for net.minecraft.world.phys.AABB: written from how PriviTra calls it.
package net.minecraft.world.phys;

public class AABB {
}
