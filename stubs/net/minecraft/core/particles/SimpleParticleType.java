// Stand-in for net.minecraft.core.particles.SimpleParticleType: written from how PriviTra calls it.
package net.minecraft.core.particles;

/** A particle type without extra options; named by its ParticleTypes field. */
public class SimpleParticleType implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SimpleParticleType[" + name + "]";
    }
}
