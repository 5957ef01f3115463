// Stand-in for net.minecraft.world.entity.EquipmentSlot: written from how PriviTra calls it.
package net.minecraft.world.entity;

public enum EquipmentSlot {
}
