// Stand-in for net.minecraft.world.level.block.FurnaceBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public class FurnaceBlock {
}
