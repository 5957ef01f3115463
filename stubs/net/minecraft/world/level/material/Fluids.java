// Stand-in for net.minecraft.world.level.material.Fluids: the vanilla fluids (no fluid, water, lava).
package net.minecraft.world.level.material;

public class Fluids {
    public static final FlowingFluid WATER = new Named("water", 5);
    public static final FlowingFluid LAVA = new Named("lava", 30);

    private static final class Named extends FlowingFluid {
        private final String name;
        private final int tickDelay;

        Named(String name, int tickDelay) {
            this.name = name;
            this.tickDelay = tickDelay;
        }

        @Override
        public int m_6718_(net.minecraft.world.level.Level level) { return tickDelay; }

        @Override
        public String toString() { return name; }
    }
}
