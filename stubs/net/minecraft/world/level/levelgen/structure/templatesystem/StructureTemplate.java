// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a saved block layout.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

/** Blocks at offsets from the template's corner; placing applies mirror, rotation and processors. */
public class StructureTemplate {
    public record TemplateBlock(BlockPos offset, BlockState state) {}

    /**
     * Nothing fills this list, so every template is empty and placing always returns false.
     */
    private final List<TemplateBlock> blocks = new ArrayList<>();
    private Vec3i size = new Vec3i(0, 0, 0);

    /** getSize */
    public Vec3i m_163801_() { return size; }

    private static BlockPos transform(BlockPos p, Mirror mirror, Rotation rotation) {
        int x = p.m_123341_(), y = p.m_123342_(), z = p.m_123343_();
        if (mirror == Mirror.FRONT_BACK) x = -x;
        else if (mirror != null && mirror != Mirror.NONE) z = -z;
        // rotation by its position in the enum: none, 90, 180, 270 degrees clockwise
        switch (rotation == null ? 0 : rotation.ordinal() & 3) {
            case 1: return new BlockPos(-z, y, x);
            case 2: return new BlockPos(-x, y, -z);
            case 3: return new BlockPos(z, y, -x);
            default: return new BlockPos(x, y, z);
        }
    }

    /**
     * placeInWorld(level, offset, pivot, settings, random, flags): sets each block (after the
     * processors) at offset + its mirrored/rotated position; false when the template is empty.
     */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos offset, BlockPos pivot,
                             StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (TemplateBlock b : blocks) {
            BlockState state = b.state();
            for (StructureProcessor processor : settings.m_74411_()) {
                if (state == null) break;
                state = processor.process(state);
            }
            if (state == null) continue;
            // Pivot is ignored here, though Minecraft rotates about it.
            BlockPos rel = transform(b.offset(), settings.m_74401_(), settings.m_74404_());
            BlockPos at = new BlockPos(offset.m_123341_() + rel.m_123341_(), offset.m_123342_() + rel.m_123342_(),
                    offset.m_123343_() + rel.m_123343_());
            level.m_7731_(at, state, flags);
        }
        return true;
    }
}
