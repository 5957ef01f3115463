// Stand-in for net.minecraft.world.damagesource.DamageSource: written from how PriviTra calls it.
package net.minecraft.world.damagesource;

public class DamageSource {
}
