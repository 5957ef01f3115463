// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.attributes;

/** One attribute of one entity: its base value (no modifiers here). */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22135_() { return baseValue; }
}
