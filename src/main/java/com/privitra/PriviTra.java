/*
 * Bootstraps the mod. The constructor attaches each deferred register to the mod event bus, hooks
 * two mod-bus listeners by method reference, sets up networking and registers the instance on the
 * Forge event bus, so that the annotated command handler receives events. PRIVITRA_TAB is declared
 * statically, but it only comes into being once CREATIVE_TABS is attached. Its icon and contents
 * lambdas call get() on item registry objects, so they can only run after the items exist. During
 * tab building, a vanilla tab also gains enchanted books at levels 6 and 7.
 */
package com.privitra;

import com.privitra.block.ModBlocks;
import com.privitra.block.entity.ModBlockEntities;
import com.privitra.command.ProspectCommand;
import com.privitra.enchantment.ModEnchantments;
import com.privitra.entity.ModEntities;
import com.privitra.fluid.ModFluids;
import com.privitra.item.ModItems;
import com.privitra.menu.ModMenus;
import com.privitra.network.ModNetwork;
import com.privitra.worldgen.PrivitraWorldGen;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(PriviTra.MOD_ID)
public class PriviTra {
    /**
     * Namespace passed to every deferred register in these files, and also the logger name.
     */
    public static final String MOD_ID = "privitra";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Creative Tab
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * Both the icon and the contents are lambdas, so ModItems.LITHIUM_INGOT and the listed items
     * are resolved when the tab is built, not when this field initialises.
     */
    public static final RegistryObject<CreativeModeTab> PRIVITRA_TAB =
            CREATIVE_TABS.register("privitra_tab", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.privitra"))
                            .m_257737_(() -> new ItemStack(ModItems.LITHIUM_INGOT.get()))
                            .m_257501_((params, output) -> {
                                // Entries are handed to the output in this order, from ores
                                // through to the spawn egg. Reordering these lines reorders the
                                // calls.
                                output.m_246326_(ModItems.LITHIUM_ORE.get());
                                output.m_246326_(ModItems.DEEPSLATE_LITHIUM_ORE.get());
                                output.m_246326_(ModItems.ANCIENT_IRON_ORE.get());
                                output.m_246326_(ModItems.RAW_LITHIUM.get());
                                output.m_246326_(ModItems.LITHIUM_INGOT.get());
                                output.m_246326_(ModItems.RAW_ANCIENT_IRON.get());
                                output.m_246326_(ModItems.ANCIENT_IRON_INGOT.get());
                                output.m_246326_(ModItems.EMPTY_BATTERY.get());
                                output.m_246326_(ModItems.LITHIUM_ION_BATTERY.get());
                                output.m_246326_(ModItems.FREEZER.get());
                                output.m_246326_(ModItems.ULTRA_FREEZE.get());
                                output.m_246326_(ModItems.ELECTRIC_FURNACE.get());
                                output.m_246326_(ModItems.WEAPON_WORKBENCH.get());
                                output.m_246326_(ModItems.FLAMETHROWER.get());
                                output.m_246326_(ModItems.JETPACK.get());
                                output.m_246326_(ModItems.GLIDER.get());
                                output.m_246326_(ModItems.HOOKSHOT.get());
                                output.m_246326_(ModItems.LOST_ITEM_WARP_DEVICE.get());
                                output.m_246326_(ModItems.OIL_BUCKET.get());
                                output.m_246326_(ModItems.GASOLINE_BUCKET.get());
                                // The spawn egg is the last entry. An item that is added to
                                // ModItems but not listed here never reaches this tab.
                                output.m_246326_(ModItems.GUERRILLA_SOLDIER_SPAWN_EGG.get());
                            })
                            .m_257652_());

    /**
     * Builds a fresh Items.f_42690_ stack and applies the given enchantment at the given level
     * through EnchantedBookItem.m_41153_. The level is passed through with no range check, so 6 or
     * 7 go in unchanged.
     */
    public static ItemStack createEnchantedBook(Enchantment ench, int level) {
        ItemStack stack = new ItemStack(Items.f_42690_);
        EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(ench, level));
        return stack;
    }

    public PriviTra() {
        // Both the listeners and the deferred registers below hook into this bus. The bus comes
        // from the loading context, so it is fetched once, inside the constructor.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // commonSetup and onBuildTabContents carry no @SubscribeEvent. They only run because they
        // are added here by method reference.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onBuildTabContents);

        // Register deferred registers
        ModFluids.FLUID_TYPES.register(modEventBus);
        // FLUIDS follows FLUID_TYPES, and BLOCKS follows FLUIDS. The oil and gasoline blocks reach
        // their fluids through ModFluids suppliers.
        ModFluids.FLUIDS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenus.MENUS.register(modEventBus);
        // The tab register must be attached, or PRIVITRA_TAB never exists and its get() fails.
        CREATIVE_TABS.register(modEventBus);
        PrivitraWorldGen.FEATURES.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);

        // Network
        ModNetwork.register();

        // Register ourselves for server and other game events
        MinecraftForge.EVENT_BUS.register(this);

        // Logged once per construction, after every register and the network are set up.
        LOGGER.info("PriviTra loaded - Deep Industrial World awaits!");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Only logs. No registry work depends on this hook.
        LOGGER.info("PriviTra common setup complete");
    }

    private void onBuildTabContents(BuildCreativeModeTabContentsEvent event) {
        // The tab key is compared by reference, so only the tab registered under
        // CreativeModeTabs.f_256968_ is changed.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            // Insert level VI and VII books right after the level V book
            Enchantment efficiency = Enchantments.f_44984_;
            // book5 is only an anchor. It is built with the same m_41161_ call as book6 and book7
            // so that putAfter can find it among the existing entries.
            ItemStack book5 = EnchantedBookItem.m_41161_(new EnchantmentInstance(efficiency, 5));
            ItemStack book6 = EnchantedBookItem.m_41161_(new EnchantmentInstance(efficiency, 6));
            ItemStack book7 = EnchantedBookItem.m_41161_(new EnchantmentInstance(efficiency, 7));
            event.getEntries().putAfter(book5, book6, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Must run after the call above, because book7's anchor is book6, which only enters
            // the entries on the previous line. The result is the order 5, 6, 7.
            event.getEntries().putAfter(book6, book7, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    /**
     * Found through MinecraftForge.EVENT_BUS.register(this) in the constructor. Each firing hands
     * the fresh dispatcher to ProspectCommand.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ProspectCommand.register(event.getDispatcher());
    }
}
