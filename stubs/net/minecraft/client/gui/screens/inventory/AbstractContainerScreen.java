// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: written from how PriviTra calls it.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen over a container menu: a centred image, its background, labels and widgets. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;                   // menu
    protected final Inventory playerInventory;
    protected final Component f_169604_;          // playerInventoryTitle
    protected int f_97726_ = 176;                 // imageWidth
    protected int f_97727_ = 166;                 // imageHeight
    protected int f_97728_ = 8, f_97729_ = 6;     // titleLabelX, titleLabelY
    protected int f_97730_ = 8;                   // inventoryLabelX
    protected int f_97731_;                       // inventoryLabelY
    protected int f_97735_, f_97736_;             // leftPos, topPos

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventory = playerInventory;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97731_ = f_97727_ - 94;
    }

    // init: centres the image
    @Override
    protected void m_7856_() {
        this.f_97735_ = (f_96543_ - f_97726_) / 2;
        this.f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    // renderBg
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    // renderLabels: title and inventory title, relative to the image corner
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    // render: background, widgets, then labels translated to the image corner
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws no slots, slot highlight or carried item; Minecraft draws those between the
        // widgets and the labels.
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(f_97735_, f_97736_, 0);
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    // renderTooltip: no slot is tracked under the mouse here, so there is nothing to show
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
