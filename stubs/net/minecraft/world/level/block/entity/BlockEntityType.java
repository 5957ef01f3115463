// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block entity: its factory and the blocks it may sit on. */
public class BlockEntityType<T extends BlockEntity> {
    // Vanilla types for the vanilla blocks that carry block entities (not named by the mod).
    public static final BlockEntityType<ChestBlockEntity> CHEST =
            Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_).m_58966_(null);
    public static final BlockEntityType<BarrelBlockEntity> BARREL =
            Builder.m_155273_(BarrelBlockEntity::new, Blocks.f_50618_).m_58966_(null);
    public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER =
            Builder.m_155273_(SpawnerBlockEntity::new, Blocks.f_50085_).m_58966_(null);
    public static final BlockEntityType<LecternBlockEntity> LECTERN =
            Builder.m_155273_(LecternBlockEntity::new, Blocks.f_50624_).m_58966_(null);
    /**
     * Built with no valid blocks, unlike Minecraft, whose hopper type lists the hopper block.
     */
    public static final BlockEntityType<HopperBlockEntity> HOPPER =
            Builder.m_155273_(HopperBlockEntity::new).m_58966_(null);

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = Collections.unmodifiableSet(new LinkedHashSet<>(validBlocks));
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        /** of(factory, blocks...). */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(factory, new LinkedHashSet<>(List.of(blocks)));
        }

        /** build(dataFixerType): the data-fixer type is ignored (callers pass null). */
        public BlockEntityType<T> m_58966_(Object dataFixerType) {
            return new BlockEntityType<>(factory, validBlocks);
        }
    }
}
