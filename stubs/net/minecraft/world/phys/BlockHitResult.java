// Stand-in for net.minecraft.world.phys.BlockHitResult: written from how PriviTra calls it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
