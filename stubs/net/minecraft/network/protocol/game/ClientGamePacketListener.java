// Stand-in for net.minecraft.network.protocol.game.ClientGamePacketListener: written from how PriviTra calls it.
package net.minecraft.network.protocol.game;

/** The client side of the game connection, which packets sent to the client are for. */
public interface ClientGamePacketListener {
}
