// Stand-in for net.minecraftforge.event.level.ChunkEvent: written from how PriviTra calls it.
package net.minecraftforge.event.level;

public class ChunkEvent {
    public static class Load {
    }
}
