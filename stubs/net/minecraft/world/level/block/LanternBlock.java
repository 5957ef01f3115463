// Stand-in for net.minecraft.world.level.block.LanternBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public class LanternBlock {
}
