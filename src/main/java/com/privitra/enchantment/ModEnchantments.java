/*
 * Holds the DeferredRegister for enchantments under PriviTra.MOD_ID. The entry is created through
 * its supplier only when the register fires, so BULK_MINING can be read with get() only after
 * that.
 */
package com.privitra.enchantment;

import com.privitra.PriviTra;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Enchantment registry. Bulk Mining is a rare digging-tool enchantment found only as a book in
 * sculk structures.
 */
public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, PriviTra.MOD_ID);

    /**
     * The empty braces make an anonymous subclass because Enchantment's constructor is protected;
     * MAINHAND is the only slot given.
     */
    public static final RegistryObject<Enchantment> BULK_MINING = ENCHANTMENTS.register("bulk_mining",
            () -> new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {});
}
