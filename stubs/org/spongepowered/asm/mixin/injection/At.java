// Stand-in for org.spongepowered.asm.mixin.injection.At: written from how PriviTra calls it.
package org.spongepowered.asm.mixin.injection;

public @interface At {
}
