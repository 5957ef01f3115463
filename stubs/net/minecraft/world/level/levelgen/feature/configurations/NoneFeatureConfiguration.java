// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration {
}
