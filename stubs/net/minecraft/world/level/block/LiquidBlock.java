// Stand-in for net.minecraft.world.level.block.LiquidBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public class LiquidBlock {
}
