// Stand-in for net.minecraft.client.model.geom.PartPose: written from how PriviTra calls it.
package net.minecraft.client.model.geom;

/** Offset (model units, 1/16 block) and rotation (radians) of a part. */
public class PartPose {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0); // ZERO

    public final float f_171405_, f_171406_, f_171407_;  // x, y, z
    public final float f_171408_, f_171409_, f_171410_;  // xRot, yRot, zRot

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.f_171405_ = x; this.f_171406_ = y; this.f_171407_ = z;
        this.f_171408_ = xRot; this.f_171409_ = yRot; this.f_171410_ = zRot;
    }

    // offset
    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z, 0, 0, 0);
    }
}
