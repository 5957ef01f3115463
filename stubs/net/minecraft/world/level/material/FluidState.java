// Stand-in for net.minecraft.world.level.material.FluidState: the fluid at a block.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    /** getType. */
    public Fluid m_76152_() { return fluid; }

    /** isEmpty. */
    public boolean m_76178_() { return fluid.isEmpty(); }

    /** isSource. */
    public boolean m_76170_() { return !fluid.isEmpty() && fluid.isSource(this); }

    /** createLegacyBlock: the block state for this fluid. */
    public BlockState m_76188_() { return fluid.createLegacyBlock(this); }

    @Override
    public String toString() { return "FluidState{" + fluid + "}"; }
}
