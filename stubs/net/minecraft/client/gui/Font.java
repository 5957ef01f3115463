// Stand-in for net.minecraft.client.gui.Font: fixed-width text metrics (6 px a glyph, 9 px a line).
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;  // lineHeight

    // width: formatting codes (§x) take no room
    public int m_92895_(String text) {
        return 6 * stripFormatting(text).length();
    }

    public static String stripFormatting(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            sb.append(c);
        }
        return sb.toString();
    }
}
