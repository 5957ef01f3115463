// Stand-in for net.minecraft.world.level.Level: written from how PriviTra calls it.
package net.minecraft.world.level;

public class Level {
    public static enum ExplosionInteraction {
    }
}
