// Stand-in for a vertex buffer (com.mojang.blaze3d.vertex): records every finished vertex so callers can read it back.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class RecordingVertexConsumer implements VertexConsumer {
    /** One finished vertex: position after the pose matrix, colour 0..255, uv, overlay, light, normal. */
    public record Vertex(float x, float y, float z, int r, int g, int b, int a,
                         float u, float v, int overlay, int light, float nx, float ny, float nz) {}

    public final List<Vertex> vertices = new ArrayList<>();

    private float x, y, z, u, v, nx, ny, nz;
    private int r = 255, g = 255, b = 255, a = 255, overlay, light;

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x; this.y = (float) y; this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u; this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int packedOverlay) {
        this.overlay = packedOverlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        this.light = packedLight;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float nx, float ny, float nz) {
        this.nx = nx; this.ny = ny; this.nz = nz;
        return this;
    }

    @Override
    public void m_5752_() {
        // Ending a vertex only stores it in the list, unlike Minecraft's BufferBuilder, which
        // writes bytes to a buffer; unset fields then restart at zero with opaque white.
        vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz));
        x = y = z = u = v = nx = ny = nz = 0;
        r = g = b = a = 255;
        overlay = light = 0;
    }
}
