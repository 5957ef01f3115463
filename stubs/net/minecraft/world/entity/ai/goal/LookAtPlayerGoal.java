// Stand-in for net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Record of a look-at goal; it does not start here. */
public class LookAtPlayerGoal extends Goal {
    public final Mob mob;
    public final Class<? extends LivingEntity> lookAtType;
    public final float lookDistance;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    /**
     * Vanilla may start it when a player is near.
     */
    @Override public boolean m_8036_() { return false; }
}
