// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

public class EntityRenderersEvent {
    public static class RegisterRenderers {
    }
}
