// Stand-in for net.minecraft.world.level.block.Rotation: written from how PriviTra calls it.
package net.minecraft.world.level.block;

/** The four quarter-turn rotations (callers pick one with values()[random 0..3]). */
public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90
}
