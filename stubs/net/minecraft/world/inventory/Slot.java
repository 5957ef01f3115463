// Stand-in for net.minecraft.world.inventory.Slot: written from how PriviTra calls it.
package net.minecraft.world.inventory;

public class Slot {
}
