// Stand-in for net.minecraft.sounds.SoundEvents: written from how PriviTra calls it.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Distinct sounds, each named by its field. */
public class SoundEvents {
    public static final SoundEvent f_11677_ = of("f_11677_");
    public static final SoundEvent f_11781_ = of("f_11781_");
    public static final SoundEvent f_11784_ = of("f_11784_");
    public static final SoundEvent f_11857_ = of("f_11857_");
    public static final SoundEvent f_11936_ = of("f_11936_");
    public static final SoundEvent f_11983_ = of("f_11983_");
    public static final SoundEvent f_144204_ = of("f_144204_");

    private static SoundEvent of(String field) {
        // Uses field names, not real sound ids.
        return new SoundEvent(new ResourceLocation("minecraft", field));
    }
}
