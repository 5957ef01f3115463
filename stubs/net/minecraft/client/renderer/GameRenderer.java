// Stand-in for net.minecraft.client.renderer.GameRenderer: written from how PriviTra calls it.
package net.minecraft.client.renderer;

public class GameRenderer {
}
