// Stand-in for net.minecraft.client.model.geom.ModelPart: written from how PriviTra calls it.
package net.minecraft.client.model.geom;

public class ModelPart {
}
