// Stand-in for net.minecraft.core.Direction: written from how PriviTra calls it.
package net.minecraft.core;

public enum Direction {
}
