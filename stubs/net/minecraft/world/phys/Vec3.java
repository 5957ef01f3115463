// Stand-in for net.minecraft.world.phys.Vec3: written from how PriviTra calls it.
package net.minecraft.world.phys;

public class Vec3 {
}
