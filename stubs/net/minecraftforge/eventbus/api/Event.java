// Stand-in for net.minecraftforge.eventbus.api.Event: written from how PriviTra calls it.
package net.minecraftforge.eventbus.api;

public class Event {
    public static enum Result {
    }
}
