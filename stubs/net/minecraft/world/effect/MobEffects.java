// Stand-in for net.minecraft.world.effect.MobEffects: written from how PriviTra calls it.
package net.minecraft.world.effect;

public class MobEffects {
}
