// Stand-in for net.minecraft.world.item.enchantment.Enchantment: written from how PriviTra calls it.
package net.minecraft.world.item.enchantment;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_; // category
    private final EquipmentSlot[] slots;
    // Set for the vanilla constants (Enchantments); registered ones are looked up in ForgeRegistries.ENCHANTMENTS.
    @Nullable
    ResourceLocation builtinId;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.slots = slots.clone();
    }

    @Nullable
    public ResourceLocation getRegistryId() {
        return builtinId != null ? builtinId : ForgeRegistries.ENCHANTMENTS.getKey(this);
    }

    // getMinLevel
    public int m_44702_() { return 1; }

    // The plain maximum level; m_6586_ (the SRG name) asks this one.
    public int getMaxLevel() { return 1; }

    // getMaxLevel by its SRG name
    public int m_6586_() { return getMaxLevel(); }

    // isTreasureOnly
    public boolean m_6591_() { return false; }

    // canEnchant: the item is of this enchantment's category.
    public boolean m_6081_(ItemStack stack) {
        return f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public String toString() {
        ResourceLocation id = getRegistryId();
        return id == null ? super.toString() : id.toString();
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
