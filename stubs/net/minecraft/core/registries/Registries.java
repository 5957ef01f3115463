// Stand-in for net.minecraft.core.registries.Registries: written from how PriviTra calls it.
package net.minecraft.core.registries;

public class Registries {
}
