// Stand-in for net.minecraftforge.fluids.ForgeFlowingFluid: written from how PriviTra calls it.
package net.minecraftforge.fluids;

public class ForgeFlowingFluid {
    public static class Properties {
    }
    public static class Source {
    }
    public static class Flowing {
    }
}
