// Stand-in for software.bernie.geckolib.animatable.GeoItem: written from how PriviTra calls it.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An item GeckoLib animates (JetpackItem). */
public interface GeoItem extends GeoAnimatable {
}
