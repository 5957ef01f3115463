// Stand-in for net.minecraft.world.level.block.LiquidBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

/**
 * The block form of a fluid. The fluid is kept as a supplier and resolved only when asked for,
 * since the mod's fluids may not exist yet when the block is built.
 */
public class LiquidBlock extends Block {
    /** LEVEL (0 = source). */
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    private static final List<LiquidBlock> ALL = new CopyOnWriteArrayList<>();

    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
        addProperty(LEVEL, 0);
        ALL.add(this);
    }

    /** The fluid of this block (the source fluid it was built with). */
    public FlowingFluid getFluid() {
        return fluid.get();
    }

    /** onPlace: schedules the fluid's tick (its spreading) after the fluid's tick delay. */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Always schedules; Minecraft first checks lava contacts, which can solidify the block
        // instead.
        level.m_186469_(pos, getFluid(), getFluid().m_6718_(level));
    }

    /** neighborChanged: as onPlace, a neighbour's change may let the fluid spread. */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        level.m_186469_(pos, getFluid(), getFluid().m_6718_(level));
    }

    /** The liquid block built for the given fluid, or null. */
    public static LiquidBlock forFluid(Fluid f) {
        // Not in Minecraft; blocks whose fluid throws are skipped.
        for (LiquidBlock b : ALL) {
            FlowingFluid own;
            try { own = b.getFluid(); } catch (RuntimeException e) { continue; }
            if (own == f) return b;
        }
        return null;
    }
}
