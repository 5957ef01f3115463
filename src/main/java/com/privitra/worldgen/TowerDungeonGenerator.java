/*
 * Builds a multi-storey tower with spawners, loot chests, traps and a ladder inside one chunk
 * during world generation. generate is the entry point: a hash of the chunk coordinates admits
 * about 2 chunks in 100, findSurface probes three columns to reject sites that are too low, too
 * high, under water or sloped, and then each storey, the ladder, the entrance path, the roof and
 * the roof chests are written in that order, so later steps overwrite earlier ones. Every block
 * write passes through set or an inChunk check, so any part of the footprint outside the chunk is
 * skipped. placeSpawner and placeChest also create block entities, the latter through the
 * generation region.
 */
package com.privitra.worldgen;

import com.privitra.block.ModBlocks;
import com.privitra.block.entity.GuerrillaSpawnerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TowerDungeonGenerator {

    // Loot table for each floor, index 0 = ground, last index = top
    private static final String[] FLOOR_LOOT = {
        "minecraft:chests/simple_dungeon",
        "minecraft:chests/simple_dungeon",
        "minecraft:chests/abandoned_mineshaft",
        "minecraft:chests/stronghold_corridor",
        "privitra:chests/tower_top",
    };

    /**
     * Wall and floor block for each storey, indexed by storey and clamped to the last entry, so
     * the sixth storey of a six-storey tower reuses the fifth block.
     */
    private static final Block[] WALL_BLOCKS = {
        Blocks.f_50652_,
        Blocks.f_50222_,
        Blocks.f_50223_,
        Blocks.f_152589_,
        Blocks.f_152559_,
    };

    /**
     * With the base offset of 3, the 10-wide footprint spans local columns 3 to 12 and fits inside
     * the 16-wide chunk.
     */
    private static final int TOWER_W = 10;
    private static final int TOWER_D = 10;
    /**
     * One floor layer plus four layers of walls and air, so storey n starts at baseY + 5n.
     */
    private static final int FLOOR_HEIGHT = 5;

    private static final Logger LOGGER = LoggerFactory.getLogger("PriviTraTower");

    /**
     * cx and cz feed only the placement hash and the log; all block positions come from the
     * chunk's own origin.
     */
    public static void generate(WorldGenRegion region, ChunkAccess chunk,
                                RandomSource random, int cx, int cz) {

        // Uses no world seed or random source, so the same chunk coordinates always give the same
        // decision and the same storey count.
        long hash = (long) cx * 34567891L ^ (long) cz * 98712345L ^ 0xD0E50A0BL;
        // Keeps only hashes whose absolute value is 0 or 1 modulo 100.
        if (Math.abs(hash) % 100L >= 2L) return;

        LOGGER.info("[PriviTra] Attempting tower dungeon at chunk ({}, {})", cx, cz);

        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        int baseX = sx + 3;
        int baseZ = sz + 3;

        // Samples the surface at the footprint centre, baseX + 5, baseZ + 5.
        int baseY = findSurface(chunk, baseX + TOWER_W / 2, baseZ + TOWER_D / 2);
        LOGGER.info("[PriviTra] findSurface at ({}, {}) returned baseY={}, minBuild={}",
            baseX + TOWER_W/2, baseZ + TOWER_D/2, baseY, chunk.m_141937_());

        // Surfaces above 200, such as high mountains, are rejected.
        if (baseY < chunk.m_141937_() + 2 || baseY > 200) {
            LOGGER.info("[PriviTra] Tower rejected: baseY out of range");
            return;
        }

        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(
            baseX + TOWER_W / 2, baseY + 1, baseZ + TOWER_D / 2);
        // findSurface skips the block tested here, so over a flooded site it returns the bed
        // below; testing one block above that surface catches the case.
        if (chunk.m_8055_(checkPos).m_60713_(Blocks.f_49990_)) {
            LOGGER.info("[PriviTra] Tower rejected: water");
            return;
        }

        // Samples near opposite corners, (baseX+8, baseZ+8) and (baseX+1, baseZ+1); surfaces at 70
        // and 75 differ by 5 and reject the site, while 70 and 74 pass.
        int ySE = findSurface(chunk, baseX + TOWER_W - 2, baseZ + TOWER_D - 2);
        int yNW = findSurface(chunk, baseX + 1, baseZ + 1);
        // A non-positive result from either sample skips the slope test instead of rejecting the
        // site.
        if (ySE > 0 && yNW > 0 && Math.abs(ySE - yNW) > 4) {
            LOGGER.info("[PriviTra] Tower rejected: slope too steep");
            return;
        }

        LOGGER.info("[PriviTra] Generating tower at ({}, {}, {})", baseX, baseY, baseZ);

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Takes another slice of the same hash for 4, 5 or 6 storeys; for example |hash / 100| = 7
        // gives 4 + 7 % 3 = 5.
        int floors = 4 + (int)(Math.abs(hash / 100L) % 3L);
        // Local offset (8, 1): one block inside the high-x wall and the low-z wall.
        int ladderX = baseX + TOWER_W - 2;
        int ladderZ = baseZ + 1;

        for (int floor = 0; floor < floors; floor++) {
            int floorY = baseY + floor * FLOOR_HEIGHT;
            // Storey index picks both the wall block and the loot table, each clamped to its last
            // entry.
            Block wallBlock = WALL_BLOCKS[Math.min(floor, WALL_BLOCKS.length - 1)];
            BlockState wall = wallBlock.m_49966_();
            String loot = FLOOR_LOOT[Math.min(floor, FLOOR_LOOT.length - 1)];
            // The top storey is whichever is built last, whatever the count, and gets fixed
            // spawner and chest layouts.
            boolean isTopFloor = (floor == floors - 1);

            // Floor
            for (int x = baseX; x < baseX + TOWER_W; x++)
                for (int z = baseZ; z < baseZ + TOWER_D; z++)
                    if (inChunk(chunk, x, z))
                        set(chunk, pos.m_122178_(x, floorY, z), wall);

            // Walls
            for (int dy = 1; dy <= FLOOR_HEIGHT - 1; dy++) {
                int y = floorY + dy;
                for (int x = baseX; x < baseX + TOWER_W; x++) {
                    for (int z = baseZ; z < baseZ + TOWER_D; z++) {
                        if (!inChunk(chunk, x, z)) continue;
                        // Only the outer ring is wall; interior cells of the four upper layers are
                        // cleared.
                        boolean isEdge = (x == baseX || x == baseX + TOWER_W - 1
                                       || z == baseZ || z == baseZ + TOWER_D - 1);
                        if (isEdge) {
                            // Windows are two blocks tall (dy 2 and 3) at the middle of each side:
                            // x = baseX + 5 on both z walls and z = baseZ + 5 on both x walls.
                            boolean isWindow = (dy == 2 || dy == 3)
                                && ((x == baseX + TOWER_W/2 && (z == baseZ || z == baseZ + TOWER_D - 1))
                                 || (z == baseZ + TOWER_D/2 && (x == baseX || x == baseX + TOWER_W - 1)));
                            // A 2-wide, 2-high opening in the low-z wall of storey 0 at x =
                            // baseX+5 and baseX+6; it is tested before the window, so at (baseX+5,
                            // dy 2) the opening wins over the bars.
                            boolean isDoor = (floor == 0 && z == baseZ
                                && (x == baseX + TOWER_W/2 || x == baseX + TOWER_W/2 + 1)
                                && (dy == 1 || dy == 2));

                            if (isDoor) {
                                set(chunk, pos.m_122178_(x, y, z), Blocks.f_50016_.m_49966_());
                            } else if (isWindow) {
                                BlockState bars = Blocks.f_50183_.m_49966_();
                                // Bars in the z walls get one pair of boolean properties and bars
                                // in the x walls a different pair.
                                if (z == baseZ || z == baseZ + TOWER_D - 1) {
                                    bars = bars.m_61124_(BlockStateProperties.f_61369_, true)
                                               .m_61124_(BlockStateProperties.f_61371_, true);
                                } else {
                                    bars = bars.m_61124_(BlockStateProperties.f_61368_, true)
                                               .m_61124_(BlockStateProperties.f_61370_, true);
                                }
                                set(chunk, pos.m_122178_(x, y, z), bars);
                            } else {
                                set(chunk, pos.m_122178_(x, y, z), wall);
                            }
                        } else {
                            set(chunk, pos.m_122178_(x, y, z), Blocks.f_50016_.m_49966_());
                        }
                    }
                }
            }

            // Spawners: 4 on top, otherwise 1 + floor/2
            int spawnerCount = isTopFloor ? 4 : (1 + floor / 2);
            // Three blocks in from each corner; used only on the top storey, where spawnerCount is
            // exactly 4.
            int[][] fixedTop = {
                {baseX+3, baseZ+3}, {baseX+TOWER_W-4, baseZ+3},
                {baseX+3, baseZ+TOWER_D-4}, {baseX+TOWER_W-4, baseZ+TOWER_D-4}
            };
            // Non-top storeys 0 and 1 get 1 spawner, storeys 2 and 3 get 2, and storey 4 gets 3.
            for (int s = 0; s < spawnerCount; s++) {
                int spX, spZ;
                if (isTopFloor && s < fixedTop.length) {
                    spX = fixedTop[s][0]; spZ = fixedTop[s][1];
                } else {
                    // Retry a few times to avoid the ladder column
                    int tries = 0;
                    do {
                        // Offsets start 2 blocks in from the corner; the bound TOWER_W - 4 is 6,
                        // and Math.max keeps it at least 1.
                        spX = baseX + 2 + random.m_188503_(Math.max(1, TOWER_W - 4));
                        spZ = baseZ + 2 + random.m_188503_(Math.max(1, TOWER_D - 4));
                    } while (++tries < 8 && (spX == ladderX && spZ == ladderZ));
                }
                // Spawners stand on the floor layer, one block above floorY.
                placeSpawner(region, chunk, spX, floorY + 1, spZ);
            }

            // Chests — 1 per floor, 3 on top
            int chestCount = isTopFloor ? 3 : 1;
            for (int c = 0; c < chestCount; c++) {
                int chestX, chestZ;
                if (isTopFloor) {
                    int[][] posOpts = {
                        {baseX + TOWER_W/2 - 1, baseZ + TOWER_D/2},
                        {baseX + TOWER_W/2 + 1, baseZ + TOWER_D/2},
                        {baseX + TOWER_W/2, baseZ + TOWER_D/2 + 1}
                    };
                    // Three cells around (baseX+5, baseZ+5): one on each x side of it and one on
                    // its high-z side.
                    chestX = posOpts[c][0]; chestZ = posOpts[c][1];
                } else {
                    // The single chest of other storeys goes in row baseZ+7, at a column from
                    // baseX+3 offset by the random call with bound 3.
                    chestX = baseX + 3 + random.m_188503_(3);
                    chestZ = baseZ + TOWER_D - 3;
                }
                // Each chest gets a fresh long from random as its loot seed.
                placeChest(region, chunk, chestX, floorY + 1, chestZ, loot, random.m_188505_());
            }

            // Torches — corners at floor+2 (head height)
            int[][] torches = {
                {baseX+1, baseZ+1}, {baseX+TOWER_W-2, baseZ+TOWER_D-2},
                {baseX+1, baseZ+TOWER_D-2}
            };
            // Three of the four inner corner cells; the fourth, (baseX+8, baseZ+1), is the ladder
            // column.
            for (int[] t : torches)
                if (inChunk(chunk, t[0], t[1]))
                    set(chunk, pos.m_122178_(t[0], floorY + 2, t[1]), Blocks.f_50081_.m_49966_());

            // Arrow traps from floor 2+
            if (floor >= 2) {
                // Next to the low-x wall at mid depth, facing the +x direction into the room at
                // floorY + 2.
                int trapX = baseX + 1, trapZ = baseZ + TOWER_D/2;
                if (inChunk(chunk, trapX, trapZ))
                    set(chunk, pos.m_122178_(trapX, floorY + 2, trapZ),
                        Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST));
            }

            // TNT traps from floor 3+
            if (floor >= 3 && !isTopFloor) {
                // Writes into floorY - 1, the top layer of the storey below, which that storey's
                // pass cleared earlier, so this must run after it; with 4 storeys, storey 3 is the
                // top, so only towers of 5 or 6 storeys get this.
                int tntX = baseX + TOWER_W/2, tntZ = baseZ + TOWER_D/2;
                if (inChunk(chunk, tntX, tntZ)) {
                    set(chunk, pos.m_122178_(tntX, floorY - 1, tntZ), Blocks.f_50077_.m_49966_());
                    set(chunk, pos.m_122178_(tntX, floorY, tntZ), Blocks.f_50165_.m_49966_());
                }
            }
        }

        // Ladder
        int ladderTopY = baseY + floors * FLOOR_HEIGHT - 1;
        // Faces south, away from the backing column placed at baseZ just behind it.
        BlockState ladder = Blocks.f_50155_.m_49966_()
            .m_61124_(BlockStateProperties.f_61374_, Direction.SOUTH);
        // Backing column in the low-z wall at ladderX, from baseY+1 to ladderTopY+1, which equals
        // roofY.
        for (int y = baseY + 1; y <= ladderTopY + 1; y++)
            if (inChunk(chunk, ladderX, baseZ))
                set(chunk, pos.m_122178_(ladderX, y, baseZ), Blocks.f_50222_.m_49966_());
        // For 5 storeys and baseY 64, rungs fill y 65 to 88, and the roof sits at 89.
        for (int y = baseY + 1; y <= ladderTopY; y++)
            if (inChunk(chunk, ladderX, ladderZ))
                set(chunk, pos.m_122178_(ladderX, y, ladderZ), ladder);
        for (int floor = 1; floor < floors; floor++) {
            int floorY = baseY + floor * FLOOR_HEIGHT;
            // Runs the ladder through the floor above it and clears a two-high landing south of it
            // so players can step off.
            if (inChunk(chunk, ladderX, ladderZ))
                set(chunk, pos.m_122178_(ladderX, floorY, ladderZ), ladder);
            // The landing cell is baseZ + 2, one block further into the room from the ladder.
            int landX = ladderX, landZ = ladderZ + 1;
            if (inChunk(chunk, landX, landZ))
                for (int dy = 1; dy <= 2; dy++)
                    set(chunk, pos.m_122178_(landX, floorY + dy, landZ), Blocks.f_50016_.m_49966_());
        }

        // Entrance path
        int doorCenterX = baseX + TOWER_W / 2;
        // Runs 1 to 4 blocks outside the low-z wall, three wide around baseX+5; with baseZ at
        // local 3, dz = 4 lands at local -1 in the neighbouring chunk and is skipped, so only
        // three rows are built.
        for (int dz = 1; dz <= 4; dz++) {
            int wz = baseZ - dz;
            for (int dx = -1; dx <= 1; dx++) {
                int wx = doorCenterX + dx;
                if (!inChunk(chunk, wx, wz)) continue;
                set(chunk, pos.m_122178_(wx, baseY, wz), Blocks.f_50652_.m_49966_());
                for (int dy = 1; dy <= 3; dy++)
                    set(chunk, pos.m_122178_(wx, baseY + dy, wz), Blocks.f_50016_.m_49966_());
            }
        }

        // Roof
        int roofY = baseY + floors * FLOOR_HEIGHT;
        // The roof sits directly on the top storey's last wall layer at baseY + floors * 5, for
        // example baseY + 25 for 5 storeys; the ring and the interior use different blocks.
        for (int x = baseX; x < baseX + TOWER_W; x++) {
            for (int z = baseZ; z < baseZ + TOWER_D; z++) {
                if (!inChunk(chunk, x, z)) continue;
                boolean isEdge = (x == baseX || x == baseX + TOWER_W - 1 || z == baseZ || z == baseZ + TOWER_D - 1);
                if (isEdge) set(chunk, pos.m_122178_(x, roofY, z), Blocks.f_152562_.m_49966_());
                else        set(chunk, pos.m_122178_(x, roofY, z), Blocks.f_152559_.m_49966_());
            }
        }
        int centerX = baseX + TOWER_W / 2;
        int centerZ = baseZ + TOWER_D / 2;
        if (inChunk(chunk, centerX, centerZ))
            set(chunk, pos.m_122178_(centerX, roofY + 1, centerZ), Blocks.f_50682_.m_49966_());

        // Bonus chests on the roof
        int[][] bonusChestPos = {
            {baseX + 2, baseZ + 2}, {baseX + TOWER_W - 3, baseZ + 2}
        };
        // Two extra chests on the roof at local offsets (2, 2) and (7, 2), always with the
        // top-floor loot table.
        for (int[] bc : bonusChestPos)
            placeChest(region, chunk, bc[0], roofY + 1, bc[1], "privitra:chests/tower_top", random.m_188505_());
    }

    /**
     * Writes the block through the chunk, so its block entity has to be built and attached here by
     * hand.
     */
    private static void placeSpawner(WorldGenRegion region, ChunkAccess chunk,
                                     int x, int y, int z) {
        if (!inChunk(chunk, x, z)) return;
        BlockPos p = new BlockPos(x, y, z);
        BlockState state = ModBlocks.GUERRILLA_SPAWNER.get().m_49966_();
        chunk.m_6978_(p, state, false);
        // Built with the same position and state as the block just written, so the chunk ties it
        // to that block.
        GuerrillaSpawnerBlockEntity be = new GuerrillaSpawnerBlockEntity(p, state);
        chunk.m_142169_(be);
    }

    private static void placeChest(WorldGenRegion region, ChunkAccess chunk,
                                   int x, int y, int z, String lootTable, long seed) {
        if (!inChunk(chunk, x, z)) return;
        BlockPos p = new BlockPos(x, y, z);
        BlockState state = Blocks.f_50087_.m_49966_()
            .m_61124_(ChestBlock.f_51478_, Direction.NORTH);
        // Place through the region so it creates the chest's block entity
        region.m_7731_(p, state, 2);
        // Reads back the entity the region created; if it is not a chest entity, no loot table is
        // set.
        BlockEntity be = region.m_7702_(p);
        if (be instanceof ChestBlockEntity chest) {
            // Stores the loot table and seed on the chest; an invalid resource location string
            // makes the constructor throw.
            chest.m_59626_(new ResourceLocation(lootTable), seed);
        }
    }

    /**
     * Returns the highest solid non-water, non-bedrock block between the chunk's top and minY+1,
     * or -1 if none.
     */
    private static int findSurface(ChunkAccess chunk, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int minY = chunk.m_141937_();
        // Scan downward from the top of the chunk
        for (int y = chunk.m_151558_() - 1; y > minY; y--) {
            pos.m_122178_(x, y, z);
            BlockState state = chunk.m_8055_(pos);
            if (state.m_280296_()
                    && !state.m_60713_(Blocks.f_50752_)
                    && !state.m_60713_(Blocks.f_49990_))
                return y;
        }
        // Also returned when every scanned block fails the test.
        return -1;
    }

    private static boolean inChunk(ChunkAccess chunk, int x, int z) {
        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        // A 16 by 16 column test against the chunk's minimum corner.
        return x >= minX && x < minX + 16 && z >= minZ && z < minZ + 16;
    }

    private static void set(ChunkAccess chunk, BlockPos pos, BlockState state) {
        // Drops writes outside the chunk, which lets generate lay out footprints that overhang the
        // chunk edge.
        if (inChunk(chunk, pos.m_123341_(), pos.m_123343_()))
            chunk.m_6978_(pos, state, false);
    }
}
