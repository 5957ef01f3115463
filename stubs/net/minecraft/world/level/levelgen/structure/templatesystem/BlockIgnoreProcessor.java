// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor: skips given blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockIgnoreProcessor extends StructureProcessor {
    /** STRUCTURE_BLOCK: ignores structure blocks (none exist here, so it ignores nothing). */
    public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor(List.of());

    private final List<Block> toIgnore;

    public BlockIgnoreProcessor(List<Block> toIgnore) {
        this.toIgnore = List.copyOf(toIgnore);
    }

    @Override
    public BlockState process(BlockState state) {
        return toIgnore.contains(state.m_60734_()) ? null : state;
    }
}
