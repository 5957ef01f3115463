// Stand-in for net.minecraft.world.level.block.SweetBerryBushBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A sweet berry bush with an age of 0..3. */
public class SweetBerryBushBlock extends Block {
    /** AGE (0..3). */
    public static final IntegerProperty f_57244_ = BlockStateProperties.AGE_3;

    public SweetBerryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        addProperty(f_57244_, 0);
    }
}
