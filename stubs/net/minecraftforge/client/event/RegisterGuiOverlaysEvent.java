// Stand-in for net.minecraftforge.client.event.RegisterGuiOverlaysEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus by the loader. Overlays are kept in OVERLAYS in draw order (bottom first),
// keyed "<modid>:<id>".
public class RegisterGuiOverlaysEvent extends Event {
    public static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();

    private final String modId;

    public RegisterGuiOverlaysEvent(String modId) {
        this.modId = modId;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(modId, id);
        if (OVERLAYS.containsKey(key)) throw new IllegalStateException("Overlay already registered: " + key);
        OVERLAYS.put(key, overlay);
    }
}
