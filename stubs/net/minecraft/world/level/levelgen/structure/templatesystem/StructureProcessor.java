// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor: a rule applied to template blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

public abstract class StructureProcessor {
    /** The state to place instead of the template's state; null drops the block. */
    public abstract BlockState process(BlockState state);
}
