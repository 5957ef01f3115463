// Stand-in for net.minecraft.world.item.EnchantedBookItem: written from how PriviTra calls it.
package net.minecraft.world.item;

public class EnchantedBookItem {
}
