// Stand-in for net.minecraft.world.inventory.SimpleContainerData: written from how PriviTra calls it.
package net.minecraft.world.inventory;

public class SimpleContainerData {
}
