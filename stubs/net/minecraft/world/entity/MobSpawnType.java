// Stand-in for net.minecraft.world.entity.MobSpawnType: written from how PriviTra calls it.
package net.minecraft.world.entity;

public enum MobSpawnType {
}
