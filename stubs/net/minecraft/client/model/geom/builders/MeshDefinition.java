// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition: written from how PriviTra calls it.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
