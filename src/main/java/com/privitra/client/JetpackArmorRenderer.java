/*
 * GeckoLib armour renderer for the jetpack, drawn from JetpackGeoModel's geometry, texture and
 * animations.
 */
package com.privitra.client;

import com.privitra.item.JetpackItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class JetpackArmorRenderer extends GeoArmorRenderer<JetpackItem> {
    public JetpackArmorRenderer() {
        super(new JetpackGeoModel());
    }
}
