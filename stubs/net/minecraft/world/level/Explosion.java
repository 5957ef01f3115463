// Stand-in for net.minecraft.world.level.Explosion: one explosion a level ran (recorded for readers).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

/**
 * Only stores its arguments; the game's Explosion itself finds affected blocks and damages
 * entities.
 */
public class Explosion {
    public final Entity source;
    public final double x, y, z;
    public final float power;
    public final boolean fire;
    public final Level.ExplosionInteraction interaction;
    /** number of blocks this explosion removed */
    public int blocksRemoved;

    public Explosion(Entity source, double x, double y, double z, float power, boolean fire,
                     Level.ExplosionInteraction interaction) {
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.fire = fire;
        this.interaction = interaction;
    }

    @Override
    public String toString() {
        return "Explosion[" + x + ", " + y + ", " + z + " power=" + power + " " + interaction + "]";
    }
}
