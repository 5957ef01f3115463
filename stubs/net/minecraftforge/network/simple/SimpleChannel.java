// Stand-in for net.minecraftforge.network.simple.SimpleChannel: written from how PriviTra calls it.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

// Delivers in-process: a message is encoded into a FriendlyByteBuf, decoded again and handed to its
// handler on the receiving side, as a real connection would.
public class SimpleChannel {
    // The server player behind the local client; the host sets it when the player joins.
    // sendToServer delivers with this player as the sender (null before anyone joined).
    public static ServerPlayer hostPlayer;

    private final ResourceLocation name;
    private final Supplier<String> protocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Class<?>, MessageHandler<?>> byClass = new LinkedHashMap<>();
    private final Map<Integer, MessageHandler<?>> byId = new LinkedHashMap<>();
    private int delivered;

    public SimpleChannel(ResourceLocation name, Supplier<String> protocolVersion,
                         Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    private record MessageHandler<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                     Function<FriendlyByteBuf, M> decoder,
                                     BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byId.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        if (byClass.containsKey(messageType)) throw new IllegalArgumentException("Message " + messageType.getName() + " registered twice on " + name);
        MessageHandler<M> h = new MessageHandler<>(index, messageType, encoder, decoder, messageConsumer);
        byId.put(index, h);
        byClass.put(messageType, h);
    }

    // Client to server: the handler runs with hostPlayer as the sender.
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, hostPlayer);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageHandler<M> h = (MessageHandler<M>) byClass.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(h.index());
        h.encoder().accept(message, buf);
        // Receiving side: the index picks the decoder.
        MessageHandler<M> rh = (MessageHandler<M>) byId.get(buf.readInt());
        M decoded = rh.decoder().apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        // Forge delivers over the connection and runs the handler on the network thread; here it
        // runs synchronously inside the send call.
        rh.handler().accept(decoded, () -> ctx);
        delivered++;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getProtocolVersion() {
        return protocolVersion.get();
    }

    public boolean acceptsOwnVersion() {
        String v = protocolVersion.get();
        return clientAcceptedVersions.test(v) && serverAcceptedVersions.test(v);
    }

    // How many messages this channel has delivered.
    public int getDeliveredCount() {
        return delivered;
    }
}
