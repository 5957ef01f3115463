// Stand-in for net.minecraftforge.network.NetworkHooks: written from how PriviTra calls it.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId = 1;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) {
        openScreen(player, containerSupplier, buf -> { });
    }

    // The block position goes into the extra data as three ints (x, y, z).
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> {
            buf.writeInt(pos.m_123341_());
            buf.writeInt(pos.m_123342_());
            buf.writeInt(pos.m_123343_());
        });
    }

    // Server: builds the menu from the provider and makes it the player's open menu. Client (in
    // process): opens the screen registered in MenuScreens for the menu's type, on the same menu
    // object (also the local player's f_36096_), since client and server share the player's
    // inventory here; the screen thus reads the server menu's data directly.
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        int containerId = nextContainerId;
        nextContainerId = nextContainerId % 100 + 1;
        Inventory inventory = player.m_150109_();
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, inventory, player);
        if (menu == null) return;
        // Forge rejects oversized extra data; here it is written, never checked or read.
        FriendlyByteBuf extra = new FriendlyByteBuf();
        extraDataWriter.accept(extra);
        // Forge closes the open menu first; this replaces it.
        player.f_36096_ = menu;

        MenuType<?> type = menu.m_6772_();
        Component title = containerSupplier.m_5446_();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) mc.f_91074_.f_36096_ = menu;
        Screen screen = MenuScreens.create(type, menu, inventory, title);
        if (screen != null) mc.m_91152_(screen);
    }
}
