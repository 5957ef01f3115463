// Stand-in for net.minecraft.world.level.block.StairBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public class StairBlock {
}
