// Stand-in for net.minecraft.world.level.block.EntityBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
