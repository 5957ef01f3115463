// Stand-in for net.minecraft.world.level.block.BedBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** A bed half: horizontal facing (towards the head) and which half it is. */
public class BedBlock extends Block {
    /** FACING (horizontal). */
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;
    /** PART. */
    public static final EnumProperty<BedPart> f_49440_ = BlockStateProperties.BED_PART;

    public BedBlock(BlockBehaviour.Properties properties) {
        super(properties);
        addProperty(f_54117_, Direction.NORTH);
        // The game's bed also has an OCCUPIED property.
        addProperty(f_49440_, BedPart.FOOT);
    }
}
