// Stand-in for net.minecraft.world.item.ArmorMaterial: written from how PriviTra calls it.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
