// Stand-in for net.minecraft.client.Minecraft: written from how PriviTra calls it.
package net.minecraft.client;

public class Minecraft {
}
