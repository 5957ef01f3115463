// Stand-in for net.minecraft.world.level.levelgen.feature.Feature: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen.feature;

public class Feature {
}
