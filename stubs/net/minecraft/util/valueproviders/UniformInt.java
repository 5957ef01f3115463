// Stand-in for net.minecraft.util.valueproviders.UniformInt: written from how PriviTra calls it.
package net.minecraft.util.valueproviders;

/** An int drawn evenly from [min, max], both included. */
public class UniformInt {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /** of(min, max) */
    public static UniformInt m_146622_(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max " + max + " < min " + min);
        return new UniformInt(min, max);
    }
}
