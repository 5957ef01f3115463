// Stand-in for net.minecraft.world.level.block.StairBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A stair block: faces one of the four horizontal directions. */
public class StairBlock extends Block {
    /** FACING (horizontal). */
    public static final DirectionProperty f_56841_ = BlockStateProperties.f_61374_;

    public StairBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's stair also has HALF, SHAPE and WATERLOGGED.
        addProperty(f_56841_, Direction.NORTH);
    }
}
