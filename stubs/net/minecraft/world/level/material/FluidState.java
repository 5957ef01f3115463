// Stand-in for net.minecraft.world.level.material.FluidState: the fluid at a block.
package net.minecraft.world.level.material;

public final class FluidState {
}
