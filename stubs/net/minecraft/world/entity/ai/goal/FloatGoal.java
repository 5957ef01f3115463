// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Keeps the mob swimming up while in water. */
public class FloatGoal extends Goal {
    public final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; }

    @Override public boolean m_8036_() { return mob.m_20069_(); }

    @Override
    public void m_8037_() {
        // Vanilla makes the mob jump instead.
        mob.m_20334_(mob.m_20184_().f_82479_, Math.max(mob.m_20184_().f_82480_, 0.04), mob.m_20184_().f_82481_);
    }
}
