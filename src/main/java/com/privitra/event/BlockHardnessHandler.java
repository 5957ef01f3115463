/*
 * Slows block breaking at or below Y=0 by scaling the original break speed with a depth-based
 * multiplier, using the target block's Y when the event has a position and the player's position
 * otherwise.
 */
package com.privitra.event;

import net.minecraft.core.BlockPos;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "privitra")
public class BlockHardnessHandler {

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        // 破壊対象ブロックのY（不明な場合はプレイヤー位置）で判定
        double y = event.getPosition()
                .orElse(event.getEntity().m_20183_()).m_123342_();

        if (y > 0) return;

        float multiplier = getSpeedMultiplier(y);
        if (multiplier < 1.0f) {
            event.setNewSpeed(event.getOriginalSpeed() * multiplier);
        }
    }

    private static float getSpeedMultiplier(double y) {
        // Upper bounds are exclusive: y=-200 gives 0.8, y=-500 gives 0.6, and y=-800 or lower
        // gives 0.3.
        if (y > -200) return 1.0f;
        if (y > -400) return 0.8f;
        if (y > -600) return 0.6f;
        if (y > -800) return 0.4f;
        return 0.3f;
    }
}
