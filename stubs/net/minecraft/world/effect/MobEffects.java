// Stand-in for net.minecraft.world.effect.MobEffects: written from how PriviTra calls it.
package net.minecraft.world.effect;

/** Distinct effect instances, named as the freezer's callers use them. */
public class MobEffects {
    /** slowness */
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    /** blindness */
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    /** weakness */
    public static final MobEffect f_19613_ = new MobEffect("weakness");
}
