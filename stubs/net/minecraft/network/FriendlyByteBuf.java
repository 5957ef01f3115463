// Stand-in for net.minecraft.network.FriendlyByteBuf: written from how PriviTra calls it.
package net.minecraft.network;

public class FriendlyByteBuf {
}
