// Stand-in for net.minecraft.world.item.enchantment.EnchantmentInstance: written from how PriviTra calls it.
package net.minecraft.world.item.enchantment;

public class EnchantmentInstance {
}
