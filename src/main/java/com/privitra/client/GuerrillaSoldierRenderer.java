package com.privitra.client;

import com.privitra.entity.GuerrillaSoldier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the guerrilla soldier with the player-shaped humanoid model; held items show as on other
 * humanoid mobs, worn armour does not (no armour layer is added).
 */
public class GuerrillaSoldierRenderer extends HumanoidMobRenderer<GuerrillaSoldier, HumanoidModel<GuerrillaSoldier>> {
    /**
     * Resolves to assets/privitra/textures/entity/guerrilla_soldier.png; its UV layout must match
     * the layer baked below.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("privitra", "textures/entity/guerrilla_soldier.png");

    public GuerrillaSoldierRenderer(EntityRendererProvider.Context ctx) {
        // 0.5f is the shadow radius in blocks.
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(GuerrillaSoldier entity) {
        return TEXTURE;
    }
}
