// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Targets the nearest living entity of the class within the follow range (creative players excepted). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    public final Class<T> targetType;
    public final int randomInterval;
    @Nullable public final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        // This stub checks every tick and ignores randomInterval, mustSee and mustReach; Minecraft
        // checks only at random intervals and can require line of sight.
        if (mob.m_9236_() == null) return false;
        LivingEntity current = mob.m_5448_();
        if (current != null && current.m_6084_()) return false;
        double range = mob.m_21051_(Attributes.f_22277_) != null ? mob.m_21133_(Attributes.f_22277_) : 16.0;
        // The box grows by the range on every axis here; Minecraft grows it only 4 blocks
        // vertically.
        AABB box = mob.m_20191_().m_82400_(range);
        List<T> found = mob.m_9236_().m_6443_(targetType, box, e -> e != mob && e.m_6084_()
                && !(e instanceof Player p && p.m_7500_()) && (selector == null || selector.test(e)));
        return !found.isEmpty();
    }

    @Override
    public void m_8056_() {
        double range = mob.m_21051_(Attributes.f_22277_) != null ? mob.m_21133_(Attributes.f_22277_) : 16.0;
        AABB box = mob.m_20191_().m_82400_(range);
        List<T> found = mob.m_9236_().m_6443_(targetType, box, e -> e != mob && e.m_6084_()
                && !(e instanceof Player p && p.m_7500_()) && (selector == null || selector.test(e)));
        found.stream().min(Comparator.comparingDouble(e -> dist2(e))).ifPresent(mob::m_6710_);
    }

    private double dist2(LivingEntity e) {
        double dx = e.m_20185_() - mob.m_20185_(), dy = e.m_20186_() - mob.m_20186_(), dz = e.m_20189_() - mob.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override public boolean m_8045_() { return false; }
}
