/*
 * A machine block whose state lives in a FreezerBlockEntity. On use, it either toggles activation
 * or opens the entity's menu. The block creates the entity and hands back a ticker that forwards
 * to FreezerBlockEntity.serverTick. No ticker is returned when the level's f_46443_ is set.
 */
package com.privitra.block;

import com.privitra.block.entity.FreezerBlockEntity;
import com.privitra.block.entity.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

public class FreezerBlock extends BaseEntityBlock {

    public FreezerBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL is returned here because BaseEntityBlock would otherwise not draw the block model.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set, this returns SUCCESS at once and never touches the block entity.
        // Everything below therefore runs only when the flag is false.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof FreezerBlockEntity freezer) {
            // When m_6144_ is true, the player activates the freezer instead of opening it. The
            // message is chosen by checking tryActivate first: if it fails, the freezer is either
            // already active or has no charge.
            if (player.m_6144_()) {
                if (freezer.tryActivate()) {
                    player.m_5661_(Component.m_237115_("message.privitra.freezer.activated"), true);
                } else if (freezer.isActive()) {
                    player.m_5661_(Component.m_237115_("message.privitra.freezer.already_active"), true);
                } else {
                    player.m_5661_(Component.m_237115_("message.privitra.freezer.no_charge"), true);
                }
                return InteractionResult.CONSUME;
            }
            // The cast assumes the player is a ServerPlayer whenever f_46443_ is false. The
            // freezer itself is passed as the menu provider.
            NetworkHooks.openScreen((ServerPlayer) player, freezer, pos);
            return InteractionResult.CONSUME;
        }
        // PASS is returned when the entity at pos is missing or of another type.
        return InteractionResult.PASS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FreezerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                 BlockEntityType<T> type) {
        // No ticker when f_46443_ is set, so serverTick never runs for that level.
        if (level.f_46443_) return null;
        // m_152132_ is given the FREEZER type, which is what makes the cast to FreezerBlockEntity
        // in the lambda match.
        return m_152132_(type, ModBlockEntities.FREEZER.get(),
                (lvl, pos, st, be) -> FreezerBlockEntity.serverTick(lvl, pos, st, (FreezerBlockEntity) be));
    }
}
