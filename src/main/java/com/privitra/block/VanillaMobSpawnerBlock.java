/*
 * A placeholder block that replaces itself with a vanilla spawner (Blocks.f_50085_) configured for
 * the EntityType given at construction. After placement it schedules a tick one step ahead, and
 * both tick overrides end in convert. Whichever fires first swaps the block out, and after that
 * neither can run again at that position.
 */
package com.privitra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class VanillaMobSpawnerBlock extends Block {

    /**
     * Fixed per instance. ModBlocks creates one instance per mob, so this is the only thing
     * separating the four spawner entries.
     */
    private final EntityType<?> mobType;

    public VanillaMobSpawnerBlock(BlockBehaviour.Properties props, EntityType<?> type) {
        super(props);
        this.mobType = type;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Always true, which keeps m_213898_ live as a second route into convert in case the
        // scheduled tick does not run.
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        convert(level, pos, random);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            // A delay of 1 means conversion follows placement almost at once. This is skipped when
            // f_46443_ is set.
            level.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        convert(level, pos, random);
    }

    // Replaces this block with a vanilla spawner set to this block's mob type
    private void convert(ServerLevel level, BlockPos pos, RandomSource random) {
        // Flag 3 is passed to m_7731_. The block entity is read only after this call, because it
        // belongs to the new spawner block.
        level.m_7731_(pos, Blocks.f_50085_.m_49966_(), 3);
        BlockEntity be = level.m_7702_(pos);
        // If the entity at pos is not a SpawnerBlockEntity, the block stays replaced but keeps
        // whatever mob the default spawner has.
        if (be instanceof SpawnerBlockEntity spawnerBE) {
            spawnerBE.m_252803_(mobType, random);
            // m_6596_ is called after m_252803_ has set the mob type, so the change is marked on
            // the entity.
            spawnerBE.m_6596_();
        }
    }
}
