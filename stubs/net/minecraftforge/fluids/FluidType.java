// Stand-in for net.minecraftforge.fluids.FluidType: written from how PriviTra calls it.
package net.minecraftforge.fluids;

public class FluidType {
    public static class Properties {
    }
}
