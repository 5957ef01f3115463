// Stand-in for net.minecraftforge.event.entity.living.MobSpawnEvent: written from how PriviTra calls it.
package net.minecraftforge.event.entity.living;

public class MobSpawnEvent {
    public static class FinalizeSpawn {
    }
}
