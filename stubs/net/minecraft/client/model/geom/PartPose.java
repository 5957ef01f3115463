// Stand-in for net.minecraft.client.model.geom.PartPose: written from how PriviTra calls it.
package net.minecraft.client.model.geom;

public class PartPose {
}
