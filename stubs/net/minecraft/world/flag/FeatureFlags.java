// Stand-in for net.minecraft.world.flag.FeatureFlags: the known feature-flag sets.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    /** VANILLA_SET: the flags of the base game */
    public static final FeatureFlagSet f_244332_ = new FeatureFlagSet(Set.of("minecraft:vanilla"));
}
