// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode: the client's actions sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * handleInventoryButtonClick(containerId, buttonId): delivered in-process to the server
     * player's open menu (m_6366_) when its container id matches; false otherwise.
     */
    public boolean m_105208_(int containerId, int buttonId) {
        LocalPlayer local = minecraft.f_91074_;
        if (local == null) return false;
        ServerPlayer player = local.serverPlayer;
        AbstractContainerMenu menu = player.f_36096_;
        if (menu == null || menu.f_38840_ != containerId) return false;
        // Acts on the server menu directly; Minecraft sends a packet.
        return menu.m_6366_(player, buttonId);
    }
}
