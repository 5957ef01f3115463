// Stand-in for net.minecraft.world.entity.SpawnGroupData: written from how PriviTra calls it.
package net.minecraft.world.entity;

/** Data shared by a group of mobs spawned together; passed through finalizeSpawn. */
public interface SpawnGroupData {
}
