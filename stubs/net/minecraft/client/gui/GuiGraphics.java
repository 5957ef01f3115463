// Stand-in for net.minecraft.client.gui.GuiGraphics: written from how PriviTra calls it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector4f;

/**
 * Records every draw call (fills, blits with their texture, text, items, tooltips) in
 * {@link #drawn}, positions already moved by the pose (m_280168_).
 */
public class GuiGraphics {
    public enum Kind { FILL, BLIT, TEXT, ITEM, ITEM_DECORATIONS, TOOLTIP }

    /** One draw. Unused fields are 0/null; for FILL x,y,w,h is the rectangle, for TEXT w is its width. */
    public record Drawn(Kind kind, int x, int y, int w, int h, int u, int v, int color,
                        ResourceLocation texture, String text, boolean shadow, ItemStack stack) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width, height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public GuiGraphics() {
        this(427, 240);
    }

    // pose
    public PoseStack m_280168_() { return pose; }

    private int tx(int x, int y) {
        return Math.round(pose.m_85850_().m_252922_().transform(new Vector4f(x, y, 0, 1)).x());
    }

    private int ty(int x, int y) {
        return Math.round(pose.m_85850_().m_252922_().transform(new Vector4f(x, y, 0, 1)).y());
    }

    private void add(Kind kind, int x, int y, int w, int h, int u, int v, int color,
                     ResourceLocation texture, String text, boolean shadow, ItemStack stack) {
        // Only x,y pass through the pose; w and h stay unscaled, unlike the game, which transforms
        // every vertex.
        drawn.add(new Drawn(kind, tx(x, y), ty(x, y), w, h, u, v, color, texture, text, shadow, stack));
    }

    // fill: corners (x1,y1)-(x2,y2), ARGB colour
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2);
        add(Kind.FILL, minX, minY, Math.abs(x2 - x1), Math.abs(y2 - y1), 0, 0, color, null, null, false, null);
    }

    // blit: a w x h region of the texture from (u,v), drawn at (x,y)
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        add(Kind.BLIT, x, y, w, h, u, v, 0, texture, null, false, null);
    }

    // drawString(font, text, x, y, colour, shadow): returns the x after the text
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        int w = font.m_92895_(text);
        add(Kind.TEXT, x, y, w, font.f_92710_, 0, 0, color, null, text, shadow, null);
        return x + w + (shadow ? 1 : 0);
    }

    // drawString of a component
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    // drawCenteredString: centred on x
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true);
    }

    // renderTooltip(font, text, mouseX, mouseY)
    public void m_280557_(Font font, Component text, int x, int y) {
        String s = text.getString();
        add(Kind.TOOLTIP, x, y, font.m_92895_(s), font.f_92710_, 0, 0, 0, null, s, false, null);
    }

    // renderItem: a 16x16 item icon
    public void m_280480_(ItemStack stack, int x, int y) {
        // Recorded even for an empty stack, which the game skips.
        add(Kind.ITEM, x, y, 16, 16, 0, 0, 0, null, null, false, stack);
    }

    // renderItemDecorations: count and bars of the stack drawn over its icon
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Always recorded, though the game draws nothing for an empty stack.
        add(Kind.ITEM_DECORATIONS, x, y, 16, 16, 0, 0, 0, null, null, false, stack);
    }

    /** All text drawn (strings and tooltips), in order. */
    public List<String> texts() {
        return drawn.stream().filter(d -> d.text() != null).map(Drawn::text).toList();
    }
}
