// Stand-in for net.minecraft.world.entity.EntityType: written from how PriviTra calls it.
package net.minecraft.world.entity;

public class EntityType {
}
