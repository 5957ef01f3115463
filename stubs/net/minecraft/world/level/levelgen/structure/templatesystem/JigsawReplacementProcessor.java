// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.JigsawReplacementProcessor: replaces jigsaw blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

/** No jigsaw blocks exist here, so every state passes through unchanged. */
public class JigsawReplacementProcessor extends StructureProcessor {
    /** INSTANCE */
    public static final JigsawReplacementProcessor f_74122_ = new JigsawReplacementProcessor();

    @Override
    public BlockState process(BlockState state) {
        return state;
    }
}
