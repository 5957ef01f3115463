// Stand-in for net.minecraft.world.level.block.DispenserBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A dispenser: faces any of the six directions. */
public class DispenserBlock extends Block {
    /** FACING (all six directions). */
    public static final DirectionProperty f_52659_ = BlockStateProperties.FACING;

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's dispenser also has a TRIGGERED flag, absent here.
        addProperty(f_52659_, Direction.NORTH);
    }
}
