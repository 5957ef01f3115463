package com.privitra;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.core.Direction;
import net.minecraftforge.fml.loading.ModLauncher;

/**
 * Starts the mod through the loader once per test run, as the README's start command does, with
 * its integrated server, level and player; tests act as the game does (place, use, tick).
 */
public abstract class GameTestBase {
    /**
     * Static, so every test class shares one server, level and player; each test must reset what
     * it changes.
     */
    protected static final ModLauncher LAUNCHER = ModLauncher.launch(12345L);
    protected static final MinecraftServer SERVER = LAUNCHER.getServer();
    protected static final ServerLevel LEVEL = SERVER.m_129783_();
    protected static final ServerPlayer PLAYER = LAUNCHER.getPlayer();

    protected static void tick(int ticks) {
        // Full server ticks: entities, block entities and tick handlers all advance.
        for (int i = 0; i < ticks; i++) SERVER.tickServer();
    }

    /** Empties the player's inventory and menus and stands it on a stone floor at pos. */
    protected static void resetPlayer(BlockPos pos) {
        PLAYER.m_150109_().m_6211_();
        PLAYER.f_36096_ = PLAYER.f_36095_;
        PLAYER.messages.clear();
        // Only the block under pos is set; the space around is left alone, so tests use far-apart
        // positions.
        LEVEL.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        // Centred on the block, feet on top of the floor.
        PLAYER.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        PLAYER.m_20256_(new Vec3(0, 0, 0));
    }

    protected static void place(BlockPos pos, BlockState state) {
        LEVEL.m_46597_(pos, state);
    }

    /** Uses the block at pos as the player does with the item in hand (server side). */
    protected static InteractionResult useBlock(BlockPos pos) {
        BlockState state = LEVEL.m_8055_(pos);
        // Calls the block's handler directly, with no reach check; the hit is the block centre on
        // the top face.
        return state.m_60734_().m_6227_(state, LEVEL, pos, PLAYER, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos));
    }

    protected static void hold(ItemStack stack) {
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, stack);
    }
}
