// Stand-in for net.minecraft.world.level.block.Mirror: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public enum Mirror {
    /**
     * Minecraft also has LEFT_RIGHT.
     */
    NONE,
    FRONT_BACK
}
