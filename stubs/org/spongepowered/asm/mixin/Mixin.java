// Stand-in for org.spongepowered.asm.mixin.Mixin: written from how PriviTra calls it.
package org.spongepowered.asm.mixin;

public @interface Mixin {
}
