// Stand-in for net.minecraft.world.level.block.BaseEntityBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public class BaseEntityBlock {
}
