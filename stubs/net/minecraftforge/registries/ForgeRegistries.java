// Stand-in for net.minecraftforge.registries.ForgeRegistries: written from how PriviTra calls it.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

// The registries, in the order the loader fires their registry events. They hold what the mod
// registers (vanilla objects are plain constants elsewhere and are not listed here).
public class ForgeRegistries {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));
    }

    public static final IForgeRegistry<FluidType> FLUID_TYPES = make("forge", "fluid_type", "fluid_types");
    public static final IForgeRegistry<Fluid> FLUIDS = make("minecraft", "fluid", "fluids");
    public static final IForgeRegistry<Block> BLOCKS = make("minecraft", "block", "blocks");
    public static final IForgeRegistry<Item> ITEMS = make("minecraft", "item", "items");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("minecraft", "entity_type", "entity_types");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("minecraft", "block_entity_type", "block_entity_types");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("minecraft", "menu", "menus");
    // Forge itself has no field for tabs; the mod names it by the vanilla key Registries.f_279569_.
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("minecraft", "creative_mode_tab", "creative_tabs");
    public static final IForgeRegistry<Feature<?>> FEATURES = make("minecraft", "worldgen/feature", "features");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = make("minecraft", "enchantment", "enchantments");

    // The registry key is the interned ResourceKey.m_135788_(name), so vanilla keys naming the same
    // registry (Registries.*) find it.
    private static <V> ForgeRegistry<V> make(String ns, String path, String kind) {
        ResourceLocation name = new ResourceLocation(ns, path);
        ForgeRegistry<V> r = new ForgeRegistry<>(name, ResourceKey.m_135788_(name), kind);
        ALL.add(r);
        return r;
    }

    // All registries in registry-event order.
    public static List<ForgeRegistry<?>> all() {
        return Collections.unmodifiableList(ALL);
    }

    // The registry for a registry key; an unknown key gets its own registry, fired after the known ones.
    public static synchronized ForgeRegistry<?> byKey(ResourceKey<?> key) {
        for (ForgeRegistry<?> r : ALL) {
            if (r.getRegistryKey().equals(key)) return r;
        }
        ForgeRegistry<Object> r = new ForgeRegistry<>(key.m_135782_(), key, key.m_135782_().getPath());
        ALL.add(r);
        return r;
    }
}
