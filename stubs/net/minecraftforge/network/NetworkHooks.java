// Stand-in for net.minecraftforge.network.NetworkHooks: written from how PriviTra calls it.
package net.minecraftforge.network;

public class NetworkHooks {
}
