// Stand-in for net.minecraft.client.renderer.RenderType: written from how PriviTra calls it.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** A named render type, optionally bound to a texture; one instance per (name, texture). */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new HashMap<>();

    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    private static RenderType of(String name, ResourceLocation texture) {
        return TYPES.computeIfAbsent(name + "|" + texture, k -> new RenderType(name, texture));
    }

    // translucent block layer (ClientSetup: 半透明渲染层)
    public static RenderType m_110466_() {
        return of("translucent", null);
    }

    // solid entity type with a texture (the hook and glider call it "solid")
    public static RenderType m_110446_(ResourceLocation texture) {
        return of("entity_solid", texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
