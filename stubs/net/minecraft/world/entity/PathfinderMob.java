// Stand-in for net.minecraft.world.entity.PathfinderMob: written from how PriviTra calls it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob that walks about; the base of the monsters. */
public class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
