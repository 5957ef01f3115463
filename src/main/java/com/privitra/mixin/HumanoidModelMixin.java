/*
 * On the client, after the humanoid model has posed its limbs for a frame, replaces the arm and
 * leg rotations with a fixed glider pose. This happens only for a player whose m_21205_ stack is a
 * GliderItem, who is off the ground and whose glider is deployed. If any check fails, the vanilla
 * pose stays untouched.
 */
package com.privitra.mixin;

import com.privitra.item.GliderItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin {

    @Shadow public ModelPart f_102812_; // leftArm
    @Shadow public ModelPart f_102811_; // rightArm
    @Shadow public ModelPart f_102814_; // leftLeg
    @Shadow public ModelPart f_102813_; // rightLeg

    /**
     * Injecting at TAIL lets these assignments overwrite the rotations vanilla setupAnim just
     * computed for walking and swinging. At HEAD, vanilla would overwrite them instead.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V",
            at = @At("TAIL"))
    private void privitra$gliderPose(
            LivingEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {

        if (!(entity instanceof Player player)) return;
        if (!(player.m_21205_().m_41720_() instanceof GliderItem)) return;
        if (player.m_20096_()) return; // on ground, skip pose
        if (!GliderItem.isDeployed(player)) return;

        // Arms: raised straight up, holding the glider
        float armPitch = -3.14F;

        f_102812_.f_104203_ = armPitch;
        f_102812_.f_104204_ = 0.0F; // no yaw inward
        f_102812_.f_104205_ = 0.0F;

        f_102811_.f_104203_ = armPitch;
        f_102811_.f_104204_ = 0.0F;
        f_102811_.f_104205_ = 0.0F;

        // Legs: hanging straight down
        f_102814_.f_104203_ = 0.0F;
        // All three rotation axes are set on each limb, so no leftover swing or sway from the
        // vanilla animation shows through the pose.
        f_102814_.f_104204_ = 0.0F;
        f_102814_.f_104205_ = 0.0F;

        f_102813_.f_104203_ = 0.0F;
        f_102813_.f_104204_ = 0.0F;
        f_102813_.f_104205_ = 0.0F;
    }
}
