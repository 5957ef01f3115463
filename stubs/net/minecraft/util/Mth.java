// Stand-in for net.minecraft.util.Mth: written from how PriviTra calls it.
package net.minecraft.util;

public class Mth {
    /** atan2(y, x) in radians */
    public static double m_14136_(double y, double x) {
        // Exact; the real one approximates.
        return Math.atan2(y, x);
    }

    /** lerp(delta, start, end) */
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp(delta, start, end) for floats */
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
