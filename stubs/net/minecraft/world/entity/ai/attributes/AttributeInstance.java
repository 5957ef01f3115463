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

    public Attribute m_22099_() { return attribute; }
    public double m_22115_() { return baseValue; }
    public void m_22100_(double value) { baseValue = attribute.m_6740_(value); }
    public double m_22135_() { return baseValue; }
}
