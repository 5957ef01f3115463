// Stand-in for net.minecraft.client.renderer.MultiBufferSource: written from how PriviTra calls it.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.RecordingVertexConsumer;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    // getBuffer
    VertexConsumer m_6299_(RenderType type);

    /** A source that keeps one recording buffer per render type. */
    static Recording recording() {
        return new Recording();
    }

    class Recording implements MultiBufferSource {
        public final Map<RenderType, RecordingVertexConsumer> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new RecordingVertexConsumer());
        }

        public int totalVertices() {
            return buffers.values().stream().mapToInt(c -> c.vertices.size()).sum();
        }
    }
}
