// Stand-in for net.minecraft.server.level.ServerLevel: written from how PriviTra calls it.
package net.minecraft.server.level;

public class ServerLevel {
}
