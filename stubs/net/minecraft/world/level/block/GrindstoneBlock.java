// Stand-in for net.minecraft.world.level.block.GrindstoneBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A grindstone: faces one of the four horizontal directions. */
public class GrindstoneBlock extends Block {
    /** FACING (horizontal). */
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;

    public GrindstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's grindstone also has FACE; this stub omits it.
        addProperty(f_54117_, Direction.NORTH);
    }
}
