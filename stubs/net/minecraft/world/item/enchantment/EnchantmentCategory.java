// Stand-in for net.minecraft.world.item.enchantment.EnchantmentCategory: written from how PriviTra calls it.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

// The kinds of items an enchantment can go on.
public enum EnchantmentCategory {
    ARMOR(i -> i instanceof ArmorItem),
    ARMOR_HEAD(i -> i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.HELMET),
    ARMOR_CHEST(i -> i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.CHESTPLATE),
    ARMOR_LEGS(i -> i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.LEGGINGS),
    ARMOR_FEET(i -> i instanceof ArmorItem a && a.m_266204_() == ArmorItem.Type.BOOTS),
    // Digging tools: none of the items here is one, so nothing but a book takes these.
    DIGGER(i -> false),
    BREAKABLE(Item::canBeDepleted);

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) {
        this.test = test;
    }

    // canEnchant
    public boolean m_7454_(Item item) {
        return test.test(item);
    }
}
