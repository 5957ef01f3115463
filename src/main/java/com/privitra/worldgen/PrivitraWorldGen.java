/*
 * Declares a Forge deferred register for world-generation features under the "privitra" namespace
 * and adds four entries to it, each a supplier that builds one feature class with the same
 * configuration codec. The suppliers run only when the register fires during registry setup, so
 * the RegistryObject fields hold nothing until then, and the register must be attached to the mod
 * event bus for any of them to resolve.
 */
package com.privitra.worldgen;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PrivitraWorldGen {

    public static final DeferredRegister<Feature<?>> FEATURES =
        DeferredRegister.create(ForgeRegistries.FEATURES, "privitra");

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEEP_CAVE =
        FEATURES.register("deep_cave",
            () -> new DeepCaveFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> MOSSY_CAVE_DECORATOR =
        FEATURES.register("mossy_cave_decorator",
            () -> new MossyCaveFeature(NoneFeatureConfiguration.f_67815_));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> SCULK_UNDERWORLD =
    FEATURES.register("sculk_underworld",
        () -> new SculkUnderworldFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEEP_ORE_FEATURE =
        FEATURES.register("deep_ore",
            () -> new DeepOreFeature(NoneFeatureConfiguration.f_67815_));
}
