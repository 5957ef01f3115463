// Stand-in for net.minecraft.world.level.block.entity.SpawnerBlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

public class SpawnerBlockEntity {
}
