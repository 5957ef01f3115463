// Stand-in for net.minecraft.world.level.block.LanternBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A lantern: standing or hanging. */
public class LanternBlock extends Block {
    /** HANGING. */
    public static final BooleanProperty f_153459_ = BlockStateProperties.HANGING;

    public LanternBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's lantern also has WATERLOGGED, absent here.
        addProperty(f_153459_, false);
    }
}
