// Stand-in for software.bernie.geckolib.util.GeckoLibUtil: written from how PriviTra calls it.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // GeckoLib picks singleton or instanced caches.
        return new AnimatableInstanceCache(animatable);
    }
}
