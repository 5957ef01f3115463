// Stand-in for software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache: written from how PriviTra calls it.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** One animation manager per instance id of its animatable, made on first request. */
public class AnimatableInstanceCache {
    /**
     * Keeps no managers, unlike GeckoLib.
     */
    protected final GeoAnimatable animatable;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }
}
