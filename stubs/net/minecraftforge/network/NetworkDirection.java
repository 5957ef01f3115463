// Stand-in for net.minecraftforge.network.NetworkDirection: which way an in-process packet travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
