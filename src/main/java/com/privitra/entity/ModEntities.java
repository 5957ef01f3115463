/*
 * Declares a deferred register for entity types under the "privitra" namespace and adds two lazily
 * built entries, a MONSTER-category soldier type and a MISC-category hook type. A nested mod-bus
 * subscriber then hands an attribute set to the soldier type when attributes are created; the hook
 * receives no attributes in this code.
 */
package com.privitra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's entity types and registers attributes for the living ones; the "privitra" id
 * must match the modid used by the subscriber below.
 */
public class ModEntities {

    /**
     * Entries added below reach the game registry only once this register is attached to the mod
     * event bus, and the RegistryObject fields hold no value before that.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "privitra");

    // ゲリラ兵
    public static final RegistryObject<EntityType<GuerrillaSoldier>> GUERRILLA_SOLDIER =
            ENTITIES.register("guerrilla_soldier",
                    () -> EntityType.Builder.<GuerrillaSoldier>m_20704_(GuerrillaSoldier::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.95f)
                            .m_20702_(8)
                            .m_20712_("guerrilla_soldier"));

    // フックエンティティ
    public static final RegistryObject<EntityType<HookEntity>> HOOK =
            ENTITIES.register("hook",
                    () -> EntityType.Builder.<HookEntity>m_20704_(HookEntity::new, MobCategory.MISC)
                            .m_20699_(0.25f, 0.25f)
                            .m_20702_(8)
                            .m_20717_(1)
                            .m_20698_()
                            .m_20712_("hook"));

    @Mod.EventBusSubscriber(modid = "privitra", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class AttributeRegistration {
        @SubscribeEvent
        public static void onAttributeCreate(EntityAttributeCreationEvent event) {
            // Attribute creation fires after registries are filled, so get() resolves here; the
            // builder from createAttributes is finished with m_22265_ before being passed to the
            // event.
            event.put(GUERRILLA_SOLDIER.get(), GuerrillaSoldier.createAttributes().m_22265_());
        }
    }
}
