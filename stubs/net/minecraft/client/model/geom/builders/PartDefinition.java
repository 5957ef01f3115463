// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition: written from how PriviTra calls it.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.CubeDefinition> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    public PartDefinition(List<CubeListBuilder.CubeDefinition> cubes, PartPose pose) {
        this.cubes = new ArrayList<>(cubes);
        this.pose = pose;
    }

    // addOrReplaceChild
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.cubes(), pose);
        PartDefinition old = children.put(name, child);
        if (old != null) child.children.putAll(old.children);
        return child;
    }

    // getChild
    public PartDefinition m_171597_(String name) {
        PartDefinition child = children.get(name);
        if (child == null) throw new IllegalArgumentException("No child part named " + name);
        return child;
    }

    // bake: builds the live ModelPart tree
    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, def) -> baked.put(name, def.m_171583_(texWidth, texHeight)));
        // Here texWidth and texHeight only pass down to the children; Minecraft uses them to work
        // out each cube's texture coordinates.
        List<ModelPart.Cube> partCubes = new ArrayList<>();
        for (CubeListBuilder.CubeDefinition c : cubes) {
            float g = c.deformation().grow;
            partCubes.add(new ModelPart.Cube(c.texU(), c.texV(), c.x() - g, c.y() - g, c.z() - g,
                    c.x() + c.w() + g, c.y() + c.h() + g, c.z() + c.d() + g));
        }
        ModelPart part = new ModelPart(partCubes, baked);
        part.m_171322_(pose);
        return part;
    }
}
