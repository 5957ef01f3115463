// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent: written from how PriviTra calls it.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
    public static class BreakSpeed {
    }
}
