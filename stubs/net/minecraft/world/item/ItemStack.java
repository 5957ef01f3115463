// Stand-in for net.minecraft.world.item.ItemStack: written from how PriviTra calls it.
package net.minecraft.world.item;

public class ItemStack {
}
