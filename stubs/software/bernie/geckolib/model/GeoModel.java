// Stand-in for software.bernie.geckolib.model.GeoModel: written from how PriviTra calls it.
package software.bernie.geckolib.model;

public class GeoModel {
}
