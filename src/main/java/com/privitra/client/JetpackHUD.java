package com.privitra.client;

import com.privitra.item.JetpackItem;
import com.privitra.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Fuel gauge HUD for the Jetpack.
 * Renders a progress bar and bucket count when the player wears a jetpack.
 */
public class JetpackHUD {

    public static void render(GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        Player player = mc.f_91074_;
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        if (!chest.m_150930_(ModItems.JETPACK.get())) return;

        int fuel = JetpackItem.getFuel(chest);
        // Percent is fuel over 12000, so 6000 fuel fills half the bar; nothing clamps it, so fuel
        // above 12000 draws past the 60-pixel background.
        float percent = fuel / (float) JetpackItem.MAX_FUEL;
        // Integer division gives whole buckets only: 1199 fuel shows 0, and 12000 shows the "10"
        // the label assumes.
        int buckets = fuel / JetpackItem.FUEL_PER_BUCKET;

        // Bottom-left corner gauge
        int gx = 10, gy = screenHeight - 60;
        int barW = 60, barH = 6;

        // Background
        graphics.m_280509_(gx - 1, gy - 1, gx + barW + 1, gy + barH + 1, 0xAA000000);

        // Fill bar — colour shifts from blue toward cyan as fuel increases
        int fillW = (int) (barW * percent);
        // Skips the fill draw when the bar rounds down to zero width, e.g. under 200 fuel.
        if (fillW > 0) {
            int red = (int)(50 * (1 - percent));   // less red when more fuel
            int green = (int)(150 + 105 * percent); // more green when more fuel
            int blue = 255;
            // Packs opaque ARGB; at full fuel red is 0 and green is 255, giving 0xFF00FFFF.
            int colour = 0xFF000000 | (red << 16) | (green << 8) | blue;
            graphics.m_280509_(gx, gy, gx + fillW, gy + barH, colour);
        }

        // Label
        String label = String.format("JET: %d/10", buckets);
        // The label sits 10 pixels above the bar, the shadowed text drawn with the client font.
        graphics.m_280056_(mc.f_91062_, label, gx, gy - 10, 0x44CCFF, true);
    }
}
