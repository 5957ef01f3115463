/*
 * A plain block that creates a GuerrillaSpawnerBlockEntity and drives it with a ticker that calls
 * GuerrillaSpawnerBlockEntity.serverTick.
 */
package com.privitra.block;

import com.privitra.block.entity.GuerrillaSpawnerBlockEntity;
import com.privitra.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GuerrillaSpawnerBlock extends Block implements EntityBlock {

    public GuerrillaSpawnerBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GuerrillaSpawnerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null either when f_46443_ is set or when asked for any type other than
        // GUERRILLA_SPAWNER, so only that entity type ever gets the ticker.
        if (level.f_46443_) return null;
        if (type != ModBlockEntities.GUERRILLA_SPAWNER.get()) return null;
        return (lvl, pos, st, be) -> {
            // Unlike FreezerBlock's cast, this uses pattern checks. A non-matching entity or a
            // level that is not a ServerLevel silently skips the tick instead of throwing.
            if (be instanceof GuerrillaSpawnerBlockEntity gbe && lvl instanceof ServerLevel sl) {
                GuerrillaSpawnerBlockEntity.serverTick(sl, pos, st, gbe);
            }
        };
    }
}
