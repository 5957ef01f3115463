/*
 * Builds a small randomized base inside one chunk during world generation, with surface structures
 * above and dungeon-like rooms below. generate seeds its own random source from the chunk
 * coordinates and, for a small share of chunks, hands it to generateParametricBase. That method
 * draws the layout parameters first, then rejects unsuitable sites through findSurfaceY,
 * isFlatEnough and water checks, and finally writes blocks in a fixed order, so later writes
 * replace earlier ones at shared positions. Every block write except the reward chest passes
 * isInChunk, so parts of the layout outside the current chunk are dropped rather than spilling
 * into neighbours. Chests and spawners placed by direct chunk writes get their block entities
 * attached by hand.
 */
package com.privitra.worldgen;

import com.mojang.logging.LogUtils;
import com.privitra.block.ModBlocks;
import com.privitra.block.entity.GuerrillaSpawnerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.GrindstoneBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

import org.slf4j.Logger;

/**
 * Holds only static members; the lookup arrays below are never written after initialisation, and
 * each call builds its own mutable positions.
 */
public class GuerrillaBaseGenerator {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Wall choices. Index i here pairs with ROOF_SLABS[i] and ROOF_STAIRS[i], because the roof
     * code reuses wallIdx, so all three arrays must keep the same length (eight) and the same
     * order.
     */
    private static final Block[] WALL_MATERIALS = {
            Blocks.f_50652_, Blocks.f_50079_, Blocks.f_50222_, Blocks.f_50223_,
            Blocks.f_50741_, Blocks.f_50745_, Blocks.f_152589_, Blocks.f_220844_
    };
    /**
     * Floor choices, drawn independently of the wall index; six entries.
     */
    private static final Block[] FLOOR_MATERIALS = {
            Blocks.f_50652_, Blocks.f_50741_, Blocks.f_50745_, Blocks.f_50222_,
            Blocks.f_50470_, Blocks.f_49994_
    };
    /**
     * Footprint edge lengths; the base is always square. Its index sizeIdx also sets the lantern
     * and underground room counts (2 + sizeIdx each, so 2 to 5). With baseX at the chunk minimum
     * plus 2, size 11 ends at offset 12, and the trench and fence ring at offset 13, still inside
     * the 16-wide chunk.
     */
    private static final int[] SIZE_OPTIONS = {5, 7, 9, 11};
    /**
     * A null entry means no fence perimeter, and the watchtower railing then falls back to a fixed
     * block; each of the four entries is drawn with chance one in four.
     */
    private static final Block[] FENCE_TYPES = {Blocks.f_50132_, Blocks.f_50479_, Blocks.f_50483_, null};
    private static final Block[] ROOF_SLABS = {
            Blocks.f_50409_, Blocks.f_50647_, Blocks.f_50411_, Blocks.f_50645_,
            Blocks.f_50399_, Blocks.f_50403_, Blocks.f_152591_, Blocks.f_220849_
    };
    /**
     * Stairs for the peaked roof, indexed by wallIdx like ROOF_SLABS.
     */
    private static final Block[] ROOF_STAIRS = {
            Blocks.f_50157_, Blocks.f_50633_, Blocks.f_50194_, Blocks.f_50631_,
            Blocks.f_50269_, Blocks.f_50373_, Blocks.f_152590_, Blocks.f_220845_
    };

    /**
     * Decides whether this chunk gets a base. The source handed on is built from cx and cz alone,
     * so the same chunk coordinates always give the same decision and the same sequence of draws,
     * whatever the generation order.
     */
    public static void generate(WorldGenRegion region, ChunkAccess chunk, RandomSource random, int cx, int cz) {
        // Mixes both coordinates and a fixed constant into one long; the casts make the products
        // long, so coordinates in the world's range cannot overflow here.
        long seed = (long) cx * 198491317L ^ (long) cz * 776531419L ^ 0x6e81114aL;
        RandomSource baseRandom = RandomSource.m_216335_(seed);

        // The roll is the first draw from baseRandom; values below 0.03 (about three chunks in a
        // hundred) build a base. generateParametricBase continues on the same source, so its
        // parameters are fixed by the seed as well.
        float roll = baseRandom.m_188501_();
        if (roll < 0.03f) {
            generateParametricBase(region, chunk, baseRandom, cx, cz);
        }
    }

