// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: written from how PriviTra calls it.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // NO_OVERLAY: packed (u=0, v=10)
    public static final int f_118083_ = 10 << 16;
}
