// Stand-in for com.mojang.blaze3d.vertex.Tesselator: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Owns one BufferBuilder; each end() records the batch that would have been drawn. */
public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();

    public record Batch(VertexFormat.Mode mode, VertexFormat format, List<RecordingVertexConsumer.Vertex> vertices) {}

    private final BufferBuilder builder = new BufferBuilder();
    /** Every batch drawn so far, in order. */
    public final List<Batch> drawn = new ArrayList<>();

    // getInstance
    public static Tesselator m_85913_() { return INSTANCE; }

    // getBuilder
    public BufferBuilder m_85915_() { return builder; }

    // end: draws (records) what the builder holds
    public void m_85914_() {
        builder.finish();
        drawn.add(new Batch(builder.mode(), builder.format(), List.copyOf(builder.vertices)));
        builder.vertices.clear();
    }
}
