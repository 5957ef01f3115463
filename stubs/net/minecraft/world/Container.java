// Stand-in for net.minecraft.world.Container: written from how PriviTra calls it.
package net.minecraft.world;

public interface Container {
}
