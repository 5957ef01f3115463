// Stand-in for net.minecraftforge.network.simple.SimpleChannel: written from how PriviTra calls it.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}
