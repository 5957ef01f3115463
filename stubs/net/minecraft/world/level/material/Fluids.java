// Stand-in for net.minecraft.world.level.material.Fluids: the vanilla fluids (no fluid, water, lava).
package net.minecraft.world.level.material;

public class Fluids {
    public static final FlowingFluid WATER = new Named("water");
    public static final FlowingFluid LAVA = new Named("lava");

    private static final class Named extends FlowingFluid {
        private final String name;

        Named(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }
}
