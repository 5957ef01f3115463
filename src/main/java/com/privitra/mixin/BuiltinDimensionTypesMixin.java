/*
 * Replaces the values returned by DimensionType's minY and height with fixed numbers for any
 * dimension type whose shadowed flags pass isOverworld. Other types keep their vanilla values.
 */
package com.privitra.mixin;

import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DimensionType.class)
public abstract class BuiltinDimensionTypesMixin {

    @Shadow public abstract boolean f_223549_();

    @Shadow public abstract boolean f_63858_();

    @Shadow public abstract boolean f_63862_();

    @Shadow public abstract boolean f_63856_();

    /**
     * Both injections use this same test, so a type gets both overrides or neither. The test is
     * true only when f_223549_, f_63858_ and f_63862_ are true and f_63856_ is false.
     */
    private boolean isOverworld() {
        return f_223549_()
                && f_63858_()
                && f_63862_()
                && !f_63856_();
    }

    @Inject(method = "minY", at = @At("HEAD"), cancellable = true)
    private void privitra$modifyMinY(CallbackInfoReturnable<Integer> cir) {
        if (isOverworld()) {
            cir.setReturnValue(-1008);
        }
    }

    @Inject(method = "height", at = @At("HEAD"), cancellable = true)
    private void privitra$modifyHeight(CallbackInfoReturnable<Integer> cir) {
        if (isOverworld()) {
            cir.setReturnValue(1328); // -1008 to 320 = 1328 blocks
        }
    }
}
