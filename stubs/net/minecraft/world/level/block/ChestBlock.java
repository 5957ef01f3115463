// Stand-in for net.minecraft.world.level.block.ChestBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A chest: horizontal facing; owns a ChestBlockEntity (27 slots + loot table). */
public class ChestBlock extends BaseEntityBlock {
    /** FACING (horizontal). */
    public static final DirectionProperty f_51478_ = BlockStateProperties.f_61374_;

    public ChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Only FACING is added; Minecraft's chest also has TYPE and WATERLOGGED.
        addProperty(f_51478_, Direction.NORTH);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChestBlockEntity(pos, state);
    }
}
