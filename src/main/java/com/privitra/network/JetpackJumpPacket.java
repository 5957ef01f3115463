package com.privitra.network;

import com.privitra.item.JetpackItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class JetpackJumpPacket {

    private final boolean jumping;

    public JetpackJumpPacket(boolean jumping) {
        this.jumping = jumping;
    }

    public static void encode(JetpackJumpPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.jumping);
    }

    public static JetpackJumpPacket decode(FriendlyByteBuf buf) {
        return new JetpackJumpPacket(buf.readBoolean());
    }

    /**
     * Stores only the jump flag received, for the player who sent it; the jetpack item reads it
     * elsewhere.
     */
    public static void handle(JetpackJumpPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> JetpackItem.setClientJumping(ctx.get().getSender(), pkt.jumping));
        ctx.get().setPacketHandled(true);
    }
}
