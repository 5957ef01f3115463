package com.privitra.worldgen;

import com.privitra.enchantment.ModEnchantments;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.JigsawReplacementProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.slf4j.LoggerFactory;

/**
 * Generates ruined sculk structures deep underground.
 *
 * Structures: Ancient City, Ruined Portals (End & Nether), Ruined Houses.
 * All built from vanilla blocks, placed only where the floor lies
 * between Y -1005 and Y -905.
 */
public class SculkStructureGenerator {

    // ---- Template listings ----
    private static final String[] RUINED_PORTALS = {
        "ruined_portal/portal_1", "ruined_portal/portal_2",
        "ruined_portal/portal_3", "ruined_portal/portal_4",
        "ruined_portal/portal_5", "ruined_portal/portal_6",
        "ruined_portal/portal_7", "ruined_portal/portal_8",
        "ruined_portal/portal_9", "ruined_portal/portal_10",
    };
    private static final String[] ANCIENT_CITY_CENTERS = {
        "ancient_city/city_center/city_center_1",
        "ancient_city/city_center/city_center_2",
        "ancient_city/city_center/city_center_3",
    };
    private static final String[] ANCIENT_CITY_STRUCTURES = {
        "ancient_city/structures/barracks",
        "ancient_city/structures/camp_1",
        "ancient_city/structures/camp_2",
        "ancient_city/structures/camp_3",
        "ancient_city/structures/ice_box_1",
        "ancient_city/structures/large_pillar_1",
        "ancient_city/structures/large_ruin_1",
        "ancient_city/structures/small_ruin_1",
        "ancient_city/structures/small_ruin_2",
    };

    /**
     * Rolls each structure type for one chunk and builds the ones whose floor, probed at the chunk
     * centre, lies strictly between Y -1005 and Y -905. Several types can land in the same chunk,
     * and each runs its own findFloor probe.
     */
    public static void generateStructures(WorldGenRegion region, ChunkAccess chunk, RandomSource rand, int cx, int cz) {
        // sx and sz are the world X and Z of the chunk's minimum corner. Offsets +8 reach the
        // centre column, and the builders keep most writes in sx..sx+15.
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();

        // === Ancient City (5% chance per 16x16 chunk) ===
        long accHash = (long) cx * 95419L ^ (long) cz * 63149L ^ 777777L;
        // Math.abs of Long.MIN_VALUE stays negative, so a negative remainder passes this test too.
        // Each structure type mixes the chunk coordinates with its own multipliers and constant,
        // so the rolls are independent and the same chunk always gets the same answer whatever the
        // world seed.
        if (Math.abs(accHash) % 100 < 5) {
            int floorY = findFloor(chunk, sx + 8, sz + 8);
            // findFloor only scans -920 down to -1000 and falls back to -990, so floorY is always
            // within -999..-919 and this test always passes. Widening the scan past these bounds
            // would make it filter.
            if (floorY > -1005 && floorY < -905) {
                generateFullAncientCity(region, chunk, rand, sx, sz, floorY);
            }
        }

        // === Ruined End Portal (2% chance) ===
        long epHash = (long) cx * 48271L ^ (long) cz * 17389L ^ 333333L;
        // Same pattern with a 2-in-100 threshold. Math.abs keeps a negative hash from making the
        // remainder negative, except for Long.MIN_VALUE.
        if (Math.abs(epHash) % 100 < 2) {
            int floorY = findFloor(chunk, sx + 8, sz + 8);
            if (floorY > -1005 && floorY < -905) {
                generateRuinedEndPortal(chunk, rand, sx, sz, floorY);
            }
        }

        // === Ruined Nether Portal (3% chance) ===
        long npHash = (long) cx * 73856093L ^ (long) cz * 19349663L ^ 555555L;
        // This hash uses the same multipliers and constant as generateVanillaRuinedPortal. A chunk
        // that calls both gets both portal kinds on exactly the same chunks.
        if (Math.abs(npHash) % 100 < 3) {
            int floorY = findFloor(chunk, sx + 8, sz + 8);
            if (floorY > -1005 && floorY < -905) {
                generateRuinedNetherPortal(region, chunk, rand, sx, sz, floorY);
            }
        }

        // === Ruined Houses (8% chance per 16x16 chunk) ===
        long houseHash = (long) cx * 12345679L ^ (long) cz * 98765431L ^ 111111L;
        // An 8-in-100 threshold. The house can overlap a city or portal built earlier in this
        // method, because the later builder overwrites blocks.
        if (Math.abs(houseHash) % 100 < 8) {
            int floorY = findFloor(chunk, sx + 8, sz + 8);
            if (floorY > -1005 && floorY < -905) {
                generateRuinedHouse(region, chunk, rand, sx, sz, floorY);
            }
        }
    }

    // ---- Loot table IDs ----
    private static final ResourceLocation LOOT_LUXURIOUS = new ResourceLocation("privitra", "chests/sculk_ancient_city_treasure");
    private static final ResourceLocation LOOT_SHABBY = new ResourceLocation("privitra", "chests/sculk_shabby");

