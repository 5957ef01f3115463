// Stand-in for net.minecraft.client.gui.screens.MenuScreens: written from how PriviTra calls it.
package net.minecraft.client.gui.screens;

public class MenuScreens {
}
