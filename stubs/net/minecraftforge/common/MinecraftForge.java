// Stand-in for net.minecraftforge.common.MinecraftForge: written from how PriviTra calls it.
package net.minecraftforge.common;

public class MinecraftForge {
}