    /**
     * Builds the whole base for one chunk, or returns without writing anything when a site check
     * fails. All site checks run before the first write, so a rejected chunk is left untouched.
     */
    private static void generateParametricBase(WorldGenRegion region, ChunkAccess chunk, RandomSource random, int cx, int cz) {
        // Generate ALL parameters first (before any surface checks)
        int wallIdx = random.m_188503_(WALL_MATERIALS.length);
        int floorIdx = random.m_188503_(FLOOR_MATERIALS.length);
        int sizeIdx = random.m_188503_(SIZE_OPTIONS.length);
        boolean hasTent = random.m_188499_();
        boolean hasWatchtower = random.m_188499_();
        boolean hasCampfire = random.m_188499_();
        boolean hasTrench = random.m_188499_();
        int fenceIdx = random.m_188503_(FENCE_TYPES.length);
        int roofStyle = random.m_188503_(3); // 0=flat, 1=peak, 2=none
        // decoSet selects one of the five cases in placeDecorationSet. Inserting or reordering any
        // draw here shifts every later value from the same seed, including tower height, lantern
        // spots, spawner spots and room sizes drawn further down.
        int decoSet = random.m_188503_(5);

        Block wallBlock = WALL_MATERIALS[wallIdx];
        Block floorBlock = FLOOR_MATERIALS[floorIdx];
        int size = SIZE_OPTIONS[sizeIdx];
        Block fenceBlock = FENCE_TYPES[fenceIdx];

        // The footprint starts two blocks in from the chunk's minimum corner on both axes. This
        // leaves room for the trench and fence ring one block outside it.
        int baseX = chunk.m_7697_().m_45604_() + 2;
        int baseZ = chunk.m_7697_().m_45605_() + 2;
        int width = size;
        int depth = size;

        // Clamp to safe area
        width = Math.min(width, 12);
        depth = Math.min(depth, 12);

        // The site height is the surface at the footprint's centre column; for size 7 that is
        // baseX + 3, baseZ + 3.
        int baseY = findSurfaceY(chunk, baseX + width / 2, baseZ + depth / 2);
        // Rejects sites within two blocks of the chunk's minimum height, or above y 200.
        if (baseY < chunk.m_141937_() + 2 || baseY > 200) return;

        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();

        // Check for underwater (ocean floor below y=63)
        if (baseY < 63) {
            // Runs only below y 63. Every second column of the footprint is scanned from baseY (or
            // 0, if baseY is lower) up to y 65, and any of the six listed states anywhere in that
            // range rejects the site. A 7-wide footprint samples x and z offsets 0, 2, 4 and 6, 16
            // columns in all.
            for (int dx = 0; dx < width; dx += 2) {
                for (int dz = 0; dz < depth; dz += 2) {
                    int wx = baseX + dx;
                    int wz = baseZ + dz;
                    if (isInChunk(chunk, wx, wz)) {
                        for (int y = Math.max(baseY, 0); y <= 65; y++) {
                            checkPos.m_122178_(wx, y, wz);
                            BlockState state = chunk.m_8055_(checkPos);
                            if (state.m_60713_(Blocks.f_49990_) || state.m_60713_(Blocks.f_50126_)
                                    || state.m_60713_(Blocks.f_50575_) || state.m_60713_(Blocks.f_50576_)
                                    || state.m_60713_(Blocks.f_50037_) || state.m_60713_(Blocks.f_50038_)) {
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Check if surface block is water (standing in water)
        checkPos.m_122178_(baseX + width / 2, baseY, baseZ + depth / 2);
        // Then only the centre column is checked: the surface block itself must not be either of
        // the two listed states, and the block above must not be the first.
        BlockState surfBlock = chunk.m_8055_(checkPos);
        if (surfBlock.m_60713_(Blocks.f_49990_) || surfBlock.m_60713_(Blocks.f_50126_)) return;

        checkPos.m_122178_(baseX + width / 2, baseY + 1, baseZ + depth / 2);
        if (chunk.m_8055_(checkPos).m_60713_(Blocks.f_49990_)) return;

        // Check for water in the column above the base
        for (int dy = 1; dy <= 6; dy++) {
            checkPos.m_122178_(baseX + width / 2, baseY + dy, baseZ + depth / 2);
            BlockState state = chunk.m_8055_(checkPos);
            if (state.m_60713_(Blocks.f_49990_)) return;
        }

        // Check flatness of the area (slope tolerance)
        if (!isFlatEnough(chunk, baseX, baseZ, width, depth, baseY)) return;

        // All writes below reuse placePos. Each write sets it fresh, so no position carries over
        // between steps.
        BlockPos.MutableBlockPos placePos = new BlockPos.MutableBlockPos();

        // Trench around base
        if (hasTrench) {
            // The trench clears two layers (baseY and baseY - 1) along a ring one block outside
            // the footprint. This loop covers the north and south rows with all four corners, x
            // from baseX - 1 to baseX + width. The next loop covers the west and east columns over
            // the footprint's own z range only, so no cell is visited twice.
            for (int x = baseX - 1; x <= baseX + width; x++) {
                for (int z : new int[]{baseZ - 1, baseZ + depth}) {
                    if (isInChunk(chunk, x, z)) {
                        setBlock(chunk, placePos.m_122178_(x, baseY, z), Blocks.f_50016_.m_49966_());
                        setBlock(chunk, placePos.m_122178_(x, baseY - 1, z), Blocks.f_50016_.m_49966_());
                    }
                }
            }
            for (int z = baseZ; z < baseZ + depth; z++) {
                for (int x : new int[]{baseX - 1, baseX + width}) {
                    if (isInChunk(chunk, x, z)) {
                        setBlock(chunk, placePos.m_122178_(x, baseY, z), Blocks.f_50016_.m_49966_());
                        setBlock(chunk, placePos.m_122178_(x, baseY - 1, z), Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }

        // Floor, and clear the space above it
        for (int x = baseX; x < baseX + width; x++) {
            // Floor goes at baseY, with six layers cleared above it. Walls, roof (at most baseY +
            // 6) and interior are written into this cleared space, so raising wallHeight or the
            // roof cap past 6 would leave terrain inside the structure.
            for (int z = baseZ; z < baseZ + depth; z++) {
                if (isInChunk(chunk, x, z)) {
                    setBlock(chunk, placePos.m_122178_(x, baseY, z), floorBlock.m_49966_());
                    for (int y = baseY + 1; y <= baseY + 6; y++) {
                        setBlock(chunk, placePos.m_122178_(x, y, z), Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }

        // Walls fill layers baseY + 1 to baseY + 3; the roof sits one layer higher, at baseY +
        // wallHeight + 1.
        int wallHeight = 3;
        BlockState wallState = wallBlock.m_49966_();

        // Walls, one layer per pass, with an entrance gap in the north wall
        for (int y = baseY + 1; y <= baseY + wallHeight; y++) {
            // South wall
            for (int x = baseX; x < baseX + width; x++) {
                if (isInChunk(chunk, x, baseZ + depth - 1)) {
                    setBlock(chunk, placePos.m_122178_(x, y, baseZ + depth - 1), wallState);
                }
            }
            // West wall
            for (int z = baseZ; z < baseZ + depth; z++) {
                if (isInChunk(chunk, baseX, z)) {
                    setBlock(chunk, placePos.m_122178_(baseX, y, z), wallState);
                }
            }
            // East wall
            for (int z = baseZ; z < baseZ + depth; z++) {
                if (isInChunk(chunk, baseX + width - 1, z)) {
                    setBlock(chunk, placePos.m_122178_(baseX + width - 1, y, z), wallState);
                }
            }
            // North wall with door gap
            int entranceStart = baseX + width / 2 - 1;
            // The gap is three blocks centred on the footprint's middle column; for width 7, x
            // offsets 2, 3 and 4 stay open. The wall rows and columns meet at the corners, where
            // the same state is simply written twice.
            int entranceEnd = baseX + width / 2 + 1;
            for (int x = baseX; x < baseX + width; x++) {
                if (x >= entranceStart && x <= entranceEnd) continue;
                if (isInChunk(chunk, x, baseZ)) {
                    setBlock(chunk, placePos.m_122178_(x, y, baseZ), wallState);
                }
            }
        }

        // Roof
        if (roofStyle == 0) {
            // Flat slab roof
            Block slabBlock = ROOF_SLABS[wallIdx];
            // The slab comes from ROOF_SLABS at wallIdx, matching the wall material, and covers
            // the full footprint one layer above the walls.
            for (int x = baseX; x < baseX + width; x++) {
                for (int z = baseZ; z < baseZ + depth; z++) {
                    if (isInChunk(chunk, x, z)) {
                        setBlock(chunk, placePos.m_122178_(x, baseY + wallHeight + 1, z), slabBlock.m_49966_());
                    }
                }
            }
        } else if (roofStyle == 1) {
            // Peaked/gabled roof
            Block stairBlock = ROOF_STAIRS[wallIdx];
            // The ridge runs along x at the middle row centerZ; for depth 7 that is baseZ + 3.
            int centerZ = baseZ + depth / 2;
            for (int x = baseX; x < baseX + width; x++) {
                for (int z = baseZ; z < baseZ + depth; z++) {
                    if (isInChunk(chunk, x, z)) {
                        int distFromCenter = Math.abs(z - centerZ);
                        // roofY rises toward the centre but is capped at 3 above the walls; the
                        // stairs and the centre slab row all sit at it.
                        int roofY = baseY + wallHeight + 1 + (depth / 2 - distFromCenter);
                        // Worked for depth 7: rows at distance 3, 2 and 1 from the ridge get baseY
                        // + 4, + 5 and + 6. The ridge computes baseY + 7 and is capped to baseY +
                        // 6, level with its neighbours. For depth 5 nothing reaches the cap: + 4
                        // at the edges, + 5 next, and + 6 on the ridge.
                        roofY = Math.min(roofY, baseY + wallHeight + 3);
                        Direction facing;
                        // Stairs north of the ridge face SOUTH and those south of it face NORTH,
                        // both toward the ridge. The ridge row takes a slab and skips the stair
                        // write through continue.
                        if (z < centerZ) facing = Direction.SOUTH;
                        else if (z > centerZ) facing = Direction.NORTH;
                        else {
                            setBlock(chunk, placePos.m_122178_(x, roofY, z), ROOF_SLABS[wallIdx].m_49966_());
                            continue;
                        }
                        setBlock(chunk, placePos.m_122178_(x, roofY, z),
                                stairBlock.m_49966_().m_61124_(StairBlock.f_56841_, facing));
                    }
                }
            }
        }
        // roofStyle == 2: no roof (open-air)

        // Interior: workstation and furnace
        int interiorX = baseX + 1;
        // Both interior blocks sit in the southmost interior row, one block in from the south
        // wall, at x offsets 1 and 2, just inside the west wall.
        int interiorZ = baseZ + depth - 2;
        if (isInChunk(chunk, interiorX, interiorZ)) {
            setBlock(chunk, placePos.m_122178_(interiorX, baseY + 1, interiorZ), Blocks.f_50091_.m_49966_());
        }
        if (isInChunk(chunk, interiorX + 1, interiorZ)) {
            setBlock(chunk, placePos.m_122178_(interiorX + 1, baseY + 1, interiorZ),
                    Blocks.f_50094_.m_49966_().m_61124_(FurnaceBlock.f_48683_, Direction.SOUTH));
        }

        // Reward chest inside base
        int chestX = baseX + width - 2;
        int chestZ = baseZ + depth - 2;
        // The reward chest is the only block written through the region instead of the chunk, with
        // flag 2 and without an isInChunk check; its spot, one in from the east and south walls,
        // always lies inside the footprint. Its loot seed is a fresh draw, so this call also
        // advances the shared sequence.
        placeRewardChest(region, chestX, baseY + 1, chestZ, random.m_188505_());

        // Loot chest
        placeChestWithLoot(chunk, placePos, baseX + 1, baseY + 1, baseZ + 1);

        // Tent: two posts with a canopy on top
        if (hasTent) {
            // The tent is built only when size is at least 7, so for size 5 hasTent has no effect.
            // Its posts stand at x offsets 2 and 4 on row baseZ + 2, three blocks high.
            int tentX = baseX + 2;
            int tentZ = baseZ + 2;
            if (size >= 7) {
                if (isInChunk(chunk, tentX, tentZ)) {
                    setBlock(chunk, placePos.m_122178_(tentX, baseY + 1, tentZ), Blocks.f_50132_.m_49966_());
                    setBlock(chunk, placePos.m_122178_(tentX, baseY + 2, tentZ), Blocks.f_50132_.m_49966_());
                    setBlock(chunk, placePos.m_122178_(tentX, baseY + 3, tentZ), Blocks.f_50132_.m_49966_());
                }
                if (isInChunk(chunk, tentX + 2, tentZ)) {
                    setBlock(chunk, placePos.m_122178_(tentX + 2, baseY + 1, tentZ), Blocks.f_50132_.m_49966_());
                    setBlock(chunk, placePos.m_122178_(tentX + 2, baseY + 2, tentZ), Blocks.f_50132_.m_49966_());
                    setBlock(chunk, placePos.m_122178_(tentX + 2, baseY + 3, tentZ), Blocks.f_50132_.m_49966_());
                }
                // The canopy is a 3 by 3 layer at baseY + 4, spanning z offsets 1 to 3. That is
                // the flat roof's layer, and since the canopy is written after the roof, it
                // replaces those slabs.
                for (int tx = 0; tx < 3; tx++) {
                    for (int tz = -1; tz <= 1; tz++) {
                        int px = tentX + tx;
                        int pz = tentZ + tz;
                        if (isInChunk(chunk, px, pz)) {
                            setBlock(chunk, placePos.m_122178_(px, baseY + 4, pz), Blocks.f_50107_.m_49966_());
                        }
                    }
                }
                // This block is written after the canopy but at floor level between the posts, so
                // its order relative to the canopy does not matter.
                if (isInChunk(chunk, tentX + 1, tentZ)) {
                    setBlock(chunk, placePos.m_122178_(tentX + 1, baseY + 1, tentZ), Blocks.f_50027_.m_49966_());
                }
            }
        }

        // Watchtower: 1x1 column, ladder, railing at top
        if (hasWatchtower) {
            // The tower stands at x = baseX + width - 2 on row baseZ + 1, inside the north-east
            // corner. Its height of 5 to 8 comes from one more draw, taken whether or not the
            // column is in the chunk.
            int towerX = baseX + width - 2;
            int towerZ = baseZ + 1;
            int towerHeight = 5 + random.m_188503_(4);
            if (isInChunk(chunk, towerX, towerZ)) {
                for (int y = baseY + 1; y <= baseY + towerHeight; y++) {
                    setBlock(chunk, placePos.m_122178_(towerX, y, towerZ), wallBlock.m_49966_());
                }
                // The ladder column sits against the tower's west side, facing WEST, from baseY +
                // 1 up to the tower top.
                if (isInChunk(chunk, towerX - 1, towerZ)) {
                    for (int y = baseY + 1; y <= baseY + towerHeight; y++) {
                        setBlock(chunk, placePos.m_122178_(towerX - 1, y, towerZ),
                                Blocks.f_50155_.m_49966_().m_61124_(LadderBlock.f_54337_, Direction.WEST));
                    }
                }
                // Platform at top (2x2)
                for (int dx = -1; dx <= 0; dx++) {
                    // The 2 by 2 platform spans x and z offsets -1 and 0 from the tower, so it
                    // also covers the ladder column and the north wall row. Each platform block
                    // gets a railing block directly on top of it.
                    for (int dz = -1; dz <= 0; dz++) {
                        int fx = towerX + dx;
                        int fz = towerZ + dz;
                        if (isInChunk(chunk, fx, fz)) {
                            setBlock(chunk, placePos.m_122178_(fx, baseY + towerHeight + 1, fz), wallBlock.m_49966_());
                            // When FENCE_TYPES gave null, the fixed fallback block is used for the
                            // railing.
                            Block railing = fenceBlock != null ? fenceBlock : Blocks.f_50132_;
                            setBlock(chunk, placePos.m_122178_(fx, baseY + towerHeight + 2, fz), railing.m_49966_());
                        }
                    }
                }
            }
        }

        // Campfire with seats around it
        if (hasCampfire) {
            // The campfire takes the centre column, one block above the floor; the underground
            // stairway begins one block south of it.
            int campX = baseX + width / 2;
            int campZ = baseZ + depth / 2;
            if (isInChunk(chunk, campX, campZ)) {
                setBlock(chunk, placePos.m_122178_(campX, baseY + 1, campZ), Blocks.f_50683_.m_49966_());
                // Seats go two blocks out in each direction and are kept only if strictly inside
                // the walls. For width 5 the centre is at offset 2, so seats land on offsets 0 and
                // 4, which are wall lines, and size 5 gets no seats; from size 7 up, all four fit.
                int[][] seatOffsets = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
                for (int[] offset : seatOffsets) {
                    int lx = campX + offset[0] * 2;
                    int lz = campZ + offset[1] * 2;
                    if (isInChunk(chunk, lx, lz) && lx > baseX && lx < baseX + width - 1
                            && lz > baseZ && lz < baseZ + depth - 1) {
                        setBlock(chunk, placePos.m_122178_(lx, baseY + 1, lz), Blocks.f_50000_.m_49966_());
                    }
                }
            }
        }

        // Fence perimeter with an entrance gap
        if (fenceBlock != null) {
            // The fence ring lies one block outside the footprint on every side, the same ring the
            // trench may have dug, which is why width + 2 and depth + 2 are passed.
            placeFencePerimeterWithType(chunk, placePos, baseX - 1, baseZ - 1, width + 2, depth + 2, baseY, fenceBlock);
        }

        // Thematic interior decoration set
        placeDecorationSet(chunk, placePos, random, baseX, baseZ, width, depth, baseY, decoSet);

        // Lanterns
        int lanternCount = 2 + sizeIdx;
        // Positions are random within the interior, x from baseX + 1 to baseX + width - 2 and
        // likewise for z. Spots may repeat or land on blocks placed earlier, which they then
        // replace; Math.max keeps each draw's bound at least 1.
        for (int i = 0; i < lanternCount; i++) {
            int lx = baseX + 1 + random.m_188503_(Math.max(1, width - 2));
            int lz = baseZ + 1 + random.m_188503_(Math.max(1, depth - 2));
            if (isInChunk(chunk, lx, lz)) {
                setBlock(chunk, placePos.m_122178_(lx, baseY + 1, lz), Blocks.f_50132_.m_49966_());
                // Each lantern stands on a post one block above the floor, with the LanternBlock
                // property set to false.
                setBlock(chunk, placePos.m_122178_(lx, baseY + 2, lz),
                        Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, false));
            }
        }

        // Guerrilla spawners
        placeGuerrillaSpawners(chunk, random, baseX, baseZ, width, depth, baseY);

        // Underground rooms (dungeon-like)
        int numRooms = 2 + sizeIdx;
        // This step runs last, so the stairway it carves at baseY replaces whatever was placed on
        // the floor there.
        generateUndergroundRooms(chunk, random, baseX, baseZ, width, depth, baseY, numRooms);
    }

    /**
     * Generates underground rooms below the base.
     * Rooms are 6-9 blocks wide/deep, 4 blocks tall, connected by corridors.
     */
    private static void generateUndergroundRooms(ChunkAccess chunk, RandomSource random,
            int baseX, int baseZ, int width, int depth, int baseY, int numRooms) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Stairway entrance from surface, one block south of the campfire's centre column
        int stairX = baseX + width / 2;
        // The stairway descends one block per step toward the south: step dy sits at height baseY
        // - 1 - dy and z stairZ + dy, six steps in all. For size 11, stairZ is the chunk minimum
        // plus 8, and the last step lands at plus 13, still inside the chunk.
        int stairZ = baseZ + depth / 2 + 1;
        if (isInChunk(chunk, stairX, stairZ)) {
            for (int dy = 0; dy < 6; dy++) {
                int sy = baseY - 1 - dy;
                int sz = stairZ + dy;
                // z only grows, so once a step leaves the chunk every later one would too, and
                // break ends the loop.
                if (!isInChunk(chunk, stairX, sz)) break;
                setBlock(chunk, pos.m_122178_(stairX, sy, sz), Blocks.f_50157_.m_49966_());
                // Each step clears two blocks above its stair. On step 0 this clears baseY and
                // baseY + 1, opening the base floor into the stairway.
                setBlock(chunk, pos.m_122178_(stairX, sy + 1, sz), Blocks.f_50016_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX, sy + 2, sz), Blocks.f_50016_.m_49966_());
                // Walls
                setBlock(chunk, pos.m_122178_(stairX + 1, sy, sz), Blocks.f_50652_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX - 1, sy, sz), Blocks.f_50652_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX + 1, sy + 1, sz), Blocks.f_50016_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX - 1, sy + 1, sz), Blocks.f_50016_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX + 1, sy + 2, sz), Blocks.f_50016_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX - 1, sy + 2, sz), Blocks.f_50016_.m_49966_());
                // A solid cap at sy + 3 spans the three-wide stairway; on step 0 it sits at baseY
                // + 2, inside the base.
                setBlock(chunk, pos.m_122178_(stairX, sy + 3, sz), Blocks.f_50222_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX + 1, sy + 3, sz), Blocks.f_50222_.m_49966_());
                setBlock(chunk, pos.m_122178_(stairX - 1, sy + 3, sz), Blocks.f_50222_.m_49966_());
            }
        }

        // Underground rooms
        int roomFloorY = baseY - 7;
        // Rooms come in pairs: even rooms lie to the west, odd rooms to the east. Each pair sits
        // five blocks below the previous one, the first with its floor at baseY - 7. Rooms 0 and 1
        // align with the footprint's north edge, later rooms with its south edge.
        for (int room = 0; room < numRooms; room++) {
            int roomW = 6 + random.m_188503_(4); // 6-9
            int roomD = 6 + random.m_188503_(4);
            int roomH = 4;

            // An even room's last column is baseX + 1; an odd room starts at baseX + width - 2.
            // For roomW 6, room 0 spans baseX - 4 to baseX + 1, and with baseX at the chunk
            // minimum plus 2, its two westmost columns fall outside and are skipped.
            int roomX = baseX + (room % 2 == 0 ? -roomW + 2 : width - 2);
            int roomZ = baseZ + (room < 2 ? 0 : depth - roomD);
            // Example with numRooms 5: rooms 0 and 1 have floors at baseY - 7, rooms 2 and 3 at
            // baseY - 12, and room 4 at baseY - 17. A room spans six layers from floor to ceiling,
            // so a pair's ceiling falls on the same layer as the previous pair's floor.
            int roomY = roomFloorY - (room / 2) * 5;

            // Floor
            for (int x = roomX; x < roomX + roomW; x++) {
                for (int z = roomZ; z < roomZ + roomD; z++) {
                    // Every cell gets a floor, four cleared layers and a ceiling, and edge cells
                    // then have those four layers refilled. The wall writes must therefore come
                    // after the clearing.
                    if (!isInChunk(chunk, x, z)) continue;
                    setBlock(chunk, pos.m_122178_(x, roomY, z), Blocks.f_50222_.m_49966_());

                    // Hollow interior
                    for (int dy = 1; dy <= roomH; dy++) {
                        setBlock(chunk, pos.m_122178_(x, roomY + dy, z), Blocks.f_50016_.m_49966_());
                    }

                    // Ceiling
                    setBlock(chunk, pos.m_122178_(x, roomY + roomH + 1, z), Blocks.f_50222_.m_49966_());

                    // Walls on edges
                    boolean isEdge = x == roomX || x == roomX + roomW - 1
                            || z == roomZ || z == roomZ + roomD - 1;
                    if (isEdge) {
                        for (int dy = 1; dy <= roomH; dy++) {
                            setBlock(chunk, pos.m_122178_(x, roomY + dy, z), Blocks.f_50222_.m_49966_());
                        }
                    }
                }
            }

            // Doorway on one side
            int doorX = roomX + roomW / 2;
            // The door is cut at the middle column, two blocks high: in the south wall for even
            // rooms and in the north wall for odd rooms.
            int doorZ = room % 2 == 0 ? roomZ + roomD - 1 : roomZ;
            if (isInChunk(chunk, doorX, doorZ)) {
                setBlock(chunk, pos.m_122178_(doorX, roomY + 1, doorZ), Blocks.f_50016_.m_49966_());
                setBlock(chunk, pos.m_122178_(doorX, roomY + 2, doorZ), Blocks.f_50016_.m_49966_());
            }

            // Guerrilla spawner or vanilla mob spawner in each room
            int spawnerX = roomX + roomW / 2;
            int spawnerZ = roomZ + roomD / 2;
            if (isInChunk(chunk, spawnerX, spawnerZ)) {
                // This draw happens only when the room centre is in the chunk, so clipping a
                // room's centre changes every later value drawn from random. Case 0 places the
                // GUERRILLA_SPAWNER block; cases 1 to 4 each set up a vanilla spawner for one
                // entity id.
                int mobType = random.m_188503_(5);
                switch (mobType) {
                    case 0 -> placeGuerrillaSpawnerWithBE(chunk, spawnerX, roomY + 1, spawnerZ);
                    case 1 -> placeVanillaSpawner(chunk, pos.m_122178_(spawnerX, roomY + 1, spawnerZ), "minecraft:zombie");
                    case 2 -> placeVanillaSpawner(chunk, pos.m_122178_(spawnerX, roomY + 1, spawnerZ), "minecraft:skeleton");
                    case 3 -> placeVanillaSpawner(chunk, pos.m_122178_(spawnerX, roomY + 1, spawnerZ), "minecraft:spider");
                    case 4 -> placeVanillaSpawner(chunk, pos.m_122178_(spawnerX, roomY + 1, spawnerZ), "minecraft:cave_spider");
                }
            }

            // Chest in each room
            int chestX = roomX + 1;
            // The chest sits one block in from the room's north-west corner; the first light spot
            // below uses the same column, one layer higher.
            int chestZ = roomZ + 1;
            if (isInChunk(chunk, chestX, chestZ)) {
                placeChestWithLoot(chunk, pos, chestX, roomY + 1, chestZ);
            }

            // Light source
            int[][] torchPositions = {
                    {roomX + 1, roomZ + 1},
                    {roomX + roomW - 2, roomZ + 1},
                    {roomX + 1, roomZ + roomD - 2},
                    {roomX + roomW - 2, roomZ + roomD - 2},
            };
            // Four light blocks at roomY + 2, each one cell in from a corner.
            for (int[] tp : torchPositions) {
                if (isInChunk(chunk, tp[0], tp[1])) {
                    setBlock(chunk, pos.m_122178_(tp[0], roomY + 2, tp[1]), Blocks.f_50082_.m_49966_());
                }
            }

            // Corridor to next room (horizontal connection)
            if (room < numRooms - 1) {
                int corridorY = roomY;
                // The corridor runs east along the room's middle row at floor height, from roomX
                // to four blocks past the room's east wall. It has a floor, two cleared layers, a
                // cap at corridorY + 3, and side blocks only at corridorY + 1. No corridor is
                // built after the last room.
                int corridorZ = roomZ + roomD / 2;
                for (int cx = roomX; cx < roomX + roomW + 4; cx++) {
                    if (!isInChunk(chunk, cx, corridorZ)) continue;
                    setBlock(chunk, pos.m_122178_(cx, corridorY, corridorZ), Blocks.f_50222_.m_49966_());
                    setBlock(chunk, pos.m_122178_(cx, corridorY + 1, corridorZ), Blocks.f_50016_.m_49966_());
                    setBlock(chunk, pos.m_122178_(cx, corridorY + 2, corridorZ), Blocks.f_50016_.m_49966_());
                    setBlock(chunk, pos.m_122178_(cx, corridorY + 3, corridorZ), Blocks.f_50222_.m_49966_());
                    if (isInChunk(chunk, cx, corridorZ - 1)) {
                        setBlock(chunk, pos.m_122178_(cx, corridorY + 1, corridorZ - 1), Blocks.f_50222_.m_49966_());
                    }
                    if (isInChunk(chunk, cx, corridorZ + 1)) {
                        setBlock(chunk, pos.m_122178_(cx, corridorY + 1, corridorZ + 1), Blocks.f_50222_.m_49966_());
                    }
                }
            }
        }
    }

    /**
     * Writes one of five small block groups against the east wall near the north-east corner, one
     * block above the floor. decoSet 0 to 4 picks the group, and any other value writes nothing.
     */
    private static void placeDecorationSet(ChunkAccess chunk, BlockPos.MutableBlockPos pos,
            RandomSource random, int baseX, int baseZ, int width, int depth, int baseY, int decoSet) {
        // dx1 and dx2 name the same column, one in from the east wall; dz1 and dz2 are the first
        // two interior rows south of the north wall.
        int dx1 = baseX + width - 2;
        int dz1 = baseZ + 1;
        int dx2 = baseX + width - 2;
        int dz2 = baseZ + 2;

        switch (decoSet) {
            // Two blocks on rows dz1 and dz1 + 1, then a lantern with its property set to false on
            // row dz1 + 2.
            case 0 -> {
                for (int i = 0; i < 2; i++) {
                    int bz = dz1 + i;
                    if (isInChunk(chunk, dx1, bz)) {
                        setBlock(chunk, pos.m_122178_(dx1, baseY + 1, bz), Blocks.f_50618_.m_49966_());
                    }
                }
                if (isInChunk(chunk, dx1, dz1 + 2)) {
                    setBlock(chunk, pos.m_122178_(dx1, baseY + 1, dz1 + 2),
                            Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, false));
                }
            }
            case 1 -> {
                // Draws 1 to 3 and lines that many blocks up southward from dz1. Only case 1 takes
                // this extra draw from the shared sequence.
                int tntCount = 1 + random.m_188503_(3);
                for (int i = 0; i < tntCount; i++) {
                    int tz = dz1 + i;
                    if (isInChunk(chunk, dx1, tz)) {
                        setBlock(chunk, pos.m_122178_(dx1, baseY + 1, tz), Blocks.f_50077_.m_49966_());
                    }
                }
                // One more block goes directly west of the first, at x = dx1 - 1.
                if (isInChunk(chunk, dx1 - 1, dz1)) {
                    setBlock(chunk, pos.m_122178_(dx1 - 1, baseY + 1, dz1), Blocks.f_50330_.m_49966_());
                }
            }
            // Cases 2 and 3 each write two blocks, one on each of the first two interior rows; in
            // case 2 the second has its GrindstoneBlock property set to SOUTH.
            case 2 -> {
                if (isInChunk(chunk, dx1, dz1)) {
                    setBlock(chunk, pos.m_122178_(dx1, baseY + 1, dz1), Blocks.f_50322_.m_49966_());
                }
                if (isInChunk(chunk, dx2, dz2)) {
                    setBlock(chunk, pos.m_122178_(dx2, baseY + 1, dz2),
                            Blocks.f_50623_.m_49966_().m_61124_(GrindstoneBlock.f_54117_, Direction.SOUTH));
                }
            }
            case 3 -> {
                if (isInChunk(chunk, dx1, dz1)) {
                    setBlock(chunk, pos.m_122178_(dx1, baseY + 1, dz1), Blocks.f_50255_.m_49966_());
                }
                if (isInChunk(chunk, dx2, dz2)) {
                    setBlock(chunk, pos.m_122178_(dx2, baseY + 1, dz2), Blocks.f_50256_.m_49966_());
                }
            }
            // One block on row dz1, then two more on rows dz2 and dz2 + 1 (baseZ + 2 and baseZ +
            // 3).
            case 4 -> {
                if (isInChunk(chunk, dx1, dz1)) {
                    setBlock(chunk, pos.m_122178_(dx1, baseY + 1, dz1), Blocks.f_50716_.m_49966_());
                }
                for (int i = 0; i < 2; i++) {
                    int hz = dz2 + i;
                    if (isInChunk(chunk, dx1, hz)) {
                        setBlock(chunk, pos.m_122178_(dx1, baseY + 1, hz), Blocks.f_50335_.m_49966_());
                    }
                }
            }
        }
    }

    /**
     * Places one fence block per ring cell, each one block above that column's own surface, so the
     * ring follows the terrain and any trench dip rather than baseY. The north row leaves a
     * five-wide gap centred on the ring's middle.
     */
    private static void placeFencePerimeterWithType(ChunkAccess chunk, BlockPos.MutableBlockPos pos,
            int startX, int startZ, int width, int depth, int baseY, Block fenceBlock) {
        BlockState fenceState = fenceBlock.m_49966_();
        int entranceStart = startX + width / 2 - 2;
        // For a 7-wide base the ring is 9 wide and starts at baseX - 1. The gap then covers ring
        // offsets 2 to 6, that is baseX + 1 to baseX + 5, centred on the same column as the wall's
        // three-wide entrance.
        int entranceEnd = startX + width / 2 + 2;

        for (int x = startX; x <= startX + width - 1; x++) {
            for (int z : new int[]{startZ, startZ + depth - 1}) {
                if (z == startZ && x >= entranceStart && x <= entranceEnd) continue;
                if (isInChunk(chunk, x, z)) {
                    int fy = findSurfaceY(chunk, x, z);
                    // fy > 0 skips columns where findSurfaceY found nothing (-1), and also a
                    // surface at y 0.
                    if (fy > 0) {
                        setBlock(chunk, pos.m_122178_(x, fy + 1, z), fenceState);
                    }
                }
            }
        }
        // The side columns exclude the two corner rows, which the first loop already covered.
        for (int z = startZ + 1; z < startZ + depth - 1; z++) {
            for (int x : new int[]{startX, startX + width - 1}) {
                if (isInChunk(chunk, x, z)) {
                    int fy = findSurfaceY(chunk, x, z);
                    if (fy > 0) {
                        setBlock(chunk, pos.m_122178_(x, fy + 1, z), fenceState);
                    }
                }
            }
        }
    }

    /**
     * Scans down from the chunk's top for the first block that passes the state test, skipping the
     * listed block. The result is -1 outside the chunk or when nothing is found.
     */
    private static int findSurfaceY(ChunkAccess chunk, int x, int z) {
        if (!isInChunk(chunk, x, z)) return -1;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int minY = chunk.m_141937_();
        // The scan starts one below the chunk's top and stops above minY, so the bottom layer is
        // never returned. Each call scans the column from the top.
        for (int y = chunk.m_151558_() - 1; y > minY; y--) {
            pos.m_122178_(x, y, z);
            BlockState state = chunk.m_8055_(pos);
            if (state.m_280296_() && !state.m_60713_(Blocks.f_50752_)) {
                return y;
            }
        }
        return -1;
    }

    /**
     * Samples every second in-chunk column of the footprint and fails if any sampled surface
     * differs from baseY by more than 3. Example: for baseY 70, sampled surfaces from 67 to 73
     * pass.
     */
    private static boolean isFlatEnough(ChunkAccess chunk, int startX, int startZ, int width, int depth, int baseY) {
        int tolerance = 3;
        for (int x = startX; x < startX + width; x += 2) {
            for (int z = startZ; z < startZ + depth; z += 2) {
                if (!isInChunk(chunk, x, z)) continue;
                int y = findSurfaceY(chunk, x, z);
                if (Math.abs(y - baseY) > tolerance) return false;
            }
        }
        return true;
    }

    /**
     * True only for the chunk's 16 by 16 columns, with x and z measured from its minimum corner;
     * height is not checked.
     */
    private static boolean isInChunk(ChunkAccess chunk, int x, int z) {
        int chunkMinX = chunk.m_7697_().m_45604_();
        int chunkMinZ = chunk.m_7697_().m_45605_();
        return x >= chunkMinX && x < chunkMinX + 16 && z >= chunkMinZ && z < chunkMinZ + 16;
    }

    private static void placeVanillaSpawner(ChunkAccess chunk, BlockPos pos, String entityId) {
        if (!isInChunk(chunk, pos.m_123341_(), pos.m_123343_())) return;
        // The block entity must exist before its tag can be written, so the block is set first;
        // a direct chunk write creates none, so one is attached by hand.
        chunk.m_6978_(pos, Blocks.f_50085_.m_49966_(), false);
        chunk.m_142169_(new SpawnerBlockEntity(pos, Blocks.f_50085_.m_49966_()));
        try {
            // The entity is read back from the chunk, so the tag is applied to whatever is stored
            // at pos.
            BlockEntity be = chunk.m_7702_(pos);
            if (be instanceof SpawnerBlockEntity spawnerBE) {
                // Starting from the tag the entity returns, the standard spawner keys are set. The
                // same entity id goes into SpawnData and into the single weight-1 entry of
                // SpawnPotentials, so the spawner produces only that mob.
                CompoundTag tag = spawnerBE.m_187482_();
                CompoundTag spawnData = new CompoundTag();
                CompoundTag entity = new CompoundTag();
                entity.m_128359_("id", entityId);
                spawnData.m_128365_("entity", entity);
                tag.m_128365_("SpawnData", spawnData);
                ListTag potentials = new ListTag();
                CompoundTag entry = new CompoundTag();
                CompoundTag data = new CompoundTag();
                CompoundTag ent = new CompoundTag();
                ent.m_128359_("id", entityId);
                data.m_128365_("entity", ent);
                entry.m_128365_("data", data);
                entry.m_128405_("weight", 1);
                potentials.add(entry);
                tag.m_128365_("SpawnPotentials", potentials);
                // Timings are in ticks: the first spawn comes after 20, then one every 200 to 800.
                // Each attempt spawns up to 4 mobs within 4 blocks, with at most 6 nearby, and
                // only while a player is within 16 blocks.
                tag.m_128376_("Delay", (short) 20);
                tag.m_128376_("SpawnCount", (short) 4);
                tag.m_128376_("SpawnRange", (short) 4);
                tag.m_128376_("MinSpawnDelay", (short) 200);
                tag.m_128376_("MaxSpawnDelay", (short) 800);
                tag.m_128376_("MaxNearbyEntities", (short) 6);
                tag.m_128376_("RequiredPlayerRange", (short) 16);
                // Position and id keys are written as well, matching the block the entity belongs
                // to.
                tag.m_128405_("x", pos.m_123341_());
                tag.m_128405_("y", pos.m_123342_());
                tag.m_128405_("z", pos.m_123343_());
                tag.m_128359_("id", "minecraft:mob_spawner");
                // The filled tag is passed back to the entity, and m_6596_ is then called on it.
                spawnerBE.m_142466_(tag);
                spawnerBE.m_6596_();
            }
        } catch (Exception e) {
            // Spawner NBT config failed, block still works
        }
    }

    /**
     * Drops writes outside the chunk's columns; this is what clips rooms, corridors and stairways
     * at the chunk edge.
     */
    private static void setBlock(ChunkAccess chunk, BlockPos pos, BlockState state) {
        if (isInChunk(chunk, pos.m_123341_(), pos.m_123343_())) {
            chunk.m_6978_(pos, state, false);
        }
    }

    /**
     * Changes the caller's mutable pos, so the caller must not rely on its value afterwards.
     */
    private static void placeChestWithLoot(ChunkAccess chunk, BlockPos.MutableBlockPos pos, int x, int y, int z) {
        if (!isInChunk(chunk, x, z)) return;
        pos.m_122178_(x, y, z);
        // The chest's block entity is attached by hand, since a direct chunk write creates none.
        // Its loot seed is the packed position, so each chest's loot is fixed by where it sits.
        setBlock(chunk, pos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH));
        // The entity gets its own new BlockPos, because pos stays mutable and is reused by callers
        // for later writes.
        chunk.m_142169_(new ChestBlockEntity(new BlockPos(x, y, z), chunk.m_8055_(pos)));
        BlockEntity be = chunk.m_7702_(pos);
        if (be instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("privitra", "chests/guerrilla_base"), pos.m_121878_());
        }
    }

    // Fence perimeter using the default fence block
    private static void placeFencePerimeter(ChunkAccess chunk, BlockPos.MutableBlockPos pos,
            int startX, int startZ, int width, int depth, int baseY) {
        for (int x = startX; x <= startX + width - 1; x++) {
            for (int z : new int[]{startZ, startZ + depth - 1}) {
                if (isInChunk(chunk, x, z)) {
                    int fy = findSurfaceY(chunk, x, z);
                    if (fy > 0) {
                        setBlock(chunk, pos.m_122178_(x, fy + 1, z), Blocks.f_50132_.m_49966_());
                    }
                }
            }
        }
        for (int z = startZ + 1; z < startZ + depth - 1; z++) {
            for (int x : new int[]{startX, startX + width - 1}) {
                if (isInChunk(chunk, x, z)) {
                    int fy = findSurfaceY(chunk, x, z);
                    if (fy > 0) {
                        setBlock(chunk, pos.m_122178_(x, fy + 1, z), Blocks.f_50132_.m_49966_());
                    }
                }
            }
        }
    }

    /**
     * Places 1 to 3 GUERRILLA_SPAWNER blocks at random interior spots one block above the floor.
     * An area of 25 or 49 gives one spawner, 81 or 121 gives three, and spots may repeat.
     */
    private static void placeGuerrillaSpawners(ChunkAccess chunk, RandomSource random,
            int baseX, int baseZ, int width, int depth, int baseY) {
        int area = width * depth;
        int spawnerCount;
        if (area >= 80) spawnerCount = 3;
        else if (area >= 50) spawnerCount = 2;
        else spawnerCount = 1;

        for (int i = 0; i < spawnerCount; i++) {
            // Each spot takes two draws from the shared sequence, x first and then z, over the
            // same interior range as the lanterns.
            int sx = baseX + 1 + random.m_188503_(Math.max(1, width - 2));
            int sz = baseZ + 1 + random.m_188503_(Math.max(1, depth - 2));
            if (isInChunk(chunk, sx, sz)) {
                placeGuerrillaSpawnerWithBE(chunk, sx, baseY + 1, sz);
            }
        }
    }

    /**
     * Writes the chest through the region and then looks up the block entity the region holds at
     * p. Loot is set only if that entity is a ChestBlockEntity, using the tower_top table and the
     * given seed.
     */
    private static void placeRewardChest(WorldGenRegion region, int x, int y, int z, long seed) {
        BlockPos p = new BlockPos(x, y, z);
        BlockState state =
                Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH);
        region.m_7731_(p, state, 2);

        BlockEntity be = region.m_7702_(p);
        if (be instanceof ChestBlockEntity chest) {
            chest.m_59626_(new ResourceLocation("privitra", "chests/tower_top"), seed);
        }
    }

    /**
     * Sets the GUERRILLA_SPAWNER block first and then attaches a new GuerrillaSpawnerBlockEntity
     * built with the same state and an immutable position, the same block-then-entity order used
     * for chests and vanilla spawners.
     */
    private static void placeGuerrillaSpawnerWithBE(ChunkAccess chunk, int x, int y, int z) {
        if (!isInChunk(chunk, x, z)) return;
        BlockPos p = new BlockPos(x, y, z);
        BlockState state = ModBlocks.GUERRILLA_SPAWNER.get().m_49966_();
        chunk.m_6978_(p, state, false);

        GuerrillaSpawnerBlockEntity be = new GuerrillaSpawnerBlockEntity(p, state);
        chunk.m_142169_(be);
    }
}
