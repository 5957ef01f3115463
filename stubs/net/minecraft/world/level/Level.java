// Stand-in for net.minecraft.world.level.Level: block storage in chunks, entities, sounds, explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

/**
 * A world: blocks live in LevelChunks created on demand (empty chunks are air), with the build
 * range of the level's DimensionType. Setting a block whose Block is an EntityBlock creates its
 * block entity; flag 1 in setBlock sends neighbour updates (Block.m_6861_), and a changed block
 * gets Block.m_6807_ (onPlace).
 */
public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_;

    protected final ResourceKey<Level> dimension;
    protected final DimensionType dimensionType;
    protected final Map<Long, LevelChunk> chunks;

    /** Every explosion run in this level, oldest first. */
    public final List<Explosion> explosions = new ArrayList<>();
    /** Every sound played in this level, oldest first. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** Every level event (m_46796_), oldest first. */
    public final List<LevelEvent> levelEvents = new ArrayList<>();

    public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound,
                              SoundSource source, float volume, float pitch) {}

    public record LevelEvent(int type, BlockPos pos, int data) {}

    public static enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    protected Level(boolean clientSide, ResourceKey<Level> dimension, DimensionType dimensionType,
                    RandomSource random, Map<Long, LevelChunk> chunks) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.f_46441_ = random;
        this.chunks = chunks;
    }

    protected Level(boolean clientSide, ResourceKey<Level> dimension, DimensionType dimensionType, long seed) {
        this(clientSide, dimension, dimensionType, RandomSource.m_216335_(seed), new HashMap<>());
    }

    // ---- identity ----

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    /** dimensionType */
    public DimensionType m_6042_() { return dimensionType; }

    /** getMinBuildHeight */
    public int m_141937_() { return dimensionType.minY(); }

    /** getHeight */
    public int m_141928_() { return dimensionType.height(); }

    /** getGameTime */
    public abstract long m_46467_();

    /** getRecipeManager */
    public abstract RecipeManager m_7465_();

    /** damageSources */
    public abstract DamageSources m_269111_();

    /** registryAccess: the server, which holds this game's recipes and levels (callers pass it through) */
    public abstract Object m_9598_();

    /** What m_6436_ gives: the position asked about and the game time then. */
    public record LocalDifficulty(BlockPos pos, long gameTime) {}

    /** getCurrentDifficultyAt */
    public LocalDifficulty m_6436_(BlockPos pos) {
        // The game returns a DifficultyInstance; this only records the position and game time.
        return new LocalDifficulty(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), m_46467_());
    }

    /** scheduleTick(pos, block, delay): only a server level runs scheduled ticks */
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** scheduleTick(pos, fluid, delay): only a server level keeps fluid ticks */
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    // ---- chunks ----

    /** getChunk(chunkX, chunkZ): the stored chunk, an empty (air) one is created on demand */
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(ChunkPos.asLong(chunkX, chunkZ),
                k -> new LevelChunk(this, new ChunkPos(chunkX, chunkZ)));
    }

    /** getChunkAt(pos) */
    public LevelChunk m_46745_(BlockPos pos) {
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    /** getChunk(pos) */
    public LevelChunk m_46865_(BlockPos pos) {
        return m_46745_(pos);
    }

    /** hasChunk(chunkX, chunkZ) */
    public boolean m_7232_(int chunkX, int chunkZ) {
        return chunks.containsKey(ChunkPos.asLong(chunkX, chunkZ));
    }

    /** Puts a (generated) chunk into this level, replacing what was stored at its position. */
    public void putChunk(LevelChunk chunk) {
        chunk.setLevel(this);
        chunks.put(ChunkPos.asLong(chunk.m_7697_().f_45578_, chunk.m_7697_().f_45579_), chunk);
    }

    /** All stored chunks. */
    public List<LevelChunk> loadedChunks() {
        return new ArrayList<>(chunks.values());
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        int y = pos.m_123342_();
        return y < m_141937_() || y >= m_141937_() + m_141928_();
    }

    // ---- blocks ----

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.f_50016_.m_49966_();
        return m_46745_(pos).m_8055_(pos);
    }

    /** setBlock(pos, state, flags): flag 1 = neighbour updates; returns false when nothing changed */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        LevelChunk chunk = m_46745_(at);
        BlockState old = chunk.m_6978_(at, state, false);
        if (old == null || old == state) return false;
        Block block = state.m_60734_();
        boolean blockChanged = old.m_60734_() != block;
        BlockEntity existing = chunk.m_7702_(at);
        if (block instanceof EntityBlock entityBlock && (blockChanged || existing == null)) {
            BlockEntity be = entityBlock.m_142194_(at, state);
            if (be != null) chunk.m_142169_(be);
        } else if (existing != null) {
            existing.setBlockState(state);
        }
        if (blockChanged) onBlockChanged(at);
        if (blockChanged && !f_46443_) {
            block.m_6807_(state, this, at, old, false);
        }
        // Only flag 1 is honoured here; the game also reads flag 2 (send to clients) and the other
        // flags.
        if ((flags & 1) != 0 && !f_46443_) {
            for (Direction dir : Direction.values()) {
                BlockPos n = at.m_121945_(dir);
                if (isOutsideBuildHeight(n)) continue;
                BlockState ns = m_8055_(n);
                if (!ns.m_60795_()) ns.m_60734_().m_6861_(ns, this, n, block, at, false);
            }
        }
        return true;
    }

    /** Called after the block at pos became a different block (server tick bookkeeping). */
    protected void onBlockChanged(BlockPos pos) {
    }

    /** setBlockAndUpdate: setBlock with flags 3 */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** removeBlock(pos, isMoving): sets air */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** getBlockEntity */
    public BlockEntity m_7702_(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return null;
        return m_46745_(pos).m_7702_(pos);
    }

    // ---- entities ----

    /** All entities of this level, players included. */
    public abstract List<Entity> allEntities();

    /** players */
    public abstract List<? extends Player> m_6907_();

    /** addFreshEntity */
    public abstract boolean m_7967_(Entity entity);

    /** getEntity(id): the first of allEntities with that id, or null */
    public Entity m_6815_(int id) {
        for (Entity e : allEntities()) if (e.m_19879_() == id) return e;
        return null;
    }

    /** As the game does: the entity's bounding box overlaps the box. */
    protected static boolean inBox(Entity e, AABB box) {
        return e.m_20191_().intersects(box);
    }

    /** getEntitiesOfClass(class, box, filter): entities whose bounding box overlaps the box */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : allEntities()) {
            if (type.isInstance(e) && inBox(e, box)) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    /** getEntitiesOfClass(class, box) */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Keeps living entities; the game's two-argument form filters out spectators instead.
        return m_6443_(type, box, e -> e.m_6084_());
    }

    /** getNearestPlayer(x, y, z, maxDistance, creativeOnly...): nearest player within range (<0 = any) */
    public Player m_45924_(double x, double y, double z, double maxDistance, boolean flag) {
        // The flag is ignored here; the game uses it to skip creative players, and always skips
        // spectators.
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
            double sq = dx * dx + dy * dy + dz * dz;
            if ((maxDistance < 0 || sq < maxDistance * maxDistance) && sq < bestSq) {
                best = p;
                bestSq = sq;
            }
        }
        return best;
    }

    // ---- effects ----

    /** playSound(player, pos, sound, source, volume, pitch): recorded in {@link #sounds} */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                sound, source, volume, pitch));
    }

    /** levelEvent(type, pos, data): recorded in {@link #levelEvents} */
    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEvent(type, pos, data));
    }

    /** explode(source, x, y, z, power, interaction) */
    public Explosion m_254849_(Entity source, double x, double y, double z, float power,
                               ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, power, false, interaction);
    }

    /**
     * explode(source, x, y, z, power, fire, interaction): recorded in {@link #explosions}; unless the
     * interaction is NONE, blocks within a sphere of radius power/2 (not bedrock) become air.
     */
    public Explosion m_255391_(Entity source, double x, double y, double z, float power, boolean fire,
                               ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, power, fire, interaction);
        explosions.add(explosion);
        if (f_46443_ || interaction == ExplosionInteraction.NONE) return explosion;
        // Unlike the game's ray-cast explosion, this clears a plain sphere, ignores blast
        // resistance and hurts no entity. Power 4 gives r 2; power 1 still gives r 1.
        int r = Math.max(1, (int) Math.floor(power / 2.0f));
        int bx = (int) Math.floor(x), by = (int) Math.floor(y), bz = (int) Math.floor(z);
        BlockState air = Blocks.f_50016_.m_49966_();
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > r * r) continue;
                    BlockPos p = new BlockPos(bx + dx, by + dy, bz + dz);
                    BlockState s = m_8055_(p);
                    if (s.m_60795_() || s.m_60713_(Blocks.f_50752_)) continue;
                    if (m_7731_(p, air, 3)) explosion.blocksRemoved++;
                }
            }
        }
        return explosion;
    }
}
