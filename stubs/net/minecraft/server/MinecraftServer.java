// Stand-in for net.minecraft.server.MinecraftServer: written from how PriviTra calls it.
package net.minecraft.server;

public class MinecraftServer {
}
