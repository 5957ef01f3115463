/*
 * Container screen for the jetpack fuel menu: it draws the panel texture, a bottom-up fuel meter
 * scaled against JetpackItem.MAX_FUEL, and text giving tanks and seconds left. Both draw methods
 * read the fuel from the menu each frame, so the screen keeps no fuel state of its own.
 */
package com.privitra.client;

import com.privitra.item.JetpackItem;
import com.privitra.menu.JetpackFuelMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class JetpackFuelScreen extends AbstractContainerScreen<JetpackFuelMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("privitra", "textures/gui/jetpack_fuel.png");

    public JetpackFuelScreen(JetpackFuelMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 72;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        
        // Draw main background
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        
        // Fuel meter (simple filled meter)
        int fuel = this.f_97732_.getFuel();
        int maxFuel = JetpackItem.MAX_FUEL;
        // Float division keeps the fraction, and the int cast below floors it, so a half-full tank
        // gives 25 of the 50 rows.
        float fillPercent = (float)fuel / maxFuel;
        int meterHeight = (int)(50.0f * fillPercent);
        
        // An empty tank, or one below 1/50 of full, draws no rows.
        if (meterHeight > 0) {
            int meterX = x + 30;
            int meterY = y + 67;
            // Color gradient from red at the bottom to green at the top
            for (int i = 0; i < meterHeight; i++) {
                // The ratio is taken against the full 50 rows, not meterHeight, so a row's colour
                // depends only on its height: at row 25, red is 127 and green 202, with blue fixed
                // at 0x1E and full alpha.
                float ratio = i / 50.0f;
                int r = (int)(255 * (1.0f - ratio));
                int g = (int)(150 + 105 * ratio);
                int color = 0xFF000000 | (r << 16) | (g << 8) | 0x1E;
                // Each row is one pixel tall and 16 wide, stepping upward from y + 67.
                graphics.m_280509_(meterX, meterY - i, meterX + 16, meterY - i + 1, color);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // The status text comes after the superclass render, so it is drawn on top of it.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
        
        // Draw fuel status text
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        
        int fuel = this.f_97732_.getFuel();
        // Integer division drops partial buckets, and the seconds treat one fuel unit as one tick
        // at 20 ticks per second, so 300 fuel reads 15s.
        int buckets = fuel / JetpackItem.FUEL_PER_BUCKET;
        float seconds = fuel / 20.0f;
        
        graphics.m_280056_(this.f_96547_, String.format("§6%d/10 tanks", buckets), x + 100, y + 25, 0xFFFFFF, false);
        graphics.m_280056_(this.f_96547_, String.format("§e%.0fs remaining", seconds), x + 100, y + 37, 0xFFFFFF, false);
        
        graphics.m_280056_(this.f_96547_, "§7Insert gasoline", x + 100, y + 55, 0xFFFFFF, false);
        graphics.m_280056_(this.f_96547_, "§7bucket to refuel", x + 100, y + 65, 0xFFFFFF, false);
        
        // Draw labels
        graphics.m_280056_(this.f_96547_, "§lFUEL", x + 28, y + 17, 0xFF8800, false);
    }
}
