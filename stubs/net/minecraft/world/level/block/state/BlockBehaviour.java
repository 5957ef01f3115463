// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: written from how PriviTra calls it.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public static class Properties {
    }
}
