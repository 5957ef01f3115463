// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: written from how PriviTra calls it.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
}
