// Stand-in for net.minecraft.world.item.enchantment.Enchantments: written from how PriviTra calls it.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

// The vanilla enchantments the mod names.
public class Enchantments {
    private static final Map<ResourceLocation, Enchantment> BY_ID = new LinkedHashMap<>();

    // efficiency
    public static final Enchantment f_44984_ = add("efficiency", new DiggingEnchantment(Enchantment.Rarity.COMMON, EquipmentSlot.MAINHAND));

    /**
     * Only fills a local map; the game registers each enchantment in its built-in registry.
     */
    private static Enchantment add(String path, Enchantment e) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        e.builtinId = id;
        BY_ID.put(id, e);
        return e;
    }

    public static Collection<Enchantment> vanilla() {
        return Collections.unmodifiableCollection(BY_ID.values());
    }
}
