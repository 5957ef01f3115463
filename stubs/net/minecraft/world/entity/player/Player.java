// Stand-in for net.minecraft.world.entity.player.Player: written from how PriviTra calls it.
package net.minecraft.world.entity.player;

public class Player {
}
