// Stand-in for net.minecraft.world.level.block.DispenserBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

public class DispenserBlock {
}
