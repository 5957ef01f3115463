/*
 * Sends a recipe index from client to server, where it is handed to the sender's open
 * WeaponWorkbenchMenu to attempt a craft. The index is written and read as a single int, so encode
 * and decode must stay symmetric.
 */
package com.privitra.network;

import com.privitra.menu.WeaponWorkbenchMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CraftWeaponPacket {

    private final int recipeIndex;

    public CraftWeaponPacket(int recipeIndex) {
        this.recipeIndex = recipeIndex;
    }

    public static void encode(CraftWeaponPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.recipeIndex);
    }

    public static CraftWeaponPacket decode(FriendlyByteBuf buf) {
        return new CraftWeaponPacket(buf.readInt());
    }

    public static void handle(CraftWeaponPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // If the sender has a different container open, the request is dropped without any
            // response.
            if (player.f_36096_ instanceof WeaponWorkbenchMenu menu) {
                menu.tryCraft(player, pkt.recipeIndex);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
