// Stand-in for net.minecraftforge.network.NetworkRegistry: written from how PriviTra calls it.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions,
                                                 Predicate<String> serverAcceptedVersions) {
        for (SimpleChannel c : CHANNELS) {
            if (c.getName().equals(name)) throw new IllegalArgumentException("Network channel " + name + " already registered");
        }
        SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
        CHANNELS.add(channel);
        return channel;
    }

    // The connection handshake of the in-process client and server: both sides run the same code,
    // so each side's version must be accepted by the other side's predicate. Throws on refusal.
    public static void checkConnection() {
        for (SimpleChannel c : CHANNELS) {
            if (!c.acceptsOwnVersion()) {
                throw new IllegalStateException("Connection refused: channel " + c.getName()
                        + " does not accept its own version " + c.getProtocolVersion());
            }
        }
    }
}
