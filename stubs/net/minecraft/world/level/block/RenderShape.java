// Stand-in for net.minecraft.world.level.block.RenderShape: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public enum RenderShape {
    /**
     * Minecraft also has INVISIBLE and ENTITYBLOCK_ANIMATED.
     */
    MODEL
}
