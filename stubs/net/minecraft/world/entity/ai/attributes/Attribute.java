// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.attributes;

/** A named attribute with a default value and a range its values are clamped to. */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue, min, max;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double m_22082_() { return defaultValue; }
    /**
     * Clamps here; vanilla clamps only in RangedAttribute.
     */
    public double m_6740_(double value) { return Math.max(min, Math.min(max, value)); }

    @Override
    public String toString() { return descriptionId; }
}
