// Stand-in for net.minecraft.world.level.block.MultifaceBlock: a block that can sit on any of the six faces (glow lichen, sculk vein).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MultifaceBlock extends Block {
    public MultifaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        for (Direction d : Direction.values()) addProperty(m_153933_(d), false);
    }

    /** getFaceProperty: the flag for the face on the given side. */
    public static BooleanProperty m_153933_(Direction dir) {
        return switch (dir) {
            case NORTH -> BlockStateProperties.f_61368_;
            case EAST -> BlockStateProperties.f_61369_;
            case SOUTH -> BlockStateProperties.f_61370_;
            case WEST -> BlockStateProperties.f_61371_;
            case UP -> BlockStateProperties.UP;
            case DOWN -> BlockStateProperties.DOWN;
        };
    }
}
