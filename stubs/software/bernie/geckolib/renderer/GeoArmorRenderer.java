// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer: written from how PriviTra calls it.
package software.bernie.geckolib.renderer;

public class GeoArmorRenderer {
}
