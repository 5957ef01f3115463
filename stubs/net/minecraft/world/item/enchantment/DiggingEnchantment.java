// Stand-in for net.minecraft.world.item.enchantment.DiggingEnchantment: written from how PriviTra calls it.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

// Efficiency: faster digging, levels 1 to 5 (DiggingEnchantmentMixin injects into getMaxLevel).
public class DiggingEnchantment extends Enchantment {
    public DiggingEnchantment(Enchantment.Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.DIGGER, slots);
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }
}
