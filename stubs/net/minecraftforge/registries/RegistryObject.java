// Stand-in for net.minecraftforge.registries.RegistryObject: written from how PriviTra calls it.
package net.minecraftforge.registries;

public class RegistryObject {
}
