// Stand-in for net.minecraft.server.level.WorldGenRegion: written from how PriviTra calls it.
package net.minecraft.server.level;

public class WorldGenRegion {
}
