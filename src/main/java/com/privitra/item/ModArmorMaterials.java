/*
 * Defines one armor material whose per-slot numbers come from arrays indexed by the slot index
 * that an ArmorItem.Type yields. Durability is a fixed base per index times the material's
 * multiplier, and protection is read straight from the material's own array. The remaining getters
 * return the constructor arguments unchanged, except that the repair ingredient is built by its
 * supplier on every call.
 */
package com.privitra.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * カスタムアーマー素材。
 * テクノクラフト「ジェットパック」専用。
 *
 * 各値は手動指定された耐久 + 装甲値（配列はスロット番号順: ブーツ, レギンス, チェストプレート, ヘルメット）
 */
public enum ModArmorMaterials implements ArmorMaterial {
    /** ジェットパック */
    JETPACK("privitra_jetpack", 40, new int[]{3, 8, 6, 3}, 15,
            SoundEvents.f_11677_, 2.0F, 0.1F,
            () -> Ingredient.m_43929_(Items.f_42416_));

    private final String name;
    private final int durabilityMultiplier;
    /**
     * Must hold four entries, one for each index the slot lookup can return. The array passed in
     * is kept as is, not copied.
     */
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Supplier rather than a value, so the ingredient is created only when asked for.
     */
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Shared by every constant and uses the same index order as slotProtections.
     */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    ModArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections,
                      int enchantmentValue, SoundEvent equipSound, float toughness,
                      float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For JETPACK with multiplier 40, index 2 gives 16 * 40 = 640 and index 0 gives 13 * 40 =
        // 520.
        return BASE_DURABILITY[type.m_266308_().m_20749_()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // For JETPACK, index 1 yields 8 and index 3 yields 3.
        return slotProtections[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() { return enchantmentValue; }

    @Override
    public SoundEvent m_7344_() { return equipSound; }

    @Override
    public Ingredient m_6230_() { return repairIngredient.get(); }

    @Override
    public String m_6082_() { return name; }

    @Override
    public float m_6651_() { return toughness; }

    @Override
    public float m_6649_() { return knockbackResistance; }
}
