package com.privitra.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * Block that explodes when fire or lava is next to it on any of the six faces.
 */
public class GasolineBlock extends LiquidBlock {
    public GasolineBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties props) {
        super(fluid, props);
    }

    /**
     * Called on neighbour changes, so fire placed beside the block later still sets it off; the
     * liquid's own handling (scheduling its flow) runs first.
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        if (!level.f_46443_) {
            checkForFire(level, pos);
        }
    }

    /**
     * Also checked on placement, after the liquid schedules its flow, so placing it next to fire
     * explodes at once.
     */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            checkForFire(level, pos);
        }
    }

    private void checkForFire(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            BlockState neighbor = level.m_8055_(pos.m_121945_(dir));
            if (neighbor.m_60713_(Blocks.f_50083_) || neighbor.m_60713_(Blocks.f_50084_) || neighbor.m_60713_(Blocks.f_49991_)) {
                // The block is removed before the explosion so it cannot trigger a second check
                // during the blast.
                level.m_7471_(pos, false);
                // The blast is centred on the block at power 4 with TNT interaction; a null source
                // means no entity is credited.
                level.m_254849_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        4.0f, Level.ExplosionInteraction.TNT);
                return;
            }
        }
    }
}
