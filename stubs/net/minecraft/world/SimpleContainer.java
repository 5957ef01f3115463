// Stand-in for net.minecraft.world.SimpleContainer: written from how PriviTra calls it.
package net.minecraft.world;

public class SimpleContainer {
}
