// Stand-in for net.minecraft.world.level.material.FlowingFluid: written from how PriviTra calls it.
package net.minecraft.world.level.material;

public class FlowingFluid {
}
