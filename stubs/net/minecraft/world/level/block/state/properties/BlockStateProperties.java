// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties: written from how PriviTra calls it.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
}
