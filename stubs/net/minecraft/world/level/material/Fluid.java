// Stand-in for net.minecraft.world.level.material.Fluid: written from how PriviTra calls it.
package net.minecraft.world.level.material;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid kind (water, lava, the mod's oil/gasoline). */
public abstract class Fluid {
    /** getTickDelay: ticks between the fluid's spreading steps. */
    public abstract int m_6718_(Level level);

    /** The block state this fluid places: its LiquidBlock's default state, or null when none. */
    public BlockState createLegacyBlock(FluidState state) {
        // The state is ignored, so the fluid level never reaches the block.
        LiquidBlock block = LiquidBlock.forFluid(this);
        return block == null ? null : block.m_49966_();
    }
}
