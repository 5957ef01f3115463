// Stand-in for net.minecraft.network.protocol.Packet: written from how PriviTra calls it.
package net.minecraft.network.protocol;

/** A packet for a listener of type T; the host hands packets on in-process. */
public interface Packet<T> {
}
