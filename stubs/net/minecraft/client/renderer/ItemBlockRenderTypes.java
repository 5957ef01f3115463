// Stand-in for net.minecraft.client.renderer.ItemBlockRenderTypes: written from how PriviTra calls it.
package net.minecraft.client.renderer;

public class ItemBlockRenderTypes {
}
