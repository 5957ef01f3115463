// Stand-in for net.minecraftforge.client.event.RenderPlayerEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

public class RenderPlayerEvent {
    public static class Post {
    }
}
