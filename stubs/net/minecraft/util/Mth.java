// Stand-in for net.minecraft.util.Mth: written from how PriviTra calls it.
package net.minecraft.util;

public class Mth {
}
