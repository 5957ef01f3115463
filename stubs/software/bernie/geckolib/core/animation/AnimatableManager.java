// Stand-in for software.bernie.geckolib.core.animation.AnimatableManager: written from how PriviTra calls it.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** What an animatable registers its controllers with. */
public class AnimatableManager<T extends GeoAnimatable> {
    /**
     * No add method, unlike GeckoLib.
     */
    public static class ControllerRegistrar {
    }
}
