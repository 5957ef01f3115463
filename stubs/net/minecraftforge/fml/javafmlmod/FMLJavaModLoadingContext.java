// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: written from how PriviTra calls it.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
