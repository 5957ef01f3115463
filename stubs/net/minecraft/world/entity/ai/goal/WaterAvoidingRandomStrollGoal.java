// Stand-in for net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Record of a wandering goal; it does not start here. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    public final PathfinderMob mob;
    public final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    @Override public boolean m_8036_() { return false; }
}
