// Stand-in for net.minecraft.world.level.block.LecternBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** A lectern: horizontal facing and a has-book flag; owns a LecternBlockEntity holding the book. */
public class LecternBlock extends BaseEntityBlock {
    /** HAS_BOOK. */
    public static final BooleanProperty f_54467_ = BlockStateProperties.HAS_BOOK;

    public LecternBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Minecraft's lectern also has POWERED; this stub leaves it out.
        addProperty(BlockStateProperties.f_61374_, Direction.NORTH);
        addProperty(f_54467_, false);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LecternBlockEntity(pos, state);
    }
}
