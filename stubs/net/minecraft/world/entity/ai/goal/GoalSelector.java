// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** The goals of a mob by priority; each tick starts usable goals and ticks running ones. */
public class GoalSelector {
    public record Entry(int priority, Goal goal) {}

    private final List<Entry> entries = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) { entries.add(new Entry(priority, goal)); }

    /** tick */
    public void m_25373_() {
        for (Goal g : new ArrayList<>(running)) {
            if (!g.m_8045_()) { running.remove(g); g.m_8041_(); }
        }
        List<Entry> sorted = new ArrayList<>(entries);
        sorted.sort((a, b) -> Integer.compare(a.priority(), b.priority()));
        // There are no flag locks: every usable goal runs at once, unlike vanilla.
        for (Entry e : sorted) {
            if (!running.contains(e.goal()) && e.goal().m_8036_()) {
                running.add(e.goal());
                e.goal().m_8056_();
            }
        }
        for (Goal g : running) g.m_8037_();
    }
}
