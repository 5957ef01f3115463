// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: written from how PriviTra calls it.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen {
}
