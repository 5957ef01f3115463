// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui: the in-game HUD that draws the registered overlays.
package net.minecraftforge.client.gui.overlay;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

public class ForgeGui {
    // Draws every registered overlay in order (later ones on top).
    public void render(GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        for (Map.Entry<ResourceLocation, IGuiOverlay> e : RegisterGuiOverlaysEvent.OVERLAYS.entrySet()) {
            e.getValue().render(this, guiGraphics, partialTick, screenWidth, screenHeight);
        }
    }
}
