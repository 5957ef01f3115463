// Stand-in for net.minecraftforge.network.NetworkEvent: written from how PriviTra calls it.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {

    // What a packet handler gets with a delivered message.
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        // The player who sent a client-to-server packet; null for server-to-client packets.
        public ServerPlayer getSender() {
            return sender;
        }

        // In-process delivery already runs on the receiving side's tick, so the work runs at once.
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            // Forge instead submits it to the main-thread executor to run later.
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
