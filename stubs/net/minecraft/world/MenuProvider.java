// Stand-in for net.minecraft.world.MenuProvider: written from how PriviTra calls it.
package net.minecraft.world;

public interface MenuProvider {
}
