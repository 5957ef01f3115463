/*
 * Draws a fuel bar and a countdown for the local player's flamethrower, taken from the main hand
 * first and the off hand otherwise. A charge prompt appears once fuel reaches zero. The fuel comes
 * from the item's "Fuel" tag value, and 1200 counts as a full bar.
 */
package com.privitra.client;

import com.privitra.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FlamethrowerHUD {

    public static void render(GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        Player player = mc.f_91074_;
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        ItemStack flamethrower = null;
        // When both hands hold a flamethrower, the main hand's fuel is the one shown.
        if (mainHand.m_150930_(ModItems.FLAMETHROWER.get())) {
            flamethrower = mainHand;
        } else if (offHand.m_150930_(ModItems.FLAMETHROWER.get())) {
            flamethrower = offHand;
        }

        if (flamethrower == null) return;

        int fuel = flamethrower.m_41784_().m_128451_("Fuel");
        float ratio = fuel / 1200.0f;

        int barX = 10;
        int barY = screenHeight - 40;
        int barWidth = 60;
        int barHeight = 6;

        // 背景
        graphics.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, 0xAA000000);

        // 燃料条
        int filledWidth = (int) (barWidth * ratio);
        if (filledWidth > 0) {
            int r = 255;
            int g = (int) (180 * ratio);
            int b = 0;
            int color = 0xFF000000 | (r << 16) | (g << 8) | b;
            graphics.m_280509_(barX, barY, barX + filledWidth, barY + barHeight, color);
        }

        // 文字
        String fuelText = String.format("FUEL: %.0fs", fuel / 20f);
        graphics.m_280056_(mc.f_91062_, fuelText, barX, barY - 10, 0xFFCC00, true);

        // 充能提示
        if (fuel <= 0) {
            graphics.m_280056_(mc.f_91062_, "§c[Y] to charge", barX, barY + 10, 0xFFFFFF, true);
        }
    }
}
