// Stand-in for net.minecraft.world.item.ItemCooldowns: a player's per-item cooldowns (UltraFreezeItem sets one).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

// Cooldowns counted in the owner's ticks: m_41518_ (tick) advances the clock once per player tick.
public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>(); // item -> {start, end}
    private int tickCount;

    // addCooldown: the item cannot be used for this many ticks.
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
    }

    // isOnCooldown
    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0f) > 0.0f;
    }

    // getCooldownPercent: the part of the cooldown still left, 1 at its start and 0 when over.
    public float m_41521_(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0.0f;
        float total = c[1] - c[0];
        float left = c[1] - (tickCount + partialTicks);
        return total <= 0 ? 0.0f : Math.max(0.0f, Math.min(1.0f, left / total));
    }

    // tick: advances one tick and drops finished cooldowns.
    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(c -> c[1] <= tickCount);
    }
}
