/*
 * Creates the mod's single network channel and registers its four packet types on it, binding each
 * class to its encode, decode and handle methods. register must run before any of these packets is
 * sent or received.
 */
package com.privitra.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String VERSION = "1";

    /**
     * Both sides accept a peer only when its protocol string equals VERSION, so changing it makes
     * older clients and servers refuse each other.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("privitra", "main"),
            () -> VERSION,
            version -> VERSION.equals(version),
            version -> VERSION.equals(version)
    );

    public static void register() {
        // Discriminators come from this counter in call order, so both sides must register the
        // same packets in the same order.
        int id = 0;
        CHANNEL.registerMessage(id++, ChargeFlamethrowerPacket.class,
                ChargeFlamethrowerPacket::encode,
                ChargeFlamethrowerPacket::decode,
                ChargeFlamethrowerPacket::handle);
        CHANNEL.registerMessage(id++, CraftWeaponPacket.class,
                CraftWeaponPacket::encode,
                CraftWeaponPacket::decode,
                CraftWeaponPacket::handle);
        CHANNEL.registerMessage(id++, JetpackJumpPacket.class,
                JetpackJumpPacket::encode,
                JetpackJumpPacket::decode,
                JetpackJumpPacket::handle);
        CHANNEL.registerMessage(id++, GliderWallJumpPacket.class,
                GliderWallJumpPacket::encode,
                GliderWallJumpPacket::decode,
                GliderWallJumpPacket::handle);
    }
}
