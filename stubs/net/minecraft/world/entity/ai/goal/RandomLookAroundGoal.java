// Stand-in for net.minecraft.world.entity.ai.goal.RandomLookAroundGoal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Record of an idle look-around goal; it does not start here. */
public class RandomLookAroundGoal extends Goal {
    public final Mob mob;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; }

    @Override public boolean m_8036_() { return false; }
}
