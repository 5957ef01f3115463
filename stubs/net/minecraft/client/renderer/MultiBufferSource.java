// Stand-in for net.minecraft.client.renderer.MultiBufferSource: written from how PriviTra calls it.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
