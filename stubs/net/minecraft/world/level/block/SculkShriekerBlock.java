// Stand-in for net.minecraft.world.level.block.SculkShriekerBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A sculk shrieker; callers set its one boolean flag (can summon) to true. */
public class SculkShriekerBlock extends Block {
    /** CAN_SUMMON. */
    public static final BooleanProperty f_222154_ = BlockStateProperties.CAN_SUMMON;

    public SculkShriekerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        addProperty(f_222154_, false);
    }
}
