// Stand-in for software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache: written from how PriviTra calls it.
package software.bernie.geckolib.core.animatable.instance;

public interface AnimatableInstanceCache {
}
