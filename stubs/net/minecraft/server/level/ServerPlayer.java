// Stand-in for net.minecraft.server.level.ServerPlayer: written from how PriviTra calls it.
package net.minecraft.server.level;

public class ServerPlayer {
}
