// Stand-in for net.minecraft.client.gui.Gui: the in-game HUD that overlays are drawn over.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    protected final Minecraft f_92986_;  // minecraft

    public Gui(Minecraft minecraft) {
        this.f_92986_ = minecraft;
    }
}
