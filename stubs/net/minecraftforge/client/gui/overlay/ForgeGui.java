// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui: the in-game HUD that draws the registered overlays.
package net.minecraftforge.client.gui.overlay;

/**
 * Unlike Forge's ForgeGui, which extends the vanilla Gui, this stub has no superclass or members.
 */
public class ForgeGui {
}
