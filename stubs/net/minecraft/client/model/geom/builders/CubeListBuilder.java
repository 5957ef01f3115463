// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: written from how PriviTra calls it.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** One box: texture offset, origin and size in model units, growth. */
    public record CubeDefinition(int texU, int texV, float x, float y, float z,
                                 float w, float h, float d, CubeDeformation deformation) {}

    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU, texV;

    // create
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    // texOffs
    public CubeListBuilder m_171514_(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    // addBox
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_);
    }

    // addBox with a deformation
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation def) {
        cubes.add(new CubeDefinition(texU, texV, x, y, z, w, h, d, def));
        return this;
    }

    public List<CubeDefinition> cubes() {
        return cubes;
    }
}
