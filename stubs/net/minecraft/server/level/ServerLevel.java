// Stand-in for net.minecraft.server.level.ServerLevel: the server's world, which it ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Holds entities and players, scheduled block ticks and block-entity tickers. One game tick:
 * {@link #tickBlockEntities()}, {@link #tickScheduled()}, then (after the server's player part)
 * {@link #tickEntities()}; {@link #tick()} runs all three.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final long seed;
    private long gameTime;
    private final List<Entity> entities = new ArrayList<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long tickOrder;
    private final Map<BlockEntity, CachedTicker> tickers = new IdentityHashMap<>();
    private final DamageSources damageSources;
    private final StructureManager structureManager;
    /** Every particle burst sent with m_8767_, oldest first. */
    public final List<SentParticles> particles = new ArrayList<>();

    public record ScheduledTick(BlockPos pos, Block block, long dueTime, long order) {}

    /** Fluid ticks scheduled with m_186469_; the fluid engine that would spread them is not rebuilt here. */
    public final List<ScheduledFluidTick> fluidTicks = new ArrayList<>();

    public record ScheduledFluidTick(BlockPos pos, Fluid fluid, long dueTime) {}

    public record SentParticles(ParticleOptions particle, double x, double y, double z, int count,
                                double dx, double dy, double dz, double speed) {}

    private record CachedTicker(BlockState state, BlockEntityTicker<?> ticker) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType,
                       ChunkGenerator generator, long seed) {
        super(false, dimension, dimensionType, seed);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, generator);
        this.damageSources = new DamageSources();
        this.structureManager = new StructureManager(this);
    }

    /** getChunkSource */
    public ServerChunkCache m_7726_() { return chunkSource; }

    /** getSeed */
    public long m_7328_() { return seed; }

    /** getStructureManager (the template manager) */
    public StructureTemplateManager m_215082_() { return server.m_236738_(); }

    /** The level's structure manager, as handed to chunk generators. */
    public StructureManager structureManager() { return structureManager; }

    @Override
    public long m_46467_() { return gameTime; }

    /** Moves the game time on by one tick. */
    public void advanceTime() { gameTime++; }

    @Override
    public RecipeManager m_7465_() { return server.m_129894_(); }

    @Override
    public DamageSources m_269111_() { return damageSources; }

    @Override
    public Object m_9598_() { return server; }

    // ---- entities ----

    @Override
    public List<Entity> allEntities() {
        List<Entity> all = new ArrayList<>(players);
        all.addAll(entities);
        return all;
    }

    /** The non-player entities. */
    public List<Entity> entities() { return entities; }

    @Override
    public List<ServerPlayer> m_6907_() { return players; }

    /** addFreshEntity: players join the player list, others the entity list */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            if (!players.contains(player)) players.add(player);
            return true;
        }
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** addNewPlayer */
    public void m_8834_(ServerPlayer player) {
        m_7967_(player);
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
    }

    /** sendParticles: recorded in {@link #particles}; returns the number of players it reaches */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(particle, x, y, z, count, dx, dy, dz, speed));
        // Counts every player; the real level counts only players within range who were sent the
        // packet.
        return players.size();
    }

    // ---- scheduled ticks ----

    /** scheduleTick(pos, block, delay): the block's m_213897_ runs after delay ticks if it is still there */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        for (ScheduledTick t : scheduledTicks) {
            if (t.pos().equals(at) && t.block() == block) return;
        }
        scheduledTicks.add(new ScheduledTick(at, block, gameTime + Math.max(0, delay), tickOrder++));
    }

    /** scheduleTick(pos, fluid, delay): kept in {@link #fluidTicks}, once per position and fluid */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        if (fluidTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.fluid() == fluid)) return;
        fluidTicks.add(new ScheduledFluidTick(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), fluid, gameTime + delay));
    }

    /** Runs the scheduled block ticks that are due. */
    public void tickScheduled() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.dueTime() <= gameTime) {
                due.add(t);
                it.remove();
            }
        }
        due.sort((a, b) -> a.dueTime() != b.dueTime() ? Long.compare(a.dueTime(), b.dueTime())
                : Long.compare(a.order(), b.order()));
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60734_() == t.block()) {
                t.block().m_213897_(state, this, t.pos(), f_46441_);
            }
        }
    }

    // ---- block entities ----

    /** Runs each block entity's ticker, as its EntityBlock's m_142354_ gives it (cached per state). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        Map<BlockPos, BlockEntity> all = new java.util.LinkedHashMap<>();
        for (LevelChunk chunk : loadedChunks()) all.putAll(chunk.getBlockEntitiesByPos());
        Set<BlockEntity> live = Collections.newSetFromMap(new IdentityHashMap<>());
        live.addAll(all.values());
        tickers.keySet().retainAll(live);
        for (Map.Entry<BlockPos, BlockEntity> entry : all.entrySet()) {
            BlockPos pos = entry.getKey();
            BlockEntity be = entry.getValue();
            if (m_7702_(pos) != be) continue;
            BlockState state = m_8055_(pos);
            CachedTicker cached = tickers.get(be);
            if (cached == null || cached.state() != state) {
                BlockEntityTicker<?> ticker = null;
                if (state.m_60734_() instanceof EntityBlock eb) {
                    ticker = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType) be.m_58903_());
                }
                cached = new CachedTicker(state, ticker);
                tickers.put(be, cached);
            }
            if (cached.ticker() != null) {
                ((BlockEntityTicker) cached.ticker()).m_155252_(this, pos, state, be);
            }
        }
    }

    /** Ticks every living non-player entity, then drops the ones no longer alive. */
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_6084_()) e.m_8119_();
        }
        // Drops any entity that is not alive, such as a living one at zero health; the real level
        // keeps ticking it until removed.
        entities.removeIf(e -> !e.m_6084_());
    }
}
