// Stand-in for net.minecraft.world.entity.item.ItemEntity: written from how PriviTra calls it.
package net.minecraft.world.entity.item;

public class ItemEntity {
}
