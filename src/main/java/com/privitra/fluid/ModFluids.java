/*
 * Registers two fluids, oil and gasoline, each as a fluid type plus a source and a flowing fluid,
 * in two deferred registers under the privitra namespace. Both types reuse the water still and
 * flow textures and differ only in their tint and colour vector. One Properties object per fluid
 * links its type, source, flowing form, block and bucket. The source and flowing suppliers both
 * build from that same object, so the two forms of a fluid always agree.
 */
package com.privitra.fluid;

import com.privitra.block.ModBlocks;
import com.privitra.item.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

/**
 * Registers the privitra fluid types and their still/flowing fluids; each fluid's source,
 * flowing form and properties must name the same type, block and bucket.
 */
public class ModFluids {

    /**
     * Holds the source and flowing fluids. The entries "oil" and "gasoline" here share their names
     * with the types in FLUID_TYPES, which works because the two registries are separate.
     */
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "privitra");
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "privitra");

    // Water textures as base, tinted per fluid
    private static final ResourceLocation WATER_STILL =
            new ResourceLocation("block/water_still");
    private static final ResourceLocation WATER_FLOW =
            new ResourceLocation("block/water_flow");

    // --- Oil ---
    public static final RegistryObject<FluidType> OIL_TYPE = FLUID_TYPES.register("oil",
            () -> new BaseFluidType(FluidType.Properties.create()
                    .density(1200)
                    .viscosity(3000)
                    .temperature(300),
                    WATER_STILL, WATER_FLOW,
                    0xFF050508, // very dark
                    new Vector3f(0.05f, 0.05f, 0.07f))
    );

    // Properties are declared below, so the lambdas refer to them by qualified name
    public static final RegistryObject<FlowingFluid> OIL_SOURCE = FLUIDS.register("oil",
            () -> new ForgeFlowingFluid.Source(ModFluids.OIL_PROPERTIES));

    /**
     * The supplier reads OIL_PROPERTIES only when the register invokes it, not during class
     * initialization, so the field is already set by then. If it ran earlier it would see null,
     * because that field's initializer runs after this one.
     */
    public static final RegistryObject<FlowingFluid> OIL_FLOWING = FLUIDS.register("oil_flowing",
            () -> new ForgeFlowingFluid.Flowing(ModFluids.OIL_PROPERTIES));

    // --- Gasoline ---
    public static final RegistryObject<FluidType> GASOLINE_TYPE = FLUID_TYPES.register("gasoline",
            () -> new BaseFluidType(FluidType.Properties.create()
                    .density(750)
                    .viscosity(500)
                    .temperature(300),
                    WATER_STILL, WATER_FLOW,
                    0xFFEEAA11, // yellowish
                    new Vector3f(0.8f, 0.7f, 0.1f))
    );

    public static final RegistryObject<FlowingFluid> GASOLINE_SOURCE = FLUIDS.register("gasoline",
            () -> new ForgeFlowingFluid.Source(ModFluids.GASOLINE_PROPERTIES));

    /**
     * Shares GASOLINE_PROPERTIES with GASOLINE_SOURCE, so both forms use the same block, bucket
     * and flow settings.
     */
    public static final RegistryObject<FlowingFluid> GASOLINE_FLOWING = FLUIDS.register("gasoline_flowing",
            () -> new ForgeFlowingFluid.Flowing(ModFluids.GASOLINE_PROPERTIES));

    // --- Properties ---
    public static final ForgeFlowingFluid.Properties OIL_PROPERTIES =
            new ForgeFlowingFluid.Properties(OIL_TYPE, OIL_SOURCE, OIL_FLOWING)
                    .block(ModBlocks.OIL_BLOCK)
                    .bucket(ModItems.OIL_BUCKET_ITEM)
                    .slopeFindDistance(4)
                    .levelDecreasePerBlock(1)
                    .tickRate(10);

    /**
     * Gasoline is lighter and thinner than oil: density 750 against 1200 and viscosity 500 against
     * 3000. It also updates every 5 ticks instead of 10 and searches 5 blocks for a downhill path
     * instead of 4. Both fluids lose one level per block.
     */
    public static final ForgeFlowingFluid.Properties GASOLINE_PROPERTIES =
            new ForgeFlowingFluid.Properties(GASOLINE_TYPE, GASOLINE_SOURCE, GASOLINE_FLOWING)
                    .block(ModBlocks.GASOLINE_BLOCK)
                    .bucket(ModItems.GASOLINE_BUCKET_ITEM)
                    .slopeFindDistance(5)
                    .levelDecreasePerBlock(1)
                    .tickRate(5);
}
