// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Chained vertex writer; implementations record each finished vertex (see RecordingVertexConsumer). */
public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);           // vertex position

    VertexConsumer m_6122_(int r, int g, int b, int a);               // colour, 0..255

    VertexConsumer m_7421_(float u, float v);                         // texture uv

    VertexConsumer m_86008_(int packedOverlay);                       // overlay coords

    VertexConsumer m_85969_(int packedLight);                         // light (uv2)

    VertexConsumer m_5601_(float nx, float ny, float nz);             // normal

    void m_5752_();                                                   // endVertex

    /** Position transformed by the pose matrix. */
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0f));
        return m_5483_(v.x(), v.y(), v.z());
    }

    /** Colour from floats 0..1. */
    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255.0f), (int) (g * 255.0f), (int) (b * 255.0f), (int) (a * 255.0f));
    }

    /** Normal transformed by the normal matrix. */
    default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        Vector3f n = matrix.transform(new Vector3f(x, y, z));
        return m_5601_(n.x(), n.y(), n.z());
    }
}
