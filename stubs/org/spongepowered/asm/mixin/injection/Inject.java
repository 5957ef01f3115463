// Stand-in for org.spongepowered.asm.mixin.injection.Inject: written from how PriviTra calls it.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
}
