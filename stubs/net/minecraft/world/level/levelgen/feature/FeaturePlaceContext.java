// Stand-in for net.minecraft.world.level.levelgen.feature.FeaturePlaceContext: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen.feature;

public class FeaturePlaceContext {
}
