// Stand-in for net.minecraft.resources.ResourceKey: written from how PriviTra calls it.
package net.minecraft.resources;

public class ResourceKey {
}
