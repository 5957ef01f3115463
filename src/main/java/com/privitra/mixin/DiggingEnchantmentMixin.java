/*
 * Hooks getMaxLevel on every DiggingEnchantment instance, but cancels with a fixed level only for
 * the one registered as Enchantments.f_44984_.
 */
package com.privitra.mixin;

import net.minecraft.world.item.enchantment.DiggingEnchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the maximum level of Efficiency to 7.
 */
@Mixin(DiggingEnchantment.class)
public class DiggingEnchantmentMixin {

    @Inject(method = "getMaxLevel", at = @At("HEAD"), cancellable = true)
    private void privitra$raiseEfficiencyMax(CallbackInfoReturnable<Integer> cir) {
        // This is a reference comparison, so every other instance falls through to the vanilla
        // getMaxLevel.
        if (((Object) this) == Enchantments.f_44984_) {
            cir.setReturnValue(7);
        }
    }
}
