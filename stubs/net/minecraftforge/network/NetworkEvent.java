// Stand-in for net.minecraftforge.network.NetworkEvent: written from how PriviTra calls it.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
    }
}
