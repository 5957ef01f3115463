// Stand-in for net.minecraft.core.particles.ParticleTypes: written from how PriviTra calls it.
package net.minecraft.core.particles;

/** Distinct particle types, each named by its field. */
public class ParticleTypes {
    /**
     * Each is a plain named object registered nowhere, unlike Minecraft's entries in the particle
     * type registry.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("f_123744_");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("f_123745_");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("f_123755_");
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("f_123756_");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("f_123762_");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("f_123796_");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("f_123810_");
    public static final SimpleParticleType f_175821_ = new SimpleParticleType("f_175821_");
    public static final SimpleParticleType f_175834_ = new SimpleParticleType("f_175834_");
}
