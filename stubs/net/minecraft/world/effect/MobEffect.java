// Stand-in for net.minecraft.world.effect.MobEffect: written from how PriviTra calls it.
package net.minecraft.world.effect;

/** A status effect kind, known by its name. */
public class MobEffect {
    private final String name;

    public MobEffect(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
