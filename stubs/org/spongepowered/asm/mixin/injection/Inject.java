// Stand-in for org.spongepowered.asm.mixin.injection.Inject: a handler called at a point of a target method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    /**
     * This stub lacks Inject's locals, require and remap attributes.
     */
    String[] method();

    At[] at();

    boolean cancellable() default false;
}
