/*
 * Declares every item of the "privitra" namespace as a deferred registration. Each field holds a
 * RegistryObject whose supplier builds the item only when the register creates its entries. The
 * block items and the bucket items look up blocks and fluids from ModBlocks and ModFluids, and the
 * spawn egg looks up an entity type from ModEntities. Those entries must therefore exist by the
 * time the suppliers run. Two fields are plain aliases of other fields rather than separate items.
 */
package com.privitra.item;

import com.privitra.block.ModBlocks;
import com.privitra.entity.ModEntities;
import com.privitra.fluid.ModFluids;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Must stay the first static field, because each later field calls ITEMS.register while the
     * class initialises.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "privitra");

    /**
     * The block is fetched inside the lambda, so the BlockItem is built only after ModBlocks has
     * created LITHIUM_ORE.
     */
    public static final RegistryObject<Item> LITHIUM_ORE = ITEMS.register("lithium_ore",
            () -> new BlockItem(ModBlocks.LITHIUM_ORE.get(), new Item.Properties()));

    /**
     * Same deferred pattern as the lithium ore, for the deepslate variant.
     */
    public static final RegistryObject<Item> DEEPSLATE_LITHIUM_ORE = ITEMS.register("deepslate_lithium_ore",
            () -> new BlockItem(ModBlocks.DEEPSLATE_LITHIUM_ORE.get(), new Item.Properties()));

    /**
     * Plain item with default properties and no custom behaviour.
     */
    public static final RegistryObject<Item> RAW_LITHIUM = ITEMS.register("raw_lithium",
            () -> new Item(new Item.Properties()));

    /**
     * Plain item like raw_lithium.
     */
    public static final RegistryObject<Item> LITHIUM_INGOT = ITEMS.register("lithium_ingot",
            () -> new Item(new Item.Properties()));

    /**
     * Block item for the electric furnace, built when the register runs.
     */
    public static final RegistryObject<Item> ELECTRIC_FURNACE = ITEMS.register("electric_furnace",
            () -> new BlockItem(ModBlocks.ELECTRIC_FURNACE.get(), new Item.Properties()));

    /**
     * Block item for the weapon workbench, using the same deferred lookup.
     */
    public static final RegistryObject<Item> WEAPON_WORKBENCH = ITEMS.register("weapon_workbench",
            () -> new BlockItem(ModBlocks.WEAPON_WORKBENCH.get(), new Item.Properties()));

    /**
     * FlamethrowerItem supplies the behaviour; only the property call differs from the plain
     * items.
     */
    public static final RegistryObject<Item> FLAMETHROWER = ITEMS.register("flamethrower",
            () -> new FlamethrowerItem(new Item.Properties().m_41487_(1)));

    /**
     * Block item for the freezer, built when the register runs.
     */
    public static final RegistryObject<Item> FREEZER = ITEMS.register("freezer",
            () -> new BlockItem(ModBlocks.FREEZER.get(), new Item.Properties()));

    // ===== バッテリー =====
    public static final RegistryObject<Item> EMPTY_BATTERY = ITEMS.register("empty_battery",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /** リチウムイオン電池: 耐久値100 */
    public static final RegistryObject<Item> LITHIUM_ION_BATTERY = ITEMS.register("lithium_ion_battery",
            () -> new Item(new Item.Properties().m_41487_(1).m_41503_(100)));

    // ===== 石油系 =====
    public static final RegistryObject<Item> OIL_BUCKET_ITEM = ITEMS.register("oil_bucket",
            () -> new BucketItem(ModFluids.OIL_SOURCE,
                    new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    /**
     * Alias of OIL_BUCKET_ITEM, the same RegistryObject under a second name, not a second
     * "oil_bucket" registration.
     */
    public static final RegistryObject<Item> OIL_BUCKET = OIL_BUCKET_ITEM;

    /**
     * The fluid is passed as a RegistryObject instead of being resolved here, the same as the oil
     * bucket.
     */
    public static final RegistryObject<Item> GASOLINE_BUCKET_ITEM = ITEMS.register("gasoline_bucket",
            () -> new BucketItem(ModFluids.GASOLINE_SOURCE,
                    new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    /**
     * Alias of GASOLINE_BUCKET_ITEM, the same item under a second field name.
     */
    public static final RegistryObject<Item> GASOLINE_BUCKET = GASOLINE_BUCKET_ITEM;

    // ===== ジェットパック（チェストプレート装備型） =====
    public static final RegistryObject<Item> JETPACK = ITEMS.register("jetpack",
            () -> new JetpackItem(ModArmorMaterials.JETPACK,
                    new Item.Properties().m_41487_(1)
                            .m_41486_()));

    // ===== 超凍結アイテム =====
    public static final RegistryObject<Item> ULTRA_FREEZE = ITEMS.register("ultra_freeze",
            () -> new UltraFreezeItem(new Item.Properties().m_41487_(1)));

    // ===== 遊撃兵スポーンエッグ =====
    public static final RegistryObject<Item> GUERRILLA_SOLDIER_SPAWN_EGG = ITEMS.register("guerrilla_soldier_spawn_egg",
            () -> new ForgeSpawnEggItem(
                    ModEntities.GUERRILLA_SOLDIER, 0x5C5C4E, 0x8B4513,
                    new Item.Properties()));

    // ===== グライダー =====
    public static final RegistryObject<Item> GLIDER = ITEMS.register("glider",
            () -> new GliderItem(new Item.Properties().m_41487_(1)));

    // ===== ワイヤーフック =====
    public static final RegistryObject<Item> HOOKSHOT = ITEMS.register("hookshot",
            () -> new HookshotItem(new Item.Properties()));

    // ===== ロストアイテムワープ装置 =====
    public static final RegistryObject<Item> LOST_ITEM_WARP_DEVICE = ITEMS.register("lost_item_warp_device",
            () -> new LostItemWarpDevice(new Item.Properties().m_41487_(16)));

    // ===== 古代鉄 =====
    public static final RegistryObject<Item> ANCIENT_IRON_ORE = ITEMS.register("ancient_iron_ore",
            () -> new BlockItem(ModBlocks.ANCIENT_IRON_ORE.get(), new Item.Properties()));
    /**
     * Plain item for the raw ancient iron.
     */
    public static final RegistryObject<Item> RAW_ANCIENT_IRON = ITEMS.register("raw_ancient_iron",
            () -> new Item(new Item.Properties()));
    /**
     * Plain item for the ancient iron ingot, with default properties.
     */
    public static final RegistryObject<Item> ANCIENT_IRON_INGOT = ITEMS.register("ancient_iron_ingot",
            () -> new Item(new Item.Properties()));
}
