/*
 * Declares the deferred block entity type registrations under the "privitra" namespace. Each entry
 * pairs a block entity class's constructor with the single block it may sit on.
 */
package com.privitra.block.entity;

import com.privitra.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Entries added here only become registry entries once this DeferredRegister is registered
     * with an event bus. Until then, calling get() on the RegistryObject fields below cannot
     * resolve them.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "privitra");

    public static final RegistryObject<BlockEntityType<ElectricFurnaceBlockEntity>> ELECTRIC_FURNACE =
        BLOCK_ENTITIES.register("electric_furnace", () ->
            BlockEntityType.Builder.m_155273_(ElectricFurnaceBlockEntity::new, ModBlocks.ELECTRIC_FURNACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FreezerBlockEntity>> FREEZER =
        BLOCK_ENTITIES.register("freezer", () ->
            BlockEntityType.Builder.m_155273_(FreezerBlockEntity::new, ModBlocks.FREEZER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<GuerrillaSpawnerBlockEntity>> GUERRILLA_SPAWNER =
        BLOCK_ENTITIES.register("guerrilla_spawner", () ->
            BlockEntityType.Builder.m_155273_(GuerrillaSpawnerBlockEntity::new, ModBlocks.GUERRILLA_SPAWNER.get()).m_58966_(null));
}
