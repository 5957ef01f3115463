// Stand-in for net.minecraft.world.level.block.LadderBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A ladder: faces one of the four horizontal directions. */
public class LadderBlock extends Block {
    /** FACING (horizontal). */
    public static final DirectionProperty f_54337_ = BlockStateProperties.f_61374_;

    public LadderBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's ladder also has WATERLOGGED, absent here.
        addProperty(f_54337_, Direction.NORTH);
    }
}
