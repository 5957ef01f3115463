// Stand-in for net.minecraft.client.model.geom.ModelPart: written from how PriviTra calls it.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A posed part: offset (1/16 block), rotation (radians), boxes and named children. */
public final class ModelPart {
    /** One box, corners in model units (already grown by its deformation). */
    public record Cube(int texU, int texV, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

    public float f_104200_, f_104201_, f_104202_;   // x, y, z
    public float f_104203_, f_104204_, f_104205_;   // xRot, yRot, zRot
    public boolean f_104207_ = true;                 // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    // getChild
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        // A missing name throws IllegalArgumentException here; Minecraft's ModelPart throws
        // NoSuchElementException with the same message.
        if (child == null) throw new IllegalArgumentException("Can't find part " + name);
        return child;
    }

    // loadPose
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_; f_104204_ = pose.f_171409_; f_104205_ = pose.f_171410_;
    }

    // copyFrom: takes another part's offset and rotation
    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
    }

    // translateAndRotate
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(f_104200_ / 16.0f, f_104201_ / 16.0f, f_104202_ / 16.0f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }

    // render with colour: emits each box as six quads, then the children, when visible
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                          float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        Matrix4f mat = poseStack.m_85850_().m_252922_();
        Matrix3f norm = poseStack.m_85850_().m_252943_();
        for (Cube c : cubes) {
            float x0 = c.minX / 16f, y0 = c.minY / 16f, z0 = c.minZ / 16f;
            float x1 = c.maxX / 16f, y1 = c.maxY / 16f, z1 = c.maxZ / 16f;
            quad(consumer, mat, norm, light, overlay, r, g, b, a, 0, -1, 0, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1);
            quad(consumer, mat, norm, light, overlay, r, g, b, a, 0, 1, 0, x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0);
            quad(consumer, mat, norm, light, overlay, r, g, b, a, 0, 0, -1, x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0);
            quad(consumer, mat, norm, light, overlay, r, g, b, a, 0, 0, 1, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1);
            quad(consumer, mat, norm, light, overlay, r, g, b, a, -1, 0, 0, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0);
            quad(consumer, mat, norm, light, overlay, r, g, b, a, 1, 0, 0, x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }

    private static void quad(VertexConsumer vc, Matrix4f mat, Matrix3f norm, int light, int overlay,
                             float r, float g, float b, float a, float nx, float ny, float nz, float... p) {
        // Every face spans UV 0 to 1 here, and the cube's texU and texV are never read. Minecraft
        // maps each face to its own region of the texture from the cube's texture offset and the
        // layer's texture size.
        float[][] uv = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        for (int i = 0; i < 4; i++) {
            vc.m_252986_(mat, p[i * 3], p[i * 3 + 1], p[i * 3 + 2]).m_85950_(r, g, b, a)
                    .m_7421_(uv[i][0], uv[i][1]).m_86008_(overlay).m_85969_(light)
                    .m_252939_(norm, nx, ny, nz).m_5752_();
        }
    }
}
