// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {

    // Posted on the mod bus by the loader; providers are kept in RENDERERS by entity type.
    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                                                              EntityRendererProvider<T> provider) {
            RENDERERS.put(entityType, provider);
            net.minecraft.client.renderer.entity.EntityRenderers.m_174036_(entityType, provider);
        }
    }
}
