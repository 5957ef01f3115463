// Stand-in for net.minecraft.util.valueproviders.UniformInt: written from how PriviTra calls it.
package net.minecraft.util.valueproviders;

public class UniformInt {
}
