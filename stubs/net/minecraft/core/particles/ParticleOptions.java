// Stand-in for net.minecraft.core.particles.ParticleOptions: written from how PriviTra calls it.
package net.minecraft.core.particles;

/** What ServerLevel.m_8767_ (sendParticles) is given. */
public interface ParticleOptions {
}
