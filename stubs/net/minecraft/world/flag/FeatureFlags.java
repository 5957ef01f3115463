// Stand-in for net.minecraft.world.flag.FeatureFlags: written from how PriviTra calls it.
package net.minecraft.world.flag;

public class FeatureFlags {
}
