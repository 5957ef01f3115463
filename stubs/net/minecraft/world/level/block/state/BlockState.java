// Stand-in for net.minecraft.world.level.block.state.BlockState: written from how PriviTra calls it.
package net.minecraft.world.level.block.state;

public class BlockState {
}
