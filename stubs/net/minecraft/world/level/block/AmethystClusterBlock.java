// Stand-in for net.minecraft.world.level.block.AmethystClusterBlock: an amethyst cluster/bud, facing away from the block it grows on.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class AmethystClusterBlock extends Block {
    /** FACING (all six directions). */
    public static final DirectionProperty f_152006_ = BlockStateProperties.FACING;

    public AmethystClusterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        addProperty(f_152006_, Direction.UP);
    }
}
