// Stand-in for net.minecraft.world.entity.ai.goal.Goal: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

/** A mob behaviour the GoalSelector starts, ticks and stops. The plain built-in goals never start. */
public abstract class Goal {
    /** canUse */
    public abstract boolean m_8036_();
    /** canContinueToUse */
    public boolean m_8045_() { return m_8036_(); }
    /** start */
    public void m_8056_() {}
    /** stop */
    public void m_8041_() {}
    /** tick */
    public void m_8037_() {}

    @Override
    public String toString() { return getClass().getSimpleName(); }
}
