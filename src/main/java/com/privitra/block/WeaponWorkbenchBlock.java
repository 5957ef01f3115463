/*
 * Block with no block entity whose server-side use opens a WeaponWorkbenchMenu. Each use builds a
 * fresh anonymous MenuProvider. That provider gives the screen its translated title and builds the
 * menu from the window id and player inventory that NetworkHooks passes in.
 */
package com.privitra.block;

import com.privitra.menu.WeaponWorkbenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Weapon workbench block: use opens the workbench menu. The block keeps no state of its own.
 */
public class WeaponWorkbenchBlock extends Block {

    public WeaponWorkbenchBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports success so the hand swings; the menu is opened by the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // A provider is created per use because the block has no entity that could serve as one;
        // pos travels with the open request.
        NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
            @Override
            public Component m_5446_() {
                // Translation key resolved through the language files, not a literal title.
                return Component.m_237115_("block.privitra.weapon_workbench");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                // The menu gets only the id and inventory, so it is not told which workbench
                // position opened it.
                return new WeaponWorkbenchMenu(id, inv);
            }
        }, pos);
        // CONSUME marks the use as handled on the server.
        return InteractionResult.CONSUME;
    }
}
