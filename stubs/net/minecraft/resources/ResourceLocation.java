// Stand-in for net.minecraft.resources.ResourceLocation: written from how PriviTra calls it.
package net.minecraft.resources;

public class ResourceLocation {
}
