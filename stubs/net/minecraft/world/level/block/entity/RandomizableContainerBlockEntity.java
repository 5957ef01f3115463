// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

public class RandomizableContainerBlockEntity {
}
