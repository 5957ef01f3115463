// Stand-in for net.minecraftforge.network.NetworkRegistry: written from how PriviTra calls it.
package net.minecraftforge.network;

public class NetworkRegistry {
}
