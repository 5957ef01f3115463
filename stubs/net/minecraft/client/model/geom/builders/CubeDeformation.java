// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation: written from how PriviTra calls it.
package net.minecraft.client.model.geom.builders;

/** How far each side of a cube is grown. */
public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0f); // NONE

    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }

    // extend
    public CubeDeformation m_171469_(float more) {
        return new CubeDeformation(grow + more);
    }
}
