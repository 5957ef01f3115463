// Stand-in for net.minecraft.world.entity.Entity: written from how PriviTra calls it.
package net.minecraft.world.entity;

public class Entity {
}
