// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus by the loader; registered keys are kept in KEY_MAPPINGS.
public class RegisterKeyMappingsEvent extends Event {
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public void register(KeyMapping key) {
        // Forge accepts duplicates; this stub throws.
        if (KEY_MAPPINGS.contains(key)) throw new IllegalStateException("Key mapping registered twice");
        KEY_MAPPINGS.add(key);
    }
}
