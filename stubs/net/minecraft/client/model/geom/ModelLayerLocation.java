// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation: written from how PriviTra calls it.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}
