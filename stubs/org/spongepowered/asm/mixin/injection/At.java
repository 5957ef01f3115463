// Stand-in for org.spongepowered.asm.mixin.injection.At: where an injection goes (HEAD, RETURN, TAIL).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    /**
     * This stub lacks At's target, shift and ordinal attributes.
     */
    String value();
}
