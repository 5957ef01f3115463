package com.privitra.network;

import com.privitra.item.GliderItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the jump key is pressed while gliding against a wall; it carries no data.
 */
public class GliderWallJumpPacket {

    public GliderWallJumpPacket() {
    }

    /**
     * Writes nothing; decode reads nothing, so the two stay in step.
     */
    public static void encode(GliderWallJumpPacket pkt, FriendlyByteBuf buf) {
    }

    public static GliderWallJumpPacket decode(FriendlyByteBuf buf) {
        return new GliderWallJumpPacket();
    }

    /**
     * The server checks the wall jump again for the main-hand glider, since the client's check
     * cannot be trusted.
     */
    public static void handle(GliderWallJumpPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Motion is changed on the server thread; the packet is marked handled at once, before the
        // work runs.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Null when the packet did not come from a player connection.
            if (player == null) return;
            if (GliderItem.canWallJump(player)) {
                // Main hand only: a glider in the off hand gets no wall jump from this packet.
                GliderItem.doWallJump(player, player.m_21205_());
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
