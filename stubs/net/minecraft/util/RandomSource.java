// Stand-in for net.minecraft.util.RandomSource: written from how PriviTra calls it.
package net.minecraft.util;

public interface RandomSource {
}
