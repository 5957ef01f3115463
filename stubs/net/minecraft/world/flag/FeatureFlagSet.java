// Stand-in for net.minecraft.world.flag.FeatureFlagSet: a set of enabled feature flags.
package net.minecraft.world.flag;

import java.util.Set;

/**
 * Flags are kept as name strings, unlike the game's bitmask.
 */
public final class FeatureFlagSet {
    private final Set<String> flags;

    public FeatureFlagSet(Set<String> flags) {
        this.flags = Set.copyOf(flags);
    }

    @Override
    public boolean equals(Object o) { return o instanceof FeatureFlagSet f && f.flags.equals(flags); }

    @Override
    public int hashCode() { return flags.hashCode(); }

    @Override
    public String toString() { return "FeatureFlagSet" + flags; }
}
