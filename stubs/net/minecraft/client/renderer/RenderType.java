// Stand-in for net.minecraft.client.renderer.RenderType: written from how PriviTra calls it.
package net.minecraft.client.renderer;

public class RenderType {
}
