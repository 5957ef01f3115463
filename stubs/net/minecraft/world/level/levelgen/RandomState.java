// Stand-in for net.minecraft.world.level.levelgen.RandomState: the seeded state a generator draws from.
package net.minecraft.world.level.levelgen;

public class RandomState {
    private final long seed;

    public RandomState(long seed) {
        this.seed = seed;
    }
}
