// Stand-in for net.minecraft.world.level.block.SculkShriekerBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A sculk shrieker: shrieking and can-summon flags; callers set can-summon to true. */
public class SculkShriekerBlock extends Block {
    /** SHRIEKING. */
    public static final BooleanProperty f_222154_ = BlockStateProperties.SHRIEKING;
    /** CAN_SUMMON. */
    public static final BooleanProperty f_222156_ = BlockStateProperties.CAN_SUMMON;

    public SculkShriekerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        addProperty(f_222154_, false);
        // Minecraft's shrieker also has WATERLOGGED.
        addProperty(f_222156_, false);
    }
}
