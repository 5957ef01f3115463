/*
 * Declares every block of the mod on one deferred register. Each entry is a supplier, so the block
 * object is built only when the register attached in the PriviTra constructor fires. Ores use
 * DropExperienceBlock with a UniformInt range. Oil and gasoline wrap ModFluids sources. Four
 * spawner entries convert themselves into a vanilla spawner, while the guerrilla spawner keeps its
 * own block entity.
 */
package com.privitra.block;

import com.privitra.PriviTra;
import com.privitra.fluid.ModFluids;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * The register is attached to the mod bus by the PriviTra constructor. Until then, get() on
     * any entry below has nothing to return.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, PriviTra.MOD_ID);

    /**
     * UniformInt bounds 2 and 5 are handed to DropExperienceBlock together with the properties
     * chain.
     */
    public static final RegistryObject<Block> LITHIUM_ORE = BLOCKS.register("lithium_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60999_()
                    .m_60913_(3.0f, 3.0f)
                    .m_60918_(SoundType.f_56742_),
                    UniformInt.m_146622_(2, 5)));

    /**
     * ModFluids.OIL_SOURCE is passed as a supplier, not resolved with get(), so the fluid only has
     * to exist once the block is built. Apart from its map colour, the property chain matches
     * GASOLINE_BLOCK.
     */
    public static final RegistryObject<LiquidBlock> OIL_BLOCK = BLOCKS.register("oil",
            () -> new OilBlock(ModFluids.OIL_SOURCE, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60910_()
                    .m_60978_(100.0f)
                    .m_222994_()
                    .m_278788_()
                    .m_280170_()));

    /**
     * This entry has the same chain as OIL_BLOCK except for MapColor. The block class is what adds
     * the fire check.
     */
    public static final RegistryObject<LiquidBlock> GASOLINE_BLOCK = BLOCKS.register("gasoline",
            () -> new GasolineBlock(ModFluids.GASOLINE_SOURCE, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283832_)
                    .m_60910_()
                    .m_60978_(100.0f)
                    .m_222994_()
                    .m_278788_()
                    .m_280170_()));

    // Mob spawner blocks
    public static final RegistryObject<Block> GUERRILLA_SPAWNER = BLOCKS.register("guerrilla_spawner",
            () -> new GuerrillaSpawnerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60977_()));

    /**
     * The four VanillaMobSpawnerBlock entries share one property chain and differ only in the
     * EntityType. That type is stored as mobType and later written into the vanilla spawner that
     * replaces the block.
     */
    public static final RegistryObject<Block> ZOMBIE_SPAWNER = BLOCKS.register("zombie_spawner",
            () -> new VanillaMobSpawnerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60977_(),
                    EntityType.f_20501_));

    public static final RegistryObject<Block> SKELETON_SPAWNER = BLOCKS.register("skeleton_spawner",
            () -> new VanillaMobSpawnerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60977_(),
                    EntityType.f_20524_));

    public static final RegistryObject<Block> SPIDER_SPAWNER = BLOCKS.register("spider_spawner",
            () -> new VanillaMobSpawnerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60977_(),
                    EntityType.f_20479_));

    /**
     * This is the last of the converting spawners. Adding another mob only needs a new entry with
     * its EntityType.
     */
    public static final RegistryObject<Block> CAVE_SPIDER_SPAWNER = BLOCKS.register("cave_spider_spawner",
            () -> new VanillaMobSpawnerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(3.0f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60977_(),
                    EntityType.f_20554_));

    // Machines
    public static final RegistryObject<Block> ELECTRIC_FURNACE = BLOCKS.register("electric_furnace",
            () -> new ElectricFurnaceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(5.0f, 6.0f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60953_(state -> 7)));

    /**
     * The chain matches ELECTRIC_FURNACE except for the m_60953_ lambda, which the furnace uses to
     * return a constant 7 regardless of state.
     */
    public static final RegistryObject<Block> WEAPON_WORKBENCH = BLOCKS.register("weapon_workbench",
            () -> new WeaponWorkbenchBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(5.0f, 6.0f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * This chain adds an IRON_XYLOPHONE instrument. The rest matches the other machine entries.
     */
    public static final RegistryObject<Block> FREEZER = BLOCKS.register("freezer",
            () -> new FreezerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_280658_(NoteBlockInstrument.IRON_XYLOPHONE)
                    .m_60999_()
                    .m_60913_(5.0f, 6.0f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Compared with LITHIUM_ORE, this uses a different map colour and sound, and 4.5 instead of
     * 3.0 as the first m_60913_ argument. It has the same 2 to 5 UniformInt range.
     */
    public static final RegistryObject<Block> DEEPSLATE_LITHIUM_ORE = BLOCKS.register("deepslate_lithium_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283875_)
                    .m_60999_()
                    .m_60913_(4.5f, 3.0f)
                    .m_60918_(SoundType.f_154677_),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Uses 4.5 for both m_60913_ arguments and a lower UniformInt range of 1 to 4.
     */
    public static final RegistryObject<Block> ANCIENT_IRON_ORE = BLOCKS.register("ancient_iron_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283875_)
                    .m_60999_()
                    .m_60913_(4.5f, 4.5f)
                    .m_60918_(SoundType.f_154677_),
                    UniformInt.m_146622_(1, 4)));
}
