// Stand-in for net.minecraftforge.registries.ForgeRegistries: written from how PriviTra calls it.
package net.minecraftforge.registries;

public class ForgeRegistries {
}
