// Stand-in for net.minecraft.world.level.block.DropExperienceBlock: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A block (ore) that drops experience in the given range when broken. */
public class DropExperienceBlock extends Block {
    private final UniformInt xpRange;

    public DropExperienceBlock(BlockBehaviour.Properties properties, UniformInt xpRange) {
        super(properties);
        // Stored only; nothing here drops experience.
        this.xpRange = xpRange;
    }
}
