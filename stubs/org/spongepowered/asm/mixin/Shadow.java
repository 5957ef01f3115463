// Stand-in for org.spongepowered.asm.mixin.Shadow: written from how PriviTra calls it.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
