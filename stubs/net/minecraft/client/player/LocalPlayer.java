// Stand-in for net.minecraft.client.player.LocalPlayer: written from how PriviTra calls it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * The client's player: shares the server player's Inventory, abilities and cooldowns, and mirrors
 * its position, velocity, flags, health and effects through {@link #syncFromServer()}, which its
 * tick (m_8119_) also runs. Its own state is the keyboard input f_108618_.
 */
public class LocalPlayer extends Player {
    /** input */
    public Input f_108618_ = new Input();
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getScoreboardName());
        this.serverPlayer = serverPlayer;
        // Shares the server's inventory object; Minecraft's client player holds its own.
        this.inventory = serverPlayer.m_150109_();
        this.abilities = serverPlayer.m_150110_();
        this.cooldowns = serverPlayer.m_36335_();
        this.f_36095_ = new net.minecraft.world.entity.player.PlayerInventoryMenu(this);
        this.f_36096_ = this.f_36095_;
        syncFromServer();
    }

    /** Copies the server player's movement and flag state onto this one. */
    public void syncFromServer() {
        copyLivingStateFrom(serverPlayer);
    }

    @Override
    public void m_8119_() {
        syncFromServer();
    }
}
