/*
 * Checks, against the shared launched game from GameTestBase, what the mod adds to the registries
 * and creative tabs. The first test reads the launcher's text report and checks that a descriptor
 * with another mod id is refused. The second test checks the mod tab's key, title, icon and exact
 * item order. The third test checks that the ingredients tab gains efficiency books for levels six
 * and seven while every other vanilla tab matches its plain contents.
 */
package com.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privitra.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.loading.ModLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoaderTest extends GameTestBase {

    @Test
    void loadsAndReportsEntriesByKind() {
        String report = LAUNCHER.report();
        for (String line : List.of("mod: privitra", "blocks: 13", "items: 21", "fluids: 4", "fluid_types: 2",
                "entity_types: 2", "block_entity_types: 3", "menus: 4", "creative_tabs: 1", "features: 4",
                "enchantments: 1", "commands: prospect")) {
            // Each expected line must be followed by a newline, so "blocks: 13" cannot be matched
            // by a line such as "blocks: 130".
            assertTrue(report.contains(line + "\n"), line);
        }
        // The refused descriptor declares otherid; its error message must name both that id and
        // the mod's own id.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> ModLauncher.load("[[mods]]\nmodId=\"otherid\"\n"));
        assertTrue(refused.getMessage().contains("otherid") && refused.getMessage().contains(PriviTra.MOD_ID));
    }

    @Test
    void creativeTabListsTheItemsInAcceptOrder() {
        // The first tab the launcher records for the mod is taken as the mod tab.
        ResourceKey<CreativeModeTab> key = LAUNCHER.getModTabs().get(0);
        assertEquals("privitra:privitra_tab", key.m_135782_().toString());
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(key.m_135782_());
        assertEquals("PriviTra", tab.m_40786_().getString());
        // The tab icon must be the lithium ingot.
        assertEquals(ModItems.LITHIUM_INGOT.get(), tab.m_40787_().m_41720_());
        List<String> ids = new ArrayList<>();
        // Only the id path is compared, so the namespace is not checked here.
        for (ItemStack s : LAUNCHER.getTabContents(key)) ids.add(s.m_41720_().getRegistryId().getPath());
        assertEquals(List.of("lithium_ore", "deepslate_lithium_ore", "ancient_iron_ore", "raw_lithium",
                "lithium_ingot", "raw_ancient_iron", "ancient_iron_ingot", "empty_battery", "lithium_ion_battery",
                "freezer", "ultra_freeze", "electric_furnace", "weapon_workbench", "flamethrower", "jetpack",
                "glider", "hookshot", "lost_item_warp_device", "oil_bucket", "gasoline_bucket",
                "guerrilla_soldier_spawn_egg"), ids);
    }

    @Test
    void efficiencyBooksSixAndSevenFollowFive() {
        List<ItemStack> ingredients = LAUNCHER.getTabContents(CreativeModeTabs.f_256968_);
        List<Integer> levels = new ArrayList<>();
        for (ItemStack s : ingredients) {
            // Stacks without efficiency give null and are skipped, so only efficiency books add
            // levels.
            Integer level = EnchantmentHelper.getEnchantments(s).get(Enchantments.f_44984_);
            if (level != null) levels.add(level);
        }
        // Levels 1 to 7 in this order: the two new books come right after level five, and no level
        // appears twice.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), levels);
        // Exactly two stacks more than the plain tab, matching the two extra levels.
        assertEquals(CreativeModeTabs.defaultContents(CreativeModeTabs.f_256968_).size() + 2, ingredients.size());
        for (ResourceKey<CreativeModeTab> other : CreativeModeTabs.vanillaTabs()) {
            if (other == CreativeModeTabs.f_256968_) continue;
            List<ItemStack> plain = CreativeModeTabs.defaultContents(other);
            List<ItemStack> built = LAUNCHER.getTabContents(other);
            assertEquals(plain.size(), built.size(), other.toString());
            // Stacks are compared pairwise at the same index with m_41728_, so a change in order
            // also fails.
            for (int i = 0; i < plain.size(); i++) assertTrue(ItemStack.m_41728_(plain.get(i), built.get(i)));
        }
    }
}
