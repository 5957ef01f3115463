// Stand-in for net.minecraftforge.event.TickEvent: written from how PriviTra calls it.
package net.minecraftforge.event;

public class TickEvent {
    public static enum Phase {
    }
    public static class PlayerTickEvent {
    }
    public static class ClientTickEvent {
    }
}
