// Stand-in for net.minecraft.world.entity.player.Inventory: written from how PriviTra calls it.
package net.minecraft.world.entity.player;

public class Inventory {
}
