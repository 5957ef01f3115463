// Stand-in for net.minecraft.core.particles.ParticleTypes: written from how PriviTra calls it.
package net.minecraft.core.particles;

public class ParticleTypes {
}
