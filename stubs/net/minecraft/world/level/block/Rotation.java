// Stand-in for net.minecraft.world.level.block.Rotation: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public enum Rotation {
}
