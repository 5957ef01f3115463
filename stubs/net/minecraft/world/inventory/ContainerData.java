// Stand-in for net.minecraft.world.inventory.ContainerData: written from how PriviTra calls it.
package net.minecraft.world.inventory;

public interface ContainerData {
}
