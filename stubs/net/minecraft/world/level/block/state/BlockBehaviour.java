// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: written from how PriviTra calls it.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base of Block: keeps its Properties and declares the hooks the world calls (and the mod overrides).
 * The hooks have plain defaults; Level/ServerLevel call them.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    /** use: a player right-clicks the block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getRenderShape. */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** onPlace: the block was just set at pos (oldState was there before). */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** neighborChanged: the block at fromPos (formerly of type block) changed. */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    /** tick: a scheduled tick fired at pos. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** randomTick: only delivered when m_6724_ says the block ticks randomly. */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** isRandomlyTicking. */
    public boolean m_6724_(BlockState state) {
        return properties.randomTicks;
    }

    /** Block settings, kept as given. Builder methods return this. */
    public static class Properties {
        public MapColor mapColor;
        public NoteBlockInstrument instrument;
        public boolean requiresCorrectTool;
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public boolean hasCollision = true;
        public boolean noLootTable;
        public boolean replaceable;
        public boolean liquid;
        /**
         * Only m_60977_ sets this; the real noCollission also turns occlusion off, but m_60910_
         * here does not.
         */
        public boolean noOcclusion;
        public boolean randomTicks;
        // Set by Blocks for the vanilla constants (not called by the mod):
        public boolean air;
        public boolean fullCube = true;
        public boolean notSolid;

        protected Properties() {
        }

        /** of(): fresh default settings. */
        public static Properties m_284310_() { return new Properties(); }

        /** mapColor. */
        public Properties m_284180_(MapColor color) { this.mapColor = color; return this; }

        /** instrument. */
        public Properties m_280658_(NoteBlockInstrument instrument) { this.instrument = instrument; return this; }

        /** requiresCorrectToolForDrops. */
        public Properties m_60999_() { this.requiresCorrectTool = true; return this; }

        /** strength(destroyTime, explosionResistance). */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0f, explosionResistance);
            return this;
        }

        /** strength(value): used by the fluid blocks with 100 as both hardness and resistance. */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        /** sound. */
        public Properties m_60918_(SoundType sound) { this.soundType = sound; return this; }

        /** lightLevel: light emitted per state. */
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }

        /** noCollission: entities pass through (fluids, plants, fire). */
        public Properties m_60910_() { this.hasCollision = false; return this; }

        /** noLootTable (fluid blocks drop nothing). */
        public Properties m_222994_() { this.noLootTable = true; return this; }

        /** replaceable. */
        public Properties m_278788_() { this.replaceable = true; return this; }

        /** liquid: states of this block read as liquid (BlockState.m_278721_). */
        public Properties m_280170_() { this.liquid = true; return this; }

        /** noOcclusion (set on the spawner blocks): the block does not hide neighbouring faces. */
        public Properties m_60977_() { this.noOcclusion = true; return this; }

        // --- used by Blocks for the vanilla constants ---
        public Properties air() { this.air = true; this.hasCollision = false; this.replaceable = true; this.fullCube = false; return this; }
        public Properties partial() { this.fullCube = false; return this; }
        public Properties plant() { this.hasCollision = false; this.fullCube = false; this.notSolid = true; this.replaceable = true; return this; }
    }
}
