// Stand-in for net.minecraft.world.level.material.FlowingFluid: written from how PriviTra calls it.
package net.minecraft.world.level.material;

/** A fluid with a still (source) and a flowing form; Forge's ForgeFlowingFluid extends it. */
public abstract class FlowingFluid extends Fluid {
}
