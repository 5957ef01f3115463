// Stand-in for net.minecraft.world.entity.LivingEntity: written from how PriviTra calls it.
package net.minecraft.world.entity;

public class LivingEntity {
}
