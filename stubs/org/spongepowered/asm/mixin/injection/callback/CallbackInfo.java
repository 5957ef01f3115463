// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfo: written from how PriviTra calls it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
}
