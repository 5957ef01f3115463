// Stand-in for net.minecraft.core.BlockPos: written from how PriviTra calls it.
package net.minecraft.core;

public class BlockPos {
    public static class MutableBlockPos {
    }
}
