/*
 * Runs glider logic once per player tick, in the END phase only. The main-hand glider gets the
 * full step of cooldown countdown, deploy delay, stamina drain and velocity shaping, and falls
 * back to recharge when shouldGlide is false; every other glider stack in the inventory only
 * recharges. Stamina, cooldown, deploy timer, wall-jump cooldown and boost ticks all live on the
 * stack through GliderItem's getters and setters, so each stack keeps its own meter.
 */
package com.privitra.event;

import com.privitra.item.GliderItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "privitra")
public class GliderHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        ItemStack mainHand = player.m_21205_();
        boolean holdingGlider = mainHand.m_41720_() instanceof GliderItem;

        // アクティブスロット: 完全ロジック
        if (holdingGlider) {
            tickActiveGlider(player, mainHand);
        }

        // 非アクティブスロット: パッシブリチャージのみ
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Reference comparison skips the exact stack already handled above, so the held glider
            // is not also regenerated in the same tick.
            if (stack == mainHand) continue;
            if (stack.m_41720_() instanceof GliderItem) {
                passiveRegen(stack);
            }
        }
    }

    private static void tickActiveGlider(Player player, ItemStack stack) {
        int cooldown = GliderItem.getCooldown(stack);

        // クールダウン中: HUDスタミナを割合ベースで表示しつつカウントダウン
        if (cooldown > 0) {
            int newCD = cooldown - 1;
            GliderItem.setCooldown(stack, newCD);
            // クールダウン進行に合わせてスタミナを割合で反映
            int recovered =
                    (int)((1.0f - newCD / (float) GliderItem.COOLDOWN_TICKS) * GliderItem.MAX_STAMINA);
            GliderItem.setStamina(stack, recovered);
            // Resetting the timer means that once the cooldown ends, gliding waits out the whole
            // deploy delay again.
            GliderItem.setDeployTimer(stack, 0);
            return;
        }

        boolean shouldGlide = !player.m_20096_()
                && !player.m_20069_()
                && !player.m_6047_();

        if (!shouldGlide) {
            GliderItem.setDeployTimer(stack, 0);
            // 滑空していないためパッシブリチャージ（2/tick）
            passiveRegen(stack);
            return;
        }

        // 展開待機（6tick）
        int timer = GliderItem.getDeployTimer(stack);
        // The timer rises by one per gliding tick and velocity is untouched until it reaches
        // DEPLOY_DELAY_TICKS; any tick where shouldGlide is false resets it to zero.
        if (timer < GliderItem.DEPLOY_DELAY_TICKS) {
            GliderItem.setDeployTimer(stack, timer + 1);
            return;
        }

        // スタミナ消費
        int stamina = GliderItem.getStamina(stack);
        if (stamina <= 0) {
            // Empty stamina starts a full cooldown instead of gliding, and the cooldown branch
            // above then refills stamina step by step.
            GliderItem.setCooldown(stack, GliderItem.COOLDOWN_TICKS);
            GliderItem.setDeployTimer(stack, 0);
            return;
        }
        GliderItem.setStamina(stack, stamina - 1);

        // 壁ジャンプ・ブーストのカウントダウン
        int wjCd = GliderItem.getWallJumpCD(stack);
        // These countdowns advance only here and in passiveRegen, so they stay frozen while the
        // held glider is cooling down or waiting to deploy.
        if (wjCd > 0) GliderItem.setWallJumpCD(stack, wjCd - 1);
        int boost = GliderItem.getBoostTicks(stack);
        boolean boosting = boost > 0;
        if (boosting) GliderItem.setBoostTicks(stack, boost - 1);

        Vec3 vel = player.m_20184_();

        // 落下速度を抑制
        double newY = Math.max(vel.f_82480_, GliderItem.DESCENT_SPEED);
        if (boosting) newY = vel.f_82480_; // ブースト中はフルコントロール

        // 水平：視線方向に加速
        Vec3 look = player.m_20154_();
        double lookHorizMag = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
        double horizX = vel.f_82479_, horizZ = vel.f_82481_;
        // The look vector is flattened and normalized so thrust does not depend on pitch; at a
        // horizontal length of 0.01 or less, no thrust is added, which avoids dividing by a
        // near-zero length.
        if (lookHorizMag > 0.01) {
            horizX += (look.f_82479_ / lookHorizMag) * GliderItem.THRUST;
            horizZ += (look.f_82481_ / lookHorizMag) * GliderItem.THRUST;
        }

        // 通常滑空の水平最大速度制限
        if (!boosting) {
            double horizSpeed = Math.sqrt(horizX * horizX + horizZ * horizZ);
            double maxSpeed = GliderItem.MAX_HORIZONTAL_SPEED;
            if (horizSpeed > maxSpeed) {
                // Scaling by maxSpeed / horizSpeed keeps the direction and clamps the length, e.g.
                // (0.6, 0.8) with a max of 0.5 becomes (0.3, 0.4).
                horizX = horizX / horizSpeed * maxSpeed;
                horizZ = horizZ / horizSpeed * maxSpeed;
            }
        }

        player.m_20334_(horizX, newY, horizZ);

        player.f_19789_ = 0f;
        player.m_183634_();
        if (player.m_20142_()) player.m_6858_(false);
    }

    // 非アクティブ/クールダウン中のスタミナリチャージ（2 スタミナ / tick）
    private static void passiveRegen(ItemStack stack) {
        // Unlike the held glider's cooldown branch, this path ticks the wall-jump and boost
        // countdowns before the cooldown check, so they keep advancing during cooldown.
        GliderItem.setDeployTimer(stack, 0);
        int wjCd = GliderItem.getWallJumpCD(stack);
        if (wjCd > 0) GliderItem.setWallJumpCD(stack, wjCd - 1);
        int boost = GliderItem.getBoostTicks(stack);
        if (boost > 0) GliderItem.setBoostTicks(stack, boost - 1);

        // クールダウンがある場合は消化
        int cooldown = GliderItem.getCooldown(stack);
        if (cooldown > 0) {
            int newCD = cooldown - 1;
            GliderItem.setCooldown(stack, newCD);
            int recovered =
                    (int)((1.0f - newCD / (float) GliderItem.COOLDOWN_TICKS) * GliderItem.MAX_STAMINA);
            GliderItem.setStamina(stack, recovered);
            return;
        }

        // スタミナリチャージ（上限 400）
        int stamina = GliderItem.getStamina(stack);
        // Math.min clamps the sum, so with REGEN_PER_TICK at 2 a stack at 399 ends at 400 rather
        // than 401.
        if (stamina < GliderItem.MAX_STAMINA) {
            GliderItem.setStamina(stack,
                    Math.min(stamina + GliderItem.REGEN_PER_TICK, GliderItem.MAX_STAMINA));
        }
    }
}
