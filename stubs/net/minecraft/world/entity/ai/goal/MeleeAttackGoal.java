// Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Walks straight at the target and hits it when in reach, at most once every 20 ticks. */
public class MeleeAttackGoal extends Goal {
    public final PathfinderMob mob;
    public final double speedModifier;
    public final boolean followingTargetEvenIfNotSeen;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_();
    }

    @Override public void m_8056_() { cooldown = 0; }

    @Override
    public void m_8037_() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        double dx = t.m_20185_() - mob.m_20185_(), dz = t.m_20189_() - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist > 1.0e-3) {
            mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f);
            double speed = 0.1 * speedModifier;
            // Here the mob is pushed straight at the target with no pathfinding, unlike Minecraft,
            // which moves it along a navigation path.
            mob.m_20334_(dx / dist * speed, mob.m_20184_().f_82480_, dz / dist * speed);
        }
        if (cooldown > 0) cooldown--;
        double reach = mob.m_20205_() * 2.0 * mob.m_20205_() * 2.0 + t.m_20205_();
        double dy = t.m_20186_() - mob.m_20186_();
        if (cooldown <= 0 && dx * dx + dy * dy + dz * dz <= reach) {
            cooldown = 20;
            mob.m_7327_(t);
        }
    }
}
