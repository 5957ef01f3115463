/*
 * Each RegistryObject here is read through get inside the matching menu's constructor, so MENUS
 * must be registered before any of these menus is built. Every type receives
 * FeatureFlags.f_244332_ unchanged, and the registry names form each type's id under the
 * namespace.
 */
package com.privitra.menu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's menu types under the "privitra" namespace; each type is built from the
 * client-side constructor that takes only a window id and inventory.
 */
public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            ForgeRegistries.MENU_TYPES, "privitra");

    public static final RegistryObject<MenuType<ElectricFurnaceMenu>> ELECTRIC_FURNACE =
            MENUS.register("electric_furnace", () ->
                    new MenuType<>(ElectricFurnaceMenu::new,
                            FeatureFlags.f_244332_));

    public static final RegistryObject<MenuType<FreezerMenu>> FREEZER =
            MENUS.register("freezer", () ->
                    new MenuType<>(FreezerMenu::new,
                            FeatureFlags.f_244332_));

    public static final RegistryObject<MenuType<JetpackFuelMenu>> JETPACK_FUEL =
            MENUS.register("jetpack_fuel", () ->
                    new MenuType<>(JetpackFuelMenu::new,
                            FeatureFlags.f_244332_));

    /**
     * WeaponWorkbenchMenu has only the two-argument constructor, so ::new resolves to it directly.
     */
    public static final RegistryObject<MenuType<WeaponWorkbenchMenu>> WEAPON_WORKBENCH =
            MENUS.register("weapon_workbench", () ->
                    new MenuType<>(WeaponWorkbenchMenu::new,
                            FeatureFlags.f_244332_));
}
