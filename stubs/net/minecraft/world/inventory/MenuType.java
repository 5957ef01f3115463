// Stand-in for net.minecraft.world.inventory.MenuType: written from how PriviTra calls it.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

// A kind of menu, built by its factory from a container id and the player's inventory (the
// client-side constructor). Forge's IForgeMenuType is not used by the mod.
public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;
    private final Object requiredFeatures;

    // requiredFeatures: the feature flag set the mod passes (FeatureFlags.f_244332_); kept, not checked.
    public MenuType(MenuSupplier<T> constructor, Object requiredFeatures) {
        this.constructor = constructor;
        this.requiredFeatures = requiredFeatures;
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        // create
        T m_39994_(int containerId, Inventory inventory);
    }
}
