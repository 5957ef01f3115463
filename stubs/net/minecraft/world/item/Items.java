// Stand-in for net.minecraft.world.item.Items: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

// The vanilla items the mod names, each a distinct instance. Names follow how the mod uses them.
public class Items {
    private static final Map<ResourceLocation, Item> BY_ID = new LinkedHashMap<>();

    // air: what an empty stack holds
    public static final Item f_41852_ = add("air", new Item(new Item.Properties()));

    // the empty bucket (OilBlock fills it; filled buckets give it back)
    public static final Item f_42446_ = add("bucket", new Item(new Item.Properties().m_41487_(16)));
    // the enchanted book (EnchantedBookItem stores enchantments on it)
    public static final Item f_42690_ = add("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));

    // crafting materials of the weapon workbench and the jetpack material's repair item
    public static final Item f_42416_ = add("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42417_ = add("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42415_ = add("diamond", new Item(new Item.Properties()));
    public static final Item f_42418_ = add("netherite_ingot", new Item(new Item.Properties()));
    public static final Item f_151052_ = add("copper_ingot", new Item(new Item.Properties()));
    // raw iron: what the electric furnace smelts in the host's recipes
    public static final Item f_151050_ = add("raw_iron", new Item(new Item.Properties()));
    public static final Item f_42584_ = add("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    // the ultra freeze ingredients
    public static final Item f_41959_ = add("blue_ice", new Item(new Item.Properties()));
    public static final Item f_42363_ = add("snow_block", new Item(new Item.Properties()));

    // mob weapons: the skeleton's bow, then swords by depth tier
    public static final Item f_42411_ = add("bow", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42420_ = add("wooden_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42425_ = add("stone_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42383_ = add("iron_sword", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42388_ = add("diamond_sword", new Item(new Item.Properties().m_41487_(1)));

    // mob armour by depth tier 0..3: helmet, chestplate, leggings, boots
    public static final Item f_42407_ = add("leather_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42408_ = add("leather_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42462_ = add("leather_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42463_ = add("leather_boots", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42464_ = add("chainmail_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42465_ = add("chainmail_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42466_ = add("chainmail_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42467_ = add("chainmail_boots", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42468_ = add("iron_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42469_ = add("iron_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42470_ = add("iron_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42471_ = add("iron_boots", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42472_ = add("diamond_helmet", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42473_ = add("diamond_chestplate", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42474_ = add("diamond_leggings", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42475_ = add("diamond_boots", new Item(new Item.Properties().m_41487_(1)));

    private static Item add(String path, Item item) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        item.builtinId = id;
        BY_ID.put(id, item);
        return item;
    }

    // A vanilla item by id, else one registered through ForgeRegistries.ITEMS; null when unknown.
    @Nullable
    public static Item byId(@Nullable ResourceLocation id) {
        if (id == null) return null;
        Item item = BY_ID.get(id);
        return item != null ? item : ForgeRegistries.ITEMS.getValue(id);
    }
}
