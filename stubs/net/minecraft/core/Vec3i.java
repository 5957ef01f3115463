// Stand-in for net.minecraft.core.Vec3i: written from how PriviTra calls it.
package net.minecraft.core;

public class Vec3i {
}
