/*
 * Points GeckoLib at the jetpack's geometry, texture and animation files in the privitra
 * namespace; each lookup ignores the item passed in and builds a new location on every call.
 */
package com.privitra.client;

import com.privitra.item.JetpackItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JetpackGeoModel extends GeoModel<JetpackItem> {
    @Override
    public ResourceLocation getModelResource(JetpackItem jetpackItem) {
        // GeckoLib model geometry, looked up in the privitra namespace.
        return new ResourceLocation("privitra", "geo/jetpack.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JetpackItem jetpackItem) {
        return new ResourceLocation("privitra", "textures/jetpack_geckolib.png");
    }

    /**
     * Animation definitions GeckoLib plays on the jetpack model.
     */
    @Override
    public ResourceLocation getAnimationResource(JetpackItem jetpackItem) {
        return new ResourceLocation("privitra", "animations/jetpack.animation.json");
    }
}