    /**
     * A 0.60 roll gives the treasure table, and the remaining 0.40 gives the shabby one. Each call
     * uses one float from the caller's random, so calling order changes later rolls.
     */
    public static ResourceLocation pickSculkLoot(RandomSource rand) {
        return rand.m_188501_() < 0.60f ? LOOT_LUXURIOUS : LOOT_SHABBY;
    }

    /** Place a single chest and set its loot table */
    private static void placeChestWithLoot(WorldGenRegion region, BlockPos pos, ResourceLocation lootTable, long seed) {
        // Remove any chests on the 4 horizontal neighbors
        BlockState chestState = Blocks.f_50087_.m_49966_()
            .m_61124_(ChestBlock.f_51478_, Direction.SOUTH);
        // Single chests are wanted. A chest on any side could merge into a double chest, so those
        // neighbours are turned into air first. The neighbours may sit in an adjacent chunk of the
        // region.
        for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            BlockPos adj = pos.m_121945_(dir);
            BlockState adjState = region.m_8055_(adj);
            if (adjState.m_60713_(Blocks.f_50087_)) {
                // Adjacent chest — replace with air
                region.m_7731_(adj, Blocks.f_50016_.m_49966_(), 2);
            }
        }
        // Place the chest block
        region.m_7731_(pos, chestState, 2);
        // Set the loot table
        BlockEntity be = region.m_7702_(pos);
        // A missing or wrong block entity is only logged, never retried. The seed passed in fixes
        // the loot roll, so the same seed gives the same contents.
        if (be instanceof ChestBlockEntity chest) {
            chest.m_59626_(lootTable, seed);
            chest.m_6596_();
            LoggerFactory.getLogger("PriviTraSculk").info("[PriviTra] Placed sculk chest at {} with loot {}", pos, lootTable);
        } else {
            LoggerFactory.getLogger("PriviTraSculk").warn("[PriviTra] Failed to create chest BE at {} (got {})", pos, be == null ? "null" : be.getClass().getSimpleName());
        }
    }

    // ---- Vanilla structure placement ----

    /** Ruined portals at 3% chance, placed from vanilla templates. */
    public static void generateVanillaRuinedPortal(WorldGenRegion region, ChunkAccess chunk, RandomSource rand, int cx, int cz) {
        // The 3-in-100 roll and template choice are deterministic per chunk coordinates.
        // portalHash / 100 reuses the higher digits so the template is picked independently of the
        // threshold digits.
        long portalHash = (long) cx * 73856093L ^ (long) cz * 19349663L ^ 555555L;
        if (Math.abs(portalHash) % 100 >= 3) return;
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();
        int floorY = findFloor(chunk, sx + 8, sz + 8);
        // floorY is always within the scan range, so this bounds check does not reject anything
        // with the current findFloor.
        if (floorY <= -1005 || floorY >= -905) return;
        try {
            StructureTemplateManager templateManager = region.m_6018_().m_215082_();
            // The (int) cast drops high bits before Math.abs. If the cast yields
            // Integer.MIN_VALUE, the index is negative and the exception is swallowed below.
            String templateName = RUINED_PORTALS[Math.abs((int)(portalHash / 100)) % RUINED_PORTALS.length];
            Optional<StructureTemplate> optTemplate = templateManager.m_230407_(
                    new ResourceLocation("minecraft", templateName));
            if (optTemplate.isPresent()) {
                StructureTemplate template = optTemplate.get();
                // The origin lands 4..9 blocks into the chunk on X and Z. The template can still
                // extend past the chunk into the region.
                BlockPos placePos = new BlockPos(sx + 4 + rand.m_188503_(6), floorY, sz + 4 + rand.m_188503_(6));
                Rotation rotation = Rotation.values()[rand.m_188503_(4)];
                StructurePlaceSettings settings = new StructurePlaceSettings()
                        .m_74379_(rotation)
                        .m_74377_(rand.m_188499_() ? Mirror.NONE : Mirror.FRONT_BACK)
                        .m_74392_(true);
                // Uses the caller's random, so portal block variation is not tied to the chunk
                // hash, unlike the template choice.
                template.m_230328_(region, placePos, placePos, settings, rand, 2);
            }
        } catch (Exception e) {
            // Template not available — skip silently
        }
    }

    /**
     * Ancient cities anchored on a fixed grid of 40 chunks.
     * A deterministic hash of each grid anchor decides if a city is placed there;
     * every chunk within the search radius of an anchor places its part of that city.
     */
    public static void generateVanillaAncientCity(WorldGenRegion region, ChunkAccess chunk, RandomSource rand, int cx, int cz) {
        // Grid anchors within searchRadius chunks of this chunk
        int gridSize = 40;
        int searchRadius = 4;
        // The anchors considered are multiples of 40 chunks whose floorDiv range covers cx±4. For
        // cx = 3 this gives minGx = -40 and maxGx = 0, so both anchors are tested.
        int minGx = Math.floorDiv(cx - searchRadius, gridSize) * gridSize;
        int maxGx = Math.floorDiv(cx + searchRadius, gridSize) * gridSize;
        int minGz = Math.floorDiv(cz - searchRadius, gridSize) * gridSize;
        int maxGz = Math.floorDiv(cz + searchRadius, gridSize) * gridSize;

        for (int gx = minGx; gx <= maxGx; gx += gridSize) {
            for (int gz = minGz; gz <= maxGz; gz += gridSize) {
                long anchorHash = (long) gx * 27644437L ^ (long) gz * 48611L ^ 888888L;
                // 35% chance per grid cell
                if (Math.abs(anchorHash) % 100 >= 35) continue;

                // Only chunks within the search radius of the anchor place their part
                if (Math.abs(cx - gx) <= searchRadius && Math.abs(cz - gz) <= searchRadius) {
                    placeAncientCityPart(region, chunk, gx, gz, anchorHash);
                }
            }
        }
    }

    /**
     * Builds the portion of one anchor's city that lies in this chunk. The random sources are
     * seeded from the anchor hash, so every chunk that reaches the same anchor picks the same
     * centre, rotation and surrounding layout.
     */
    private static void placeAncientCityPart(WorldGenRegion region, ChunkAccess chunk,
                                              int anchorCx, int anchorCz, long hash) {
        // Block X/Z at the centre of the anchor chunk. For example, anchor chunk 40 gives 40*16+8
        // = 648.
        int ax = anchorCx * 16 + 8; // center of the anchor chunk
        int az = anchorCz * 16 + 8;
        // The -975 default is kept if the scan finds no solid block or throws.
        int floorY = -975; // default
        try {
            // Find the floor Y at the anchor center (scan downward from Y=-920)
            for (int y = -920; y >= -1000; y--) {
                BlockState state = region.m_8055_(new BlockPos(ax, y, az));
                if (!state.m_60795_()) {
                    floorY = y + 1;
                    break;
                }
            }
        } catch (Exception e) {
            // Keep the floor found so far
        }
        // floorY comes from the -920..-1000 scan or the default, so it always lies inside the
        // range and this test never returns.
        if (floorY <= -1005 || floorY >= -905) return;
        try {
            StructureTemplateManager mgr = region.m_6018_().m_215082_();

            // Use hash to deterministically pick a center and rotation
            RandomSource cityRandom = RandomSource.m_216335_(hash);
            String centerName = ANCIENT_CITY_CENTERS[cityRandom.m_188503_(ANCIENT_CITY_CENTERS.length)];
            Optional<StructureTemplate> optCenter = mgr.m_230407_(new ResourceLocation("minecraft", centerName));
            if (optCenter.isEmpty()) return;

            StructureTemplate centerTemplate = optCenter.get();
            Vec3i centerSize = centerTemplate.m_163801_();

            Rotation rotation = Rotation.values()[cityRandom.m_188503_(4)];
            // Offsets by half the unrotated size. With a rotation other than none, the template
            // extends from this origin in another direction, so the centre is only approximate.
            BlockPos centerPos = new BlockPos(ax - centerSize.m_123341_() / 2, floorY, az - centerSize.m_123343_() / 2);

            StructurePlaceSettings centerSettings = new StructurePlaceSettings()
                    .m_74379_(rotation)
                    .m_74392_(true)
                    .m_74383_(JigsawReplacementProcessor.f_74122_)
                    .m_74383_(BlockIgnoreProcessor.f_74046_);

            // ── Chunk bounds: calculate which part of the structure falls in THIS chunk ──
            int chunkMinX = chunk.m_7697_().m_45604_();
            int chunkMaxX = chunkMinX + 15;
            int chunkMinZ = chunk.m_7697_().m_45605_();
            int chunkMaxZ = chunkMinZ + 15;

            // Compute structure bounding box in world coordinates
            int maxDim = Math.max(centerSize.m_123341_(), centerSize.m_123343_()) + 10;
            int structMinX = ax - maxDim / 2;
            int structMaxX = ax + maxDim / 2;
            int structMinZ = az - maxDim / 2;
            int structMaxZ = az + maxDim / 2;

            // Clamp to chunk bounds
            int clearMinX = Math.max(structMinX, chunkMinX);
            int clearMaxX = Math.min(structMaxX, chunkMaxX);
            int clearMinZ = Math.max(structMinZ, chunkMinZ);
            int clearMaxZ = Math.min(structMaxZ, chunkMaxZ);

            // If structure doesn't overlap this chunk, skip
            if (clearMinX > clearMaxX || clearMinZ > clearMaxZ) return;

            BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
            // The cleared height is at least 35 blocks (30 + 5), or the template height + 5 if
            // taller.
            int clearHeight = Math.max(centerSize.m_123342_(), 30) + 5;

            // ── Clear chunk area, then floor ──
            // Writes directly to the chunk.
            for (int x = clearMinX; x <= clearMaxX; x++) {
                for (int z = clearMinZ; z <= clearMaxZ; z++) {
                    for (int y = floorY; y < floorY + clearHeight; y++) {
                        mpos.m_122178_(x, y, z);
                        if (!chunk.m_8055_(mpos).m_60795_()) {
                            chunk.m_6978_(mpos, Blocks.f_50016_.m_49966_(), false);
                        }
                    }
                    // Floor at [floorY-1]: deepslate tiles
                    mpos.m_122178_(x, floorY - 1, z);
                    chunk.m_6978_(mpos, Blocks.f_152559_.m_49966_(), false);
                    // Guard: ensure not air at [floorY-2]
                    mpos.m_122178_(x, floorY - 2, z);
                    // Fills an air gap under the floor so the tile layer has support.
                    if (chunk.m_8055_(mpos).m_60795_()) {
                        chunk.m_6978_(mpos, Blocks.f_152589_.m_49966_(), false);
                    }
                }
            }

            // ── Paste center structure ──
            centerTemplate.m_230328_(region, centerPos, centerPos, centerSettings, cityRandom, 2);

            // ── Surrounding structures ──
            RandomSource surroundRandom = RandomSource.m_216335_(hash ^ 12345L);
            // 3..6 surrounding pieces, each 20..49 blocks from the centre on both axes, with a
            // random sign per axis.
            int numStructures = 3 + surroundRandom.m_188503_(4);
            for (int i = 0; i < numStructures; i++) {
                String structName = ANCIENT_CITY_STRUCTURES[surroundRandom.m_188503_(ANCIENT_CITY_STRUCTURES.length)];
                Optional<StructureTemplate> optStruct = mgr.m_230407_(new ResourceLocation("minecraft", structName));
                // A missing template is skipped, but it has already taken one draw. Later draws do
                // not shift between chunks, because every chunk draws identically.
                if (optStruct.isEmpty()) continue;

                StructureTemplate struct = optStruct.get();
                int offsetX = (surroundRandom.m_188499_() ? 1 : -1) * (20 + surroundRandom.m_188503_(30));
                int offsetZ = (surroundRandom.m_188499_() ? 1 : -1) * (20 + surroundRandom.m_188503_(30));
                BlockPos structPos = new BlockPos(ax + offsetX, floorY, az + offsetZ);
                Rotation structRotation = Rotation.values()[surroundRandom.m_188503_(4)];

                StructurePlaceSettings structSettings = new StructurePlaceSettings()
                        .m_74379_(structRotation)
                        .m_74392_(true)
                        .m_74383_(JigsawReplacementProcessor.f_74122_)
                        .m_74383_(BlockIgnoreProcessor.f_74046_);
                struct.m_230328_(region, structPos, structPos, structSettings, surroundRandom, 2);
            }

            // ── Sculk loot on containers within this chunk ──
            // Scans up to 30 blocks beyond the cleared square so surrounding pieces inside this
            // chunk are reached. It is still clamped to this chunk's 16x16 columns.
            int scanRadius = (maxDim / 2) + 30;
            int scanMinX = Math.max(ax - scanRadius, chunkMinX);
            int scanMaxX = Math.min(ax + scanRadius, chunkMaxX);
            int scanMinZ = Math.max(az - scanRadius, chunkMinZ);
            int scanMaxZ = Math.min(az + scanRadius, chunkMaxZ);
            for (int x = scanMinX; x <= scanMaxX; x++) {
                for (int z = scanMinZ; z <= scanMaxZ; z++) {
                    for (int y = floorY - 1; y < floorY + clearHeight; y++) {
                        mpos.m_122178_(x, y, z);
                        BlockState state = region.m_8055_(mpos);
                        // Both chest and barrel blocks are checked. Any container found, whether
                        // from the templates or already there, gets its loot table replaced by the
                        // treasure table.
                        if (state.m_60713_(Blocks.f_50087_) || state.m_60713_(Blocks.f_50618_)) {
                            try {
                                BlockEntity be = region.m_7702_(mpos);
                                if (be instanceof RandomizableContainerBlockEntity container) {
                                    // The seed draw comes from cityRandom, after the centre paste
                                    // consumed it. The count of prior draws varies with containers
                                    // found in this chunk, so seeds differ per chunk.
                                    container.m_59626_(LOOT_LUXURIOUS, cityRandom.m_188505_());
                                }
                            } catch (Exception e) { /* ignore */ }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Structure generation failed — skip silently
        }
    }

    // ---- Helpers ----

    private static int findFloor(ChunkAccess chunk, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = -920; y >= -1000; y--) {
            pos.m_122178_(x, y, z);
            if (!chunk.m_8055_(pos).m_60795_()) return y + 1;
        }
        return -990;
    }

    // ---- Ruined End Portal ----

    private static void generateRuinedEndPortal(ChunkAccess chunk, RandomSource rand, int sx, int sz, int floorY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        BlockState frame = Blocks.f_50258_.m_49966_(); // end portal frame

        // Block coordinates of the ring centre
        int ringX = sx + 4 + rand.m_188503_(6);
        int ringZ = sz + 4 + rand.m_188503_(6);

        // Broken frame ring — 3 frames wide x 3 frames tall, with missing blocks
        int[][] framePositions = {
            {-1, 0}, {0, 0}, {1, 0},     // bottom row
            {-1, -2}, {0, -2}, {1, -2},   // top row
            {-2, -1}, {-2, 0},            // left side
            {2, -1}, {2, 0},              // right side
        };

        // Scatter reinforced deepslate underneath
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 1; dz++) {
                int bx = ringX + dx;
                int bz = ringZ + dz;
                // The clip test keeps writes in this chunk. With a centre at 4..9 and offsets
                // -3..3, all offsets actually fit, so the test only matters if the ranges change.
                if (bx >= sx && bx < sx + 16 && bz >= sz && bz < sz + 16) {
                    pos.m_122178_(bx, floorY - 1, bz);
                    if (rand.m_188501_() < 0.7f) {
                        chunk.m_6978_(pos, Blocks.f_220863_.m_49966_(), false);
                    }
                }
            }
        }

        // Place frame blocks with irregular gaps
        for (int[] fp : framePositions) {
            int bx = ringX + fp[0];
            int bz = ringZ + fp[1];
            if (bx >= sx && bx < sx + 16 && bz >= sz && bz < sz + 16) {
                // 30% chance to skip a frame
                if (rand.m_188501_() < 0.3f) continue;
                pos.m_122178_(bx, floorY, bz);
                // Determine facing based on position
                Direction facing;
                // Rows face along Z and sides along X. The side frames at dz 0 are set by the
                // first test, since dz is checked before dx.
                if (fp[1] == 0) facing = Direction.SOUTH;
                else if (fp[1] == -2) facing = Direction.NORTH;
                else if (fp[0] < 0) facing = Direction.WEST;
                else facing = Direction.EAST;

                boolean hasEye = rand.m_188501_() < 0.2f; // 20% have an eye
                BlockState frameState = frame
                    .m_61124_(EndPortalFrameBlock.f_53042_, facing)
                    .m_61124_(EndPortalFrameBlock.f_53043_, hasEye);
                chunk.m_6978_(pos, frameState, false);
            }
        }

        // Scatter cobwebs around
        for (int i = 0; i < 5; i++) {
            // X spans ringX-3..ringX+3 and Z spans ringZ-3..ringZ+1, matching the deepslate pad.
            // Cobwebs go only onto air.
            int bx = ringX - 3 + rand.m_188503_(7);
            int bz = ringZ - 3 + rand.m_188503_(5);
            if (bx >= sx && bx < sx + 16 && bz >= sz && bz < sz + 16) {
                pos.m_122178_(bx, floorY, bz);
                if (chunk.m_8055_(pos).m_60795_()) {
                    chunk.m_6978_(pos, Blocks.f_50033_.m_49966_(), false);
                }
            }
        }
    }

    // ---- Ruined Nether Portal ----

    private static void generateRuinedNetherPortal(WorldGenRegion region, ChunkAccess chunk, RandomSource rand, int sx, int sz, int floorY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // px, pz are 3..10 into the chunk, so the frame's px..px+3 can reach 13 and stays in the
        // chunk.
        int px = sx + 3 + rand.m_188503_(8);
        int pz = sz + 3 + rand.m_188503_(8);
        int height = 4 + rand.m_188503_(3); // 4-6 blocks tall

        // Partial obsidian frame — leave gaps
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx <= 3; dx++) {
                int bx = px + dx;
                int bz = pz;
                if (bx >= sx && bx < sx + 16 && bz >= sz && bz < sz + 16) {
                    // Only place frame blocks on the edges (not the interior portal area)
                    boolean isEdge = (dx == 0 || dx == 3 || dy == 0 || dy == height - 1);
                    if (!isEdge) continue;
                    // 40% chance to leave gaps above the bottom row
                    if (rand.m_188501_() < 0.4f && dy > 0) continue;
                    pos.m_122178_(bx, floorY + dy, bz);
                    // 30% chance for crying obsidian instead of obsidian
                    if (rand.m_188501_() < 0.3f) {
                        chunk.m_6978_(pos, Blocks.f_50723_.m_49966_(), false); // crying obsidian
                    } else {
                        chunk.m_6978_(pos, Blocks.f_50080_.m_49966_(), false); // obsidian
                    }
                }
            }
        }

        // Scatter netherrack/magma/gold blobs underneath
        for (int dx = -2; dx <= 5; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                int bx = px + dx;
                int bz = pz + dz;
                if (bx >= sx && bx < sx + 16 && bz >= sz && bz < sz + 16) {
                    pos.m_122178_(bx, floorY - 1, bz);
                    float roll = rand.m_188501_();
                    // The cumulative thresholds give 30% netherrack, 10% magma, 3% gold, and 57%
                    // left as is.
                    if (roll < 0.30f) {
                        chunk.m_6978_(pos, Blocks.f_50134_.m_49966_(), false); // netherrack
                    } else if (roll < 0.40f) {
                        chunk.m_6978_(pos, Blocks.f_50450_.m_49966_(), false); // magma block
                    } else if (roll < 0.43f) {
                        chunk.m_6978_(pos, Blocks.f_50074_.m_49966_(), false); // gold block
                    }
                }
            }
        }

        // 60% chance to have a sculk loot chest nearby
        if (rand.m_188501_() < 0.60f) {
            // chestX is px+1 or px+2, inside the frame's X span, one block south of the frame
            // plane. The clip test checks pz, not pz+1, which may be one past the chunk.
            int chestX = px + 1 + rand.m_188503_(2);
            if (chestX >= sx && chestX < sx + 16 && pz >= sz && pz < sz + 16) {
                BlockPos chestPos = new BlockPos(chestX, floorY, pz + 1);
                // The air check runs through the region, and placeChestWithLoot also clears
                // neighbouring chests there.
                if (region.m_8055_(chestPos).m_60795_()) {
                    placeChestWithLoot(region, chestPos, pickSculkLoot(rand), rand.m_188505_());
                }
            }
        }
    }

    // ---- Full Ancient City ----

    private static void generateFullAncientCity(WorldGenRegion region, ChunkAccess chunk, RandomSource rand, int sx, int sz, int floorY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        BlockState reinforced = Blocks.f_220863_.m_49966_();
        BlockState deepTile = Blocks.f_152559_.m_49966_();
        BlockState deepBrick = Blocks.f_152589_.m_49966_();
        BlockState darkOak = Blocks.f_50745_.m_49966_();
        BlockState wool = Blocks.f_50103_.m_49966_();
        BlockState grayWool = Blocks.f_50101_.m_49966_();

        // Large base platform
        for (int x = 1; x < 15; x++) {
            for (int z = 1; z < 15; z++) {
                pos.m_122178_(sx + x, floorY - 1, sz + z);
                float roll = rand.m_188501_();
                if (roll < 0.5f) {
                    chunk.m_6978_(pos, deepTile, false);
                } else if (roll < 0.8f) {
                    chunk.m_6978_(pos, deepBrick, false);
                } else {
                    chunk.m_6978_(pos, darkOak, false); // vanilla floors mix
                }
                // Occasional colored wool scatter
                if (x > 3 && x < 12 && z > 3 && z < 12 && rand.m_188501_() < 0.4f) {
                    pos.m_122178_(sx + x, floorY, sz + z);
                    if (chunk.m_8055_(pos).m_60795_()) {
                        chunk.m_6978_(pos, rand.m_188499_() ? wool : grayWool, false);
                    }
                }
            }
        }

        // Tall pillars at corners (up to 25 blocks!)
        int[][] pillarPositions = {{3, 3}, {12, 3}, {3, 12}, {12, 12}};
        for (int[] pp : pillarPositions) {
            for (int dy = 0; dy < 25; dy++) {
                int py = floorY + dy;
                // -900 is above the -905 cap on floorY. At most 25 layers fit, and with floorY up
                // to -906 the pillar stops after 7 layers.
                if (py > -900) break; // don't exceed boundary
                for (int ddx = 0; ddx <= 1; ddx++) {
                    for (int ddz = 0; ddz <= 1; ddz++) {
                        pos.m_122178_(sx + pp[0] + ddx, py, sz + pp[1] + ddz);
                        if (chunk.m_8055_(pos).m_60795_()) {
                            // Mostly deepslate tiles, with reinforced bands every 5 blocks
                            BlockState pillar = (dy % 5 == 0) ? reinforced : deepTile;
                            chunk.m_6978_(pos, pillar, false);
                        }
                    }
                }
            }
        }

        // Perimeter walls — ruined with heavy damage
        for (int x = 1; x < 15; x++) {
            for (int dy = 0; dy < 8; dy++) {
                int py = floorY + dy;
                // North wall
                pos.m_122178_(sx + x, py, sz + 1);
                // Walls fill only air, so pillars and earlier decorations at the same spots
                // survive. Each wall block is a separate 70% roll.
                if (chunk.m_8055_(pos).m_60795_() && rand.m_188501_() < 0.7f) {
                    chunk.m_6978_(pos, deepBrick, false);
                }
                // South wall
                pos.m_122178_(sx + x, py, sz + 14);
                if (chunk.m_8055_(pos).m_60795_() && rand.m_188501_() < 0.7f) {
                    chunk.m_6978_(pos, deepBrick, false);
                }
            }
        }
        // Sides
        for (int z = 1; z < 15; z++) {
            for (int dy = 0; dy < 8; dy++) {
                int py = floorY + dy;
                pos.m_122178_(sx + 1, py, sz + z);
                if (chunk.m_8055_(pos).m_60795_() && rand.m_188501_() < 0.7f) {
                    chunk.m_6978_(pos, deepBrick, false);
                }
                pos.m_122178_(sx + 14, py, sz + z);
                if (chunk.m_8055_(pos).m_60795_() && rand.m_188501_() < 0.7f) {
                    chunk.m_6978_(pos, deepBrick, false);
                }
            }
        }

        // Decorations beside the corner pillars
        for (int[] pp : pillarPositions) {
            // The decoration sits two blocks south of each pillar's corner, next to the 2x2
            // pillar.
            pos.m_122178_(sx + pp[0], floorY + 1, sz + pp[1] + 2);
            if (chunk.m_8055_(pos).m_60795_()) {
                chunk.m_6978_(pos, Blocks.f_50682_.m_49966_(), false);
            }
        }

        // Scattered decorations on the floor
        for (int i = 0; i < 8; i++) {
            int lx = sx + 2 + rand.m_188503_(12);
            int lz = sz + 2 + rand.m_188503_(12);
            pos.m_122178_(lx, floorY, lz);
            if (chunk.m_8055_(pos).m_60795_()) {
                chunk.m_6978_(pos, rand.m_188499_() ? Blocks.f_50682_.m_49966_() : Blocks.f_152482_.m_49966_(), false);
            }
        }

        // 2-4 sculk loot chests
        int numChests = 2 + rand.m_188503_(3);
        for (int c = 0; c < numChests; c++) {
            int chestX = sx + 3 + rand.m_188503_(10);
            int chestZ = sz + 3 + rand.m_188503_(10);
            BlockPos chestPos = new BlockPos(chestX, floorY, chestZ);
            placeChestWithLoot(region, chestPos, pickSculkLoot(rand), rand.m_188505_());
        }

        // Up to 3 sculk shriekers — genuine danger in a mysterious city
        for (int i = 0; i < 3; i++) {
            int shX = sx + 2 + rand.m_188503_(12);
            int shZ = sz + 2 + rand.m_188503_(12);
            pos.m_122178_(shX, floorY, shZ);
            if (chunk.m_8055_(pos).m_60795_()) {
                chunk.m_6978_(pos, Blocks.f_220858_.m_49966_()
                    .m_61124_(SculkShriekerBlock.f_222156_, true), false);
            }
        }
    }
    /**
     * Ruined house — overgrown remnants deep underground.
     * Rectangular shell with heavy damage, mossy walls, no roof,
     * scattered furnishings, a single loot chest, and crumbling details.
     */
    private static void generateRuinedHouse(WorldGenRegion region, ChunkAccess chunk, RandomSource rand, int sx, int sz, int floorY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        int hx = sx + 2 + rand.m_188503_(4);
        int hz = sz + 2 + rand.m_188503_(4);
        int width = 5 + rand.m_188503_(4);  // 5-8 blocks wide
        int depth = 5 + rand.m_188503_(4);
        int height = 3 + rand.m_188503_(2);  // 3-4 blocks tall

        BlockState cobble = Blocks.f_50652_.m_49966_();
        BlockState mossyCobble = Blocks.f_50079_.m_49966_();
        BlockState oakPlanks = Blocks.f_50705_.m_49966_();
        BlockState spruceLog = Blocks.f_50000_.m_49966_();
        BlockState stoneBrick = Blocks.f_50157_.m_49966_();

        // Cobblestone/mossy cobblestone floor
        for (int dx = 0; dx < width; dx++) {
            for (int dz = 0; dz < depth; dz++) {
                int bx = hx + dx;
                int bz = hz + dz;
                if (bx < sx || bx >= sx + 16 || bz < sz || bz >= sz + 16) continue;
                pos.m_122178_(bx, floorY - 1, bz);
                chunk.m_6978_(pos, rand.m_188501_() < 0.4f ? mossyCobble : cobble, false);
            }
        }

        // Walls — heavily broken
        for (int dy = 0; dy < height; dy++) {
            int py = floorY + dy;
            for (int dx = 0; dx < width; dx++) {
                for (int dz = 0; dz < depth; dz++) {
                    boolean isWall = (dx == 0 || dx == width - 1 || dz == 0 || dz == depth - 1);
                    if (!isWall) continue;
                    int bx = hx + dx;
                    int bz = hz + dz;
                    if (bx < sx || bx >= sx + 16 || bz < sz || bz >= sz + 16) continue;

                    // Wall damage gradient: higher rows are more likely to be broken
                    float breakChance = 0.20f + dy * 0.15f;
                    if (rand.m_188501_() < breakChance) continue; // wall broken/missing

                    pos.m_122178_(bx, py, bz);
                    // Bottom row: cobble/mossy cobble
                    if (dy == 0) {
                        chunk.m_6978_(pos, rand.m_188501_() < 0.3f ? mossyCobble : cobble, false);
                    } else {
                        // Upper walls: 50/50 cobble vs oak planks
                        chunk.m_6978_(pos, rand.m_188501_() < 0.5f ? oakPlanks : cobble, false);
                    }
                }
            }

            // Corner logs at every level
            int[][] corners = {{0, 0}, {width - 1, 0}, {0, depth - 1}, {width - 1, depth - 1}};
            for (int[] c : corners) {
                int bx = hx + c[0];
                int bz = hz + c[1];
                if (bx < sx || bx >= sx + 16 || bz < sz || bz >= sz + 16) continue;
                if (rand.m_188501_() < 0.15f) continue; // corner also broken
                pos.m_122178_(bx, py, bz);
                chunk.m_6978_(pos, spruceLog, false);
            }
        }

        // Furniture — sparse, just enough to make it "lived in once"
        // Furnace along the first row
        int furnaceX = hx + 1 + rand.m_188503_(Math.max(1, width - 3));
        int furnaceZ = hz + 1;
        if (furnaceX >= sx && furnaceX < sx + 16 && furnaceZ >= sz && furnaceZ < sz + 16) {
            pos.m_122178_(furnaceX, floorY, furnaceZ);
            chunk.m_6978_(pos, Blocks.f_50094_.m_49966_(), false);
        }
        // Crafting table
        int craftX = hx + 1;
        int craftZ = hz + 1 + rand.m_188503_(Math.max(1, depth - 3));
        if (craftX >= sx && craftX < sx + 16 && craftZ >= sz && craftZ < sz + 16) {
            pos.m_122178_(craftX, floorY, craftZ);
            chunk.m_6978_(pos, Blocks.f_50091_.m_49966_(), false);
        }
        // Bed in opposite corner
        int bedX = hx + width - 2;
        int bedZ = hz + depth - 2;
        if (bedX >= sx && bedX < sx + 16 && bedZ >= sz && bedZ < sz + 16) {
            pos.m_122178_(bedX, floorY, bedZ);
            // 60% chance present: foot here, head one block north, both facing north
            if (rand.m_188501_() < 0.6f) {
                BlockState bed = Blocks.f_50028_.m_49966_().m_61124_(BedBlock.f_54117_, Direction.NORTH);
                chunk.m_6978_(pos, bed, false);
                chunk.m_6978_(pos.m_121945_(Direction.NORTH), bed.m_61124_(BedBlock.f_49440_, BedPart.HEAD), false);
            }
        }
        // One sculk loot chest hidden in the ruins
        int chestX = hx + 1 + rand.m_188503_(Math.max(1, width - 2));
        int chestZ = hz + 1 + rand.m_188503_(Math.max(1, depth - 2));
        if (chestX >= sx && chestX < sx + 16 && chestZ >= sz && chestZ < sz + 16) {
            BlockPos chestPos = new BlockPos(chestX, floorY, chestZ);
            placeChestWithLoot(region, chestPos, pickSculkLoot(rand), rand.m_188505_());
        }

        // 4-7 cobwebs scattered through the ruins
        int cobwebs = 4 + rand.m_188503_(4);
        for (int i = 0; i < cobwebs; i++) {
            int wx = hx + rand.m_188503_(width);
            int wz = hz + rand.m_188503_(depth);
            // wy lies 1..height above the floor, reaching one layer above the top wall row.
            int wy = floorY + 1 + rand.m_188503_(height);
            if (wx < sx || wx >= sx + 16 || wz < sz || wz >= sz + 16) continue;
            pos.m_122178_(wx, wy, wz);
            if (chunk.m_8055_(pos).m_60795_()) {
                chunk.m_6978_(pos, Blocks.f_50033_.m_49966_(), false);
            }
        }

        // 15% chance for a lectern with Bulk Mining book
        if (rand.m_188501_() < 0.15f) {
            int lecternX = hx + 1 + rand.m_188503_(Math.max(1, width - 2));
            int lecternZ = hz + 1 + rand.m_188503_(Math.max(1, depth - 2));
            if (lecternX >= sx && lecternX < sx + 16 && lecternZ >= sz && lecternZ < sz + 16) {
                pos.m_122178_(lecternX, floorY, lecternZ);
                if (chunk.m_8055_(pos).m_60795_()) {
                    // The lectern is marked as holding a book, then the book is put on its block
                    // entity, attached by hand since a direct chunk write creates none.
                    chunk.m_6978_(pos, Blocks.f_50624_.m_49966_().m_61124_(LecternBlock.f_54467_, true), false);
                    chunk.m_142169_(new LecternBlockEntity(new BlockPos(lecternX, floorY, lecternZ), chunk.m_8055_(pos)));
                    try {
                        BlockEntity be = chunk.m_7702_(pos);
                        if (be instanceof LecternBlockEntity lectern) {
                            ItemStack book = new ItemStack(Items.f_42690_);
                            // Stores the enchantment at level 1 on the book stack.
                            EnchantmentHelper.m_44865_(Map.of(ModEnchantments.BULK_MINING.get(), 1), book);
                            lectern.m_59536_(book);
                        }
                    } catch (Exception e) { /* skip */ }
                }
            }
        }
    }

    /** Set loot table on a chest block entity at the given position. */
    private static void setChestLoot(ChunkAccess chunk, BlockPos pos, ResourceLocation lootTable, RandomSource rand) {
        try {
            BlockEntity be = chunk.m_7702_(pos);
            if (be instanceof RandomizableContainerBlockEntity container) {
                container.m_59626_(lootTable, rand.m_188505_());
            }
        } catch (Exception e) {
            // Chest not ready yet — skip silently
        }
    }
}
