// Stand-in for net.minecraft.util.RandomSource: written from how PriviTra calls it.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers; the plain implementation is backed by java.util.Random. */
public interface RandomSource {

    /** create(): randomly seeded */
    static RandomSource m_216327_() {
        return new Plain(new Random().nextLong());
    }

    /** create(seed): the same seed gives the same sequence */
    static RandomSource m_216335_(long seed) {
        return new Plain(seed);
    }

    boolean m_188499_(); // nextBoolean

    double m_188500_(); // nextDouble in [0, 1)

    float m_188501_(); // nextFloat in [0, 1)

    int m_188503_(int bound); // nextInt in [0, bound)

    long m_188505_(); // nextLong

    final class Plain implements RandomSource {
        private final Random random;

        public Plain(long seed) {
            this.random = new Random(seed);
        }

        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
    }
}
