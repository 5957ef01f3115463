// Stand-in for net.minecraftforge.eventbus.api.SubscribeEvent: written from how PriviTra calls it.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    // A listener with receiveCanceled = false is skipped once an earlier listener cancels the event.
    boolean receiveCanceled() default false;
}
