// Stand-in for net.minecraft.world.inventory.ContainerLevelAccess: written from how PriviTra calls it.
package net.minecraft.world.inventory;

public interface ContainerLevelAccess {
}
