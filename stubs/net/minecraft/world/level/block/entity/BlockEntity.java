// Stand-in for net.minecraft.world.level.block.entity.BlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Data attached to one block position. The host (Level) sets the level with m_142339_ when it adds
 * the entity; m_6596_ marks it changed (read with isChanged/clearChanged).
 */
public class BlockEntity {
    private final BlockEntityType<?> type;
    protected BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;
    private boolean removed;
    private boolean changed;
    private int changeCount;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = state;
    }

    /** getType. */
    public BlockEntityType<?> m_58903_() { return type; }

    /** getLevel. */
    public Level m_58904_() { return level; }

    /** setLevel (the host calls it when the entity is added to a level). */
    public void m_142339_(Level level) { this.level = level; }

    /** getBlockPos. */
    public BlockPos m_58899_() { return worldPosition; }

    /** getBlockState. */
    public BlockState m_58900_() { return blockState; }

    public void setBlockState(BlockState state) { this.blockState = state; }

    /** load: reads saved data. The base restores the position when the tag carries x, y and z. */
    public void m_142466_(CompoundTag tag) {
        if (tag.m_128441_("x") && tag.m_128441_("y") && tag.m_128441_("z")) {
            this.worldPosition = new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
        }
    }

    /** saveAdditional: subclasses write their data into tag. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata: a new tag holding what m_183515_ writes. */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** setChanged. */
    public void m_6596_() {
        // Only flags the entity; Minecraft also marks the chunk unsaved and updates neighbours.
        changed = true;
        changeCount++;
    }

    /** setRemoved. */
    public void m_7651_() { removed = true; }
}
