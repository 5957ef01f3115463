// Stand-in for software.bernie.geckolib.core.animation.AnimatableManager: written from how PriviTra calls it.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar {
    }
}
