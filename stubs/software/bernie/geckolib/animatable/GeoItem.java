// Stand-in for software.bernie.geckolib.animatable.GeoItem: written from how PriviTra calls it.
package software.bernie.geckolib.animatable;

public interface GeoItem {
}
