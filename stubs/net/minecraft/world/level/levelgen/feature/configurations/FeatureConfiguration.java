// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration: a feature's settings.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
