// Stand-in for net.minecraft.client.player.LocalPlayer: written from how PriviTra calls it.
package net.minecraft.client.player;

public class LocalPlayer {
}
