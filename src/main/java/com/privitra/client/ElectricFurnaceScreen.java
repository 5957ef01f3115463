/*
 * Draws the electric furnace menu: the panel texture centred on screen, a flame gauge scaled from
 * the menu's charge, and an arrow scaled from its progress. Both gauges are copied from the
 * texture area at u 176, to the right of the panel.
 */
package com.privitra.client;

import com.privitra.menu.ElectricFurnaceMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ElectricFurnaceScreen extends AbstractContainerScreen<ElectricFurnaceMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("privitra", "textures/gui/electric_furnace.png");

    public ElectricFurnaceScreen(ElectricFurnaceMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        int x = (f_96543_ - f_97726_) / 2, y = (f_96544_ - f_97727_) / 2;
        g.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

        int charge = f_97732_.getCharge();
        if (charge > 0) {
            // 绘制从下往上上涨的火焰
            int flameH = (int) (14.0f * charge / 100.0f);
            g.m_280218_(TEXTURE, x + 56, y + 36 + 14 - flameH, 176, 14 - flameH, 14, flameH);
        }

        int progress = f_97732_.getProgress();
        if (progress > 0) {
            // Progress is scaled against 20, so progress 10 gives an arrow 12 px wide out of 24.
            int arrowW = (int) (24.0f * progress / 20.0f);
            g.m_280218_(TEXTURE, x + 79, y + 34, 176, 14, arrowW, 17);
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        m_280072_(g, mx, my);
    }
}
