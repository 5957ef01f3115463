// Stand-in for net.minecraft.world.item.enchantment.EnchantmentHelper: written from how PriviTra calls it.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Enchantments live in the stack's tag: a compound of enchantment id -> level, under "Enchantments"
// for an item and under "StoredEnchantments" for an enchanted book.
public class EnchantmentHelper {
    public static final String ITEM_KEY = "Enchantments";
    public static final String BOOK_KEY = "StoredEnchantments";

    // Every enchantment there is: the vanilla ones, then those registered by mods.
    public static List<Enchantment> allEnchantments() {
        List<Enchantment> all = new ArrayList<>(Enchantments.vanilla());
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues()) {
            if (!all.contains(e)) all.add(e);
        }
        return all;
    }

    // The enchantments a stack carries (an enchanted book's stored ones), in a stable order.
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        return read(stack, stack.m_41720_() instanceof EnchantedBookItem ? BOOK_KEY : ITEM_KEY);
    }

    static Map<Enchantment, Integer> read(ItemStack stack, String key) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(key)) return out;
        // A compound of id to level; Minecraft keeps a list of compounds with "id" and "lvl".
        CompoundTag list = tag.m_128469_(key);
        for (Enchantment e : allEnchantments()) {
            String id = String.valueOf(e.getRegistryId());
            if (list.m_128441_(id)) out.put(e, list.m_128451_(id));
        }
        return out;
    }

    static void write(ItemStack stack, String key, Map<Enchantment, Integer> enchantments) {
        if (enchantments.isEmpty()) {
            if (stack.m_41783_() != null) stack.m_41783_().m_128473_(key);
            return;
        }
        CompoundTag list = new CompoundTag();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            list.m_128405_(String.valueOf(e.getKey().getRegistryId()), e.getValue());
        }
        stack.m_41784_().m_128365_(key, list);
    }

    // setEnchantments: replaces the stack's enchantments (a book's stored ones) with these.
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        write(stack, stack.m_41720_() instanceof EnchantedBookItem ? BOOK_KEY : ITEM_KEY, new LinkedHashMap<>(enchantments));
    }

    // enchantItem: adds one random enchantment that fits the stack, at a level that grows with the
    // enchanting level (30 reaches the enchantment's maximum). Treasure enchantments only when allowed.
    // A stack nothing fits is returned unchanged.
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) {
        Map<Enchantment, Integer> current = getEnchantments(stack);
        List<Enchantment> candidates = new ArrayList<>();
        for (Enchantment e : allEnchantments()) {
            if (e.m_6081_(stack) && (allowTreasure || !e.m_6591_()) && !current.containsKey(e)) candidates.add(e);
        }
        if (candidates.isEmpty() || level <= 0) return stack;
        // One uniform pick; Minecraft may add several, weighted by rarity, and turns a plain book
        // into an enchanted one.
        Enchantment pick = candidates.get(random.m_188503_(candidates.size()));
        int max = pick.m_6586_();
        int reach = Math.max(1, Math.min(max, (int) Math.ceil(level * max / 30.0)));
        int lvl = Math.max(pick.m_44702_(), 1 + random.m_188503_(reach));
        current.put(pick, lvl);
        m_44865_(current, stack);
        return stack;
    }
}
