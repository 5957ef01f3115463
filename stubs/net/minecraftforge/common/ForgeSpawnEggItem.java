// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem: written from how PriviTra calls it.
package net.minecraftforge.common;

public class ForgeSpawnEggItem {
}
