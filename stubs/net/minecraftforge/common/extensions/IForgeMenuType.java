// Stand-in for net.minecraftforge.common.extensions.IForgeMenuType: a menu type whose client menu reads extra data.
package net.minecraftforge.common.extensions;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;

public interface IForgeMenuType {
    // The factory reads the extra data NetworkHooks.openScreen wrote for the menu being opened.
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>((id, inv) -> factory.create(id, inv, NetworkHooks.getLastExtraData()), FeatureFlags.f_244332_);
    }
}
