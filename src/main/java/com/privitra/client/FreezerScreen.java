/*
 * Renders the freezer menu with a mode toggle button, a gradient energy meter drawn row by row, a
 * progress bar while active, and status and parameter text. Every value is read from the menu on
 * each frame. The button label, bars and text therefore follow whatever charge, mode and activity
 * the menu currently reports.
 */
package com.privitra.client;

import com.privitra.block.entity.FreezerBlockEntity;
import com.privitra.menu.FreezerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FreezerScreen extends AbstractContainerScreen<FreezerMenu> {
    private static final ResourceLocation TEXTURE =
        new ResourceLocation("privitra", "textures/gui/freezer.png");

    private Button modeButton;

    public FreezerScreen(FreezerMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // The 176 by 166 size is what init and both draw methods use to centre the panel. f_97731_
        // is derived from the 166 height, giving 72.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // Clicking passes the menu's f_38840_ and id 0 to m_105208_. The label is not changed
        // here; it is refreshed from the menu's mode on each background draw.
        modeButton = Button.m_253074_(getModeText(), btn -> {
            if (f_96541_ != null && f_96541_.f_91074_ != null) {
                f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, 0);
            }
        }).m_252987_(x + 82, y + 17, 48, 14).m_253136_();
        m_142416_(modeButton);
    }

    private Component getModeText() {
        if (f_97732_.getMode() == FreezerBlockEntity.MODE_ULTRA) return Component.m_237113_("§b§lULTRA");
        return Component.m_237113_("§aNORMAL");
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        int x = (f_96543_ - f_97726_) / 2, y = (f_96544_ - f_97727_) / 2;
        g.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

        // Energy bar
        int charge = f_97732_.getCharge();
        // Charge maps onto a 50 px meter, so charge 100 fills all 50 rows and charge 30 fills 15.
        int meterHeight = (int) (50.0f * charge / 100.0f);
        if (meterHeight > 0) {
            int barX = x + 55, barBottom = y + 67;
            boolean ultra = (f_97732_.getMode() == FreezerBlockEntity.MODE_ULTRA);
            for (int i = 0; i < meterHeight; i++) {
                // Each one-pixel row gets its own colour from its height, with ratio i/50. At i
                // 25, normal mode gives r 25, g 217, b 167, and ultra gives r 50, g 202, b 255.
                float ratio = i / 50.0f;
                int r, gr, b;
                if (ultra) {
                    r = (int)(0 + 100 * ratio);
                    gr = (int)(150 + 105 * ratio);
                    b = 255;
                } else {
                    r = (int)(0 + 50 * ratio);
                    gr = (int)(180 * (1 - ratio) + 255 * ratio);
                    b = (int)(80 + 175 * ratio);
                }
                int color = 0xFF000000 | (r << 16) | (gr << 8) | b;
                g.m_280509_(barX, barBottom - i, barX + 18, barBottom - i + 1, color);
            }
        }

        // Progress bar
        if (f_97732_.isActive()) {
            int activeTicks = f_97732_.getActiveTicks();
            // activeTicks is scaled against 100 onto 30 px, so 50 ticks draws a 15 px bar.
            int progressWidth = (int) (30f * activeTicks / 100.0f);
            int progressColor = (f_97732_.getMode() == FreezerBlockEntity.MODE_ULTRA) ? 0xFF4488FF : 0xFF44CCFF;
            g.m_280509_(x + 82, y + 36, x + 82 + progressWidth, y + 44, progressColor);
        }

        // 更新按钮文字
        if (modeButton != null) {
            modeButton.m_93666_(getModeText());
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        m_280072_(g, mx, my);

        // 蓄能条 tooltip
        int x = (f_96543_ - f_97726_) / 2, y = (f_96544_ - f_97727_) / 2;
        // The hover box spans x+55 to x+73 and y+17 to y+67. This matches the meter's 18 px width
        // and its full 50 px height above barBottom.
        if (mx >= x + 55 && mx <= x + 73 && my >= y + 17 && my <= y + 67) {
            g.m_280557_(this.f_96547_, Component.m_237113_(f_97732_.getCharge() + "%"), mx, my);
        }

        // 状态文字
        boolean ultra = (f_97732_.getMode() == FreezerBlockEntity.MODE_ULTRA);
        // READY needs charge of at least 50 in normal mode and 100 in ultra. ACTIVE is checked
        // first and takes priority over both.
        int requiredCharge = ultra ? 100 : 50;
        if (f_97732_.isActive()) {
            g.m_280056_(this.f_96547_, "§bACTIVE", x + 82, y + 50, 0xFFFFFF, false);
        } else if (f_97732_.getCharge() >= requiredCharge) {
            g.m_280056_(this.f_96547_, "§aREADY", x + 82, y + 50, 0xFFFFFF, false);
        } else {
            g.m_280056_(this.f_96547_, "§7STANDBY", x + 82, y + 50, 0xFFFFFF, false);
        }
        // 参数信息
        String modeInfo = ultra ? "§bR:30 DMG:30❤" : "§aR:20 DMG:2.5❤";
        g.m_280056_(this.f_96547_, modeInfo, x + 82, y + 62, 0xFFFFFF, false);
    }
}
