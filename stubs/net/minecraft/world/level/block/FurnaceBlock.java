// Stand-in for net.minecraft.world.level.block.FurnaceBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A furnace: faces one of the four horizontal directions. */
public class FurnaceBlock extends Block {
    /** FACING (horizontal). */
    public static final DirectionProperty f_48683_ = BlockStateProperties.f_61374_;

    public FurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's furnace also has LIT; this stub omits it.
        addProperty(f_48683_, Direction.NORTH);
    }
}
