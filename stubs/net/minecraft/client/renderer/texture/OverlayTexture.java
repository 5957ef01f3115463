// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: written from how PriviTra calls it.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
