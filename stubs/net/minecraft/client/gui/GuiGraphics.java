// Stand-in for net.minecraft.client.gui.GuiGraphics: written from how PriviTra calls it.
package net.minecraft.client.gui;

public class GuiGraphics {
}
