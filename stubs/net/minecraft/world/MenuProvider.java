// Stand-in for net.minecraft.world.MenuProvider: written from how PriviTra calls it.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

// What opens a menu: its title and the menu it builds for a player.
public interface MenuProvider {
    // getDisplayName: the menu's title
    Component m_5446_();

    // createMenu
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
