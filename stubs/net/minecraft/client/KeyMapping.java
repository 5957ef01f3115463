// Stand-in for net.minecraft.client.KeyMapping: written from how PriviTra calls it.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

/** A named key binding: counts presses until consumed and tracks whether it is held. */
public class KeyMapping {
    /** Every mapping created, by name. */
    public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.m_84895_(keyCode);
        this.category = category;
        ALL.put(name, this);
    }

    // consumeClick: true once per press not yet consumed
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Host/tests: one press and release of the key. */
    public void click() {
        clickCount++;
    }

    @Override
    public String toString() {
        return name + "(" + key + ", " + category + ")";
    }
}
