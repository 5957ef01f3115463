// Stand-in for net.minecraft.client.renderer.GameRenderer: written from how PriviTra calls it.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

    // position + colour shader, used for the ore outlines (DefaultVertexFormat.f_85815_)
    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}
