// Stand-in for net.minecraft.world.item.CreativeModeTabs: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

// Keys of the vanilla creative tabs the mod names, and their default contents.
public class CreativeModeTabs {
    // the vanilla tab listing the enchanted books (PriviTra inserts Efficiency VI and VII after V)
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");

    @SuppressWarnings("unchecked")
    private static ResourceKey<CreativeModeTab> key(String path) {
        return (ResourceKey<CreativeModeTab>) (ResourceKey<?>) ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", path));
    }

    // The vanilla tabs the mod names.
    public static List<ResourceKey<CreativeModeTab>> vanillaTabs() {
        return List.of(f_256968_);
    }

    // A vanilla tab's contents as vanilla lists them, a fresh list each call; empty for a key that
    // is not a vanilla tab named here.
    public static List<ItemStack> defaultContents(ResourceKey<CreativeModeTab> tab) {
        // Only a handful of the tab's items are listed here; the game's tab lists far more.
        List<ItemStack> out = new ArrayList<>();
        if (tab == f_256968_ || tab.equals(f_256968_)) {
            for (Item item : new Item[]{Items.f_42416_, Items.f_151052_, Items.f_42417_, Items.f_42415_, Items.f_42418_}) {
                out.add(new ItemStack(item));
            }
            // Vanilla lists the Efficiency books I to V, one per level.
            for (int level = 1; level <= 5; level++) {
                out.add(EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.f_44984_, level)));
            }
        }
        return out;
    }
}
