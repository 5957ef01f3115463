// Stand-in for net.minecraft.commands.CommandSourceStack: written from how PriviTra calls it.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Who runs a command: a player, or the server itself (player null). Messages sent back are kept in
 * feedback (successes) and failures, and also sent to the player as system messages when there is one.
 */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final ServerLevel level;
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<Component> feedback = new ArrayList<>();

    /** player, level and server may each be null. */
    public CommandSourceStack(ServerPlayer player, ServerLevel level, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** sendSuccess(message, broadcastToAdmins) */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        Component c = message.get();
        feedback.add(c);
        // Ignores broadcastToAdmins, which in Minecraft also informs operators.
        if (player != null) player.m_213846_(c);
    }
}
