// Stand-in for net.minecraftforge.event.entity.EntityAttributeCreationEvent: written from how PriviTra calls it.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus by the loader; what the mod puts is kept in ATTRIBUTES and handed to
// DefaultAttributes, where entity construction looks attributes up.
public class EntityAttributeCreationEvent extends Event {
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();

    private final Map<EntityType<?>, AttributeSupplier> map;

    public EntityAttributeCreationEvent() {
        this(ATTRIBUTES);
    }

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> map) {
        this.map = map;
    }

    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        // This stub checks only its own map; Forge also throws for types vanilla DefaultAttributes
        // already covers.
        if (this.map.containsKey(entity)) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        }
        this.map.put(entity, map);
        DefaultAttributes.put(entity, map);
    }
}
