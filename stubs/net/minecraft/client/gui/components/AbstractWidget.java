// Stand-in for net.minecraft.client.gui.components.AbstractWidget: a positioned, clickable widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
    public int f_93620_, f_93621_;      // x, y
    protected int f_93618_, f_93619_;   // width, height
    public boolean f_93623_ = true;     // active
    public boolean f_93624_ = true;     // visible
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    // setMessage
    public void m_93666_(Component message) { this.message = message; }

    // getMessage
    public Component m_6035_() { return message; }

    /**
     * The hover test here ignores f_93623_, so it holds for inactive widgets; Minecraft's
     * isMouseOver also requires the widget to be active.
     */
    public boolean m_5953_(double mx, double my) {  // isMouseOver
        return f_93624_ && mx >= f_93620_ && my >= f_93621_ && mx < f_93620_ + f_93618_ && my < f_93621_ + f_93619_;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    // renderWidget
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    // onClick
    public void m_5716_(double mouseX, double mouseY) {
    }
}
