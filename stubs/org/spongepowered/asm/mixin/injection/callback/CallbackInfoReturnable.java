// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable: written from how PriviTra calls it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable {
}
