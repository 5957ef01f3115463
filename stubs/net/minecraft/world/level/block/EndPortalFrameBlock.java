// Stand-in for net.minecraft.world.level.block.EndPortalFrameBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** An end portal frame: faces one of the four horizontal directions. */
public class EndPortalFrameBlock extends Block {
    /** FACING (horizontal). */
    public static final DirectionProperty f_53042_ = BlockStateProperties.f_61374_;
    /** HAS_EYE. */
    public static final BooleanProperty f_53043_ = BlockStateProperties.EYE;

    public EndPortalFrameBlock(BlockBehaviour.Properties properties) {
        super(properties);
        addProperty(f_53042_, Direction.NORTH);
        addProperty(f_53043_, false);
    }
}
