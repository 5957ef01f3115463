// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

/** Records vertices between begin (m_166779_) and the Tesselator's end. */
public class BufferBuilder extends RecordingVertexConsumer {
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private boolean building;

    // begin
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        this.mode = mode;
        this.format = format;
        this.building = true;
        vertices.clear();
    }

    public VertexFormat.Mode mode() { return mode; }

    public VertexFormat format() { return format; }

    void finish() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }

    @Override
    public void m_5752_() {
        if (!building) throw new IllegalStateException("Not building!");
        super.m_5752_();
    }
}
