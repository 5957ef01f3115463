// Stand-in for net.minecraft.world.inventory.MenuType: written from how PriviTra calls it.
package net.minecraft.world.inventory;

public class MenuType {
}
