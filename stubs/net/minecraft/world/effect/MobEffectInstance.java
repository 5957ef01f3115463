// Stand-in for net.minecraft.world.effect.MobEffectInstance: written from how PriviTra calls it.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
