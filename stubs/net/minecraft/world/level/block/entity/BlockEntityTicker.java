// Stand-in for net.minecraft.world.level.block.entity.BlockEntityTicker: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker {
}
