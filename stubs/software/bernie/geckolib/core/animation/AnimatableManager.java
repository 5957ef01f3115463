// Stand-in for software.bernie.geckolib.core.animation.AnimatableManager: written from how PriviTra calls it.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Holds the controllers its animatable registered when the manager was made. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final ControllerRegistrar registrar = new ControllerRegistrar();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(registrar);
    }

    public List<Object> getControllers() {
        return registrar.controllers;
    }

    public static class ControllerRegistrar {
        final List<Object> controllers = new ArrayList<>();

        public ControllerRegistrar add(Object... controllers) {
            this.controllers.addAll(List.of(controllers));
            return this;
        }
    }
}
