// Stand-in for com.mojang.blaze3d.systems.RenderSystem: written from how PriviTra calls it.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

/** No GPU: keeps the render state the callers set and a log of the calls, in order. */
public class RenderSystem {
    public static boolean depthTest = true;
    public static boolean blend = false;
    public static float lineWidth = 1.0f;
    public static ShaderInstance shader;
    public static final List<String> calls = new ArrayList<>();

    public static void disableDepthTest() { depthTest = false; calls.add("disableDepthTest"); }

    public static void enableDepthTest() { depthTest = true; calls.add("enableDepthTest"); }

    public static void enableBlend() { blend = true; calls.add("enableBlend"); }

    public static void disableBlend() { blend = false; calls.add("disableBlend"); }

    public static void defaultBlendFunc() { calls.add("defaultBlendFunc"); }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
        calls.add("setShader " + shader);
    }

    public static void lineWidth(float width) { lineWidth = width; calls.add("lineWidth " + width); }
}
