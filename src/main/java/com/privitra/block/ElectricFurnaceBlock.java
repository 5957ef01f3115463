/*
 * Block that pairs with an ElectricFurnaceBlockEntity: the game asks it for a new entity at each
 * position where it is placed, and on use that entity is handed to NetworkHooks.openScreen as the
 * menu provider. The work is split by side. On the client, use returns SUCCESS and no ticker is
 * supplied. On the server, the ticker from m_142354_ forwards each tick to
 * ElectricFurnaceBlockEntity.serverTick.
 */
package com.privitra.block;

import com.privitra.block.entity.ElectricFurnaceBlockEntity;
import com.privitra.block.entity.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Electric furnace block: use opens the block entity's menu; smelting runs in its server ticker.
 */
public class ElectricFurnaceBlock extends BaseEntityBlock {

    public ElectricFurnaceBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Without this override the BaseEntityBlock default applies, and that default draws no
        // block model.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        // If the entity at pos is missing or of another type, use returns PASS instead of opening
        // anything.
        if (be instanceof ElectricFurnaceBlockEntity furnace) {
            // The cast relies on the client branch having returned above, so only the server's
            // player reaches this line; pos goes along with the open request.
            NetworkHooks.openScreen((ServerPlayer) player, furnace, pos);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ElectricFurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                 BlockEntityType<T> type) {
        if (level.f_46443_) return null;
        // m_152132_ yields the lambda only when the requested type is ELECTRIC_FURNACE and null
        // otherwise, so the cast inside the lambda only ever sees furnace entities.
        return m_152132_(type, ModBlockEntities.ELECTRIC_FURNACE.get(),
                (lvl, pos, st, be) -> ElectricFurnaceBlockEntity.serverTick(lvl, pos, st, (ElectricFurnaceBlockEntity) be));
    }
}
