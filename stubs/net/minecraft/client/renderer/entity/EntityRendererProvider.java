// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider: written from how PriviTra calls it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    // create
    EntityRenderer<T> m_174009_(Context context);

    /** What a renderer gets when built: the model set it bakes its layers from. */
    public class Context {
        private final EntityModelSet modelSet;

        public Context() {
            this(new EntityModelSet());
        }

        public Context(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        // bakeLayer
        public ModelPart m_174023_(ModelLayerLocation location) {
            return modelSet.m_171103_(location);
        }
    }
}
