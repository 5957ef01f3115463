// Stand-in for net.minecraft.world.item.EnchantedBookItem: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

// A book storing enchantments (under "StoredEnchantments" in its tag, see EnchantmentHelper), so two
// books with the same enchantments and levels are equal by ItemStack.m_150942_.
public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Item.Properties props) {
        super(props);
    }

    // addEnchantment: stores the enchantment on the book; an enchantment already there keeps the higher level.
    public static void m_41153_(ItemStack book, EnchantmentInstance instance) {
        Map<net.minecraft.world.item.enchantment.Enchantment, Integer> stored = EnchantmentHelper.getEnchantments(book);
        stored.merge(instance.f_44947_, instance.f_44948_, Math::max);
        EnchantmentHelper.m_44865_(stored, book);
    }

    // createForEnchantment: a new enchanted book carrying this one enchantment.
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        m_41153_(book, instance);
        return book;
    }

    // isFoil: books always glint.
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
