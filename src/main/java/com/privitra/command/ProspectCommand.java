/*
 * Registers the literal command prospect. It flips a per-player ore-highlight flag held by
 * OreHighlightManager, keyed by the player's m_20148_ value, and tells the player whether
 * highlighting is now on or off.
 */
package com.privitra.command;

import com.mojang.brigadier.CommandDispatcher;
import com.privitra.client.OreHighlightManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ProspectCommand {

    /**
     * /prospect toggles ore highlighting for the player running it. Without a player the command
     * fails through getPlayerOrException.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("prospect").executes(ctx -> {
            ServerPlayer player = ctx.getSource().m_81375_();
            boolean on = OreHighlightManager.toggle(player.m_20148_());
            // toggle returns the new state, so true picks the on message and false the off
            // message.
            String key = on ? "command.privitra.prospect.on" : "command.privitra.prospect.off";
            ctx.getSource().m_288197_(() -> Component.m_237115_(key), false);
            // Reports one success to the dispatcher.
            return 1;
        }));
    }
}
