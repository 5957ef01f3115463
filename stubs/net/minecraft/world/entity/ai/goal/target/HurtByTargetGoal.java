// Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Targets whatever living entity last hurt the mob (unless of an ignored class). */
public class HurtByTargetGoal extends TargetGoal {
    public final List<Class<?>> toIgnoreDamage;
    private DamageSource handled;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = List.of(toIgnoreDamage);
    }

    @Override
    public boolean m_8036_() {
        DamageSource src = mob.m_21225_();
        if (src == null || src == handled || !(src.m_7639_() instanceof LivingEntity attacker)) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
        return attacker.m_6084_();
    }

    @Override
    public void m_8056_() {
        handled = mob.m_21225_();
        mob.m_6710_((LivingEntity) handled.m_7639_());
    }

    /**
     * Ends the goal after one tick in this stub; Minecraft's target goals keep running while the
     * target stays valid.
     */
    @Override public boolean m_8045_() { return false; }
}
