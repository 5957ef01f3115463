// Stand-in for net.minecraftforge.client.event.RenderLevelStageEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

public class RenderLevelStageEvent {
    public static enum Stage {
    }
}
