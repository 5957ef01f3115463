/*
 * Generates whole overworld chunks through LEVEL's chunk source and checks what the mod placed in
 * them. It covers caves, ores, oil, moss and sculk by depth, a geode, sculk structures with loot
 * and an enchanted lectern book, a guerrilla base and a tower dungeon. gen memoises chunks by
 * coordinate, so a(), b() and the other chunks are generated once and shared by all tests in a
 * run. at scans one block type over a chunk's columns and a y range. only, loot and
 * spawnerOnEachFloor build their checks on it, and loot also requires each mod loot table to exist
 * as a resource.
 */
package com.privitra.worldgen;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import com.privitra.block.ModBlocks;
import com.privitra.block.entity.GuerrillaSpawnerBlockEntity;
import com.privitra.enchantment.ModEnchantments;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.chunk.ChunkAccess;
import org.junit.jupiter.api.Test;

/** Chunks made by the overworld's chunk generator (1328 high), each picked by the generators' own hashes/rolls. */
class WorldGenChunksTest extends GameTestBase {
    private static final Map<Long, ChunkAccess> CHUNKS = new HashMap<>();

    private static ChunkAccess gen(int cx, int cz) {
        // Keys pack coordinates as cx * 100000 + cz, e.g. (174, -1958) gives 17,398,042; keys stay
        // distinct while |cz| is below 50000.
        return CHUNKS.computeIfAbsent(cx * 100000L + cz, k -> LEVEL.m_7726_().generate(cx, cz));
    }

    /** (174,-1958): mossy hash bucket < 40, geode hash % 100 < 3, oil hash2 % 100 < 1, tower hash % 100 < 2. */
    private static ChunkAccess a() { return gen(174, -1958); }

    /** (125,-822): not mossy, ancient-city hash % 100 < 5, end-portal hash % 100 < 2, guerrilla roll < 0.03. */
    private static ChunkAccess b() { return gen(125, -822); }

    /**
     * Returns every position in c holding b. It scans the 16×16 columns from the chunk's minimum
     * block x and z, with y from lo to hi inclusive. One MutableBlockPos is reused for lookups,
     * and a new BlockPos is stored for each hit.
     */
    private static List<BlockPos> at(ChunkAccess c, Block b, int lo, int hi) {
        List<BlockPos> r = new ArrayList<>();
        var p = new BlockPos.MutableBlockPos();
        int sx = c.m_7697_().m_45604_(), sz = c.m_7697_().m_45605_();
        for (int x = sx; x < sx + 16; x++) for (int z = sz; z < sz + 16; z++) for (int y = lo; y <= hi; y++)
            if (c.m_8055_(p.m_122178_(x, y, z)).m_60713_(b)) r.add(new BlockPos(x, y, z));
        return r;
    }

    private static void only(ChunkAccess c, Block b, int lo, int hi) {
        int n = at(c, b, lo, hi).size();
        // Passes only if b occurs in lo..hi and its count there equals its count over the full
        // height -1008..319, so b appears nowhere else.
        assertTrue(n > 0 && n == at(c, b, -1008, 319).size(), b + " only in " + lo + ".." + hi);
    }

    /**
     * Reads the chest's loot table id and accepts it if the namespace is minecraft or a JSON file
     * exists under /data/privitra/loot_tables/ on the test classpath. Returns the id as
     * namespace:path.
     */
    private static String loot(ChunkAccess c, BlockPos p) {
        var rl = ((ChestBlockEntity) c.m_7702_(p)).getLootTable();
        assertTrue(rl.getNamespace().equals("minecraft")
                || GameTestBase.class.getResource("/data/privitra/loot_tables/" + rl.getPath() + ".json") != null, rl + " missing");
        return rl.toString();
    }

    @Test
    void deepWorldChainPlacesCavesOresOilMossAndSculkByDepth() {
        ChunkAccess a = a(), b = b();
        // More than 1000 f_50016_ blocks between -800 and -65 in chunk a count as carved caves.
        assertTrue(at(a, f_50016_, -800, -65).size() > 1000, "caves");
        assertFalse(at(a, f_49997_, -300, 63).isEmpty());
        assertFalse(at(a, f_49996_, -300, 63).isEmpty());
        only(a, ModBlocks.LITHIUM_ORE.get(), -400, -200);
        only(a, ModBlocks.DEEPSLATE_LITHIUM_ORE.get(), -500, -400);
        only(a, ModBlocks.ANCIENT_IRON_ORE.get(), -1008, -900);
        // The same twelve blocks as DeepRulesTest.ORES; none may be left from -300 to 63.
        for (Block ore : new Block[] {f_50089_, f_152474_, f_49995_, f_152467_, f_50173_, f_152473_, f_50059_,
                f_152472_, f_152505_, f_152506_, f_50264_, f_152479_})
            assertTrue(at(a, ore, -300, 63).isEmpty(), "vanilla ore above -300");
        only(a, ModBlocks.OIL_BLOCK.get(), -199, -50);
        // Chunk b must have no oil block at any height, unlike a.
        assertTrue(at(b, ModBlocks.OIL_BLOCK.get(), -1008, 319).isEmpty());
        assertTrue(at(a, f_152544_, -500, -65).size() > 100);
        assertFalse(at(a, f_50685_, -500, -65).isEmpty());
        assertFalse(at(a, f_152539_, -500, -65).isEmpty());
        assertTrue(at(b, f_152544_, -1008, 319).isEmpty(), "moss only in mossy chunks");
        only(b, f_220855_, -1007, -900);
        only(b, f_220858_, -1005, -900);
        for (BlockPos p : at(b, f_220858_, -1005, -900)) // the underworld's and the ancient city's
            assertEquals(f_220858_.m_49966_().m_61124_(SculkShriekerBlock.f_222156_, true), b.m_8055_(p), "can summon, not shrieking");
        only(b, f_50682_, -1005, -900);
    }

    @Test
    void geodeHasAmethystCalciteAndBasaltShellsRoundAnAirCore() {
        List<Block> seq = new ArrayList<>();
        for (int y = -579; y < -540; y++) { // centre (2794,-579,-31319) from the geode hash
            Block k = a().m_8055_(new BlockPos(2794, y, -31319)).m_60734_();
            // Two blocks are folded into neighbours before runs are merged: f_152491_ counts as
            // f_152490_ and f_152492_ as f_50016_, so they do not split the layer sequence.
            k = k == f_152491_ ? f_152490_ : k == f_152492_ ? f_50016_ : k;
            // A block is appended only when it differs from the previous one, so seq lists the
            // distinct shells going up from the centre.
            if (seq.isEmpty() || seq.get(seq.size() - 1) != k) seq.add(k);
        }
        // From the centre up, the first four runs must be the core, then f_152490_, f_152497_ and
        // f_152597_.
        assertEquals(List.of(f_50016_, f_152490_, f_152497_, f_152597_), seq.subList(0, 4));
        Set<Direction> facings = new HashSet<>();
        for (BlockPos p : at(a(), f_152492_, -600, -558)) { // the geode's clusters (radius 14) face away from their amethyst
            int dx = p.m_123341_() - 2794, dy = p.m_123342_() + 579, dz = p.m_123343_() + 31319;
            // Clusters outside dx² + 1.2·dy² + dz² ≤ 196 are skipped. A cluster 10 above the
            // centre gives 120 and is kept; one at dx = 15 gives 225 and is skipped.
            if (dx * dx + 1.2 * dy * dy + dz * dz > 14 * 14) continue;
            Direction d = (Direction) a().m_8055_(p).getValues().get(AmethystClusterBlock.f_152006_);
            // The block behind a cluster, one step against its facing, must be one of the two
            // geode shell blocks.
            Block on = a().m_8055_(p.m_121945_(d.m_122424_())).m_60734_();
            assertTrue(on == f_152490_ || on == f_152491_, p + " faces " + d);
            facings.add(d);
        }
        assertTrue(facings.contains(Direction.DOWN), "ceiling clusters");
        assertTrue(at(b(), f_152497_, -1008, 319).isEmpty());
    }

    @Test
    void sculkStructuresHaveLootChestsAndTheHouseLecternHoldsBulkMining() {
        // (103,-1375): nether-portal hash % 100 < 3, house hash % 100 < 8, and the house's 15% lectern roll
        ChunkAccess b = b(), c = gen(103, -1375);
        // The lectern's expected position; it must be the only f_50624_ in chunk c's -1005..-900
        // band.
        BlockPos at = new BlockPos(1653, -978, -21993);
        assertEquals(List.of(at), at(c, f_50624_, -1005, -900));
        LecternBlockEntity lectern = assertInstanceOf(LecternBlockEntity.class, c.m_7702_(at));
        assertEquals(Items.f_42690_, lectern.m_59566_().m_41720_());
        // The book must carry exactly one enchantment, BULK_MINING at level 1.
        assertEquals(Map.of(ModEnchantments.BULK_MINING.get(), 1), EnchantmentHelper.getEnchantments(lectern.m_59566_()));
        assertFalse(at(c, f_50080_, -1005, -900).isEmpty(), "nether portal");
        assertFalse(at(c, f_50091_, -1005, -900).isEmpty(), "house");
        assertFalse(at(b, f_50258_, -1005, -900).isEmpty(), "end portal");
        assertTrue(at(b, f_152559_, -1005, -900).size() > 50, "ancient city");
        for (ChunkAccess k : List.of(b, c)) {
            List<BlockPos> chests = at(k, f_50087_, -1005, -900);
            assertFalse(chests.isEmpty());
            // Every chest in either chunk's band must use a privitra sculk_ loot table.
            for (BlockPos p : chests) assertTrue(loot(k, p).startsWith("privitra:chests/sculk_"));
        }
    }

    @Test
    void guerrillaBaseHasWallsChestsAndSpawnersWithTheirBlockEntities() {
        ChunkAccess b = b(); // flat ground at y=63, base corner (2002, -13150)
        // The three blocks above ground level at (2002, -13148) must all fail m_60795_, forming
        // the west wall.
        for (int y = 64; y <= 66; y++) assertFalse(b.m_8055_(new BlockPos(2002, y, -13148)).m_60795_(), "west wall");
        Set<String> loot = new HashSet<>();
        for (BlockPos p : at(b, f_50087_, 64, 64)) loot.add(loot(b, p));
        // Together, the chests at y = 64 must use exactly these two tables.
        assertEquals(Set.of("privitra:chests/tower_top", "privitra:chests/guerrilla_base"), loot);
        List<BlockPos> spawners = at(b, ModBlocks.GUERRILLA_SPAWNER.get(), 30, 70);
        assertTrue(spawners.size() >= 3);
        for (BlockPos p : spawners) assertInstanceOf(GuerrillaSpawnerBlockEntity.class, b.m_7702_(p));
        // Underground rooms (30..62) hold f_50085_ blocks whose spawner entity must be one of four
        // vanilla mob ids.
        List<BlockPos> rooms = at(b, f_50085_, 30, 62);
        assertFalse(rooms.isEmpty());
        for (BlockPos p : rooms) assertTrue(Set.of("minecraft:zombie", "minecraft:skeleton", "minecraft:spider",
                "minecraft:cave_spider").contains(((SpawnerBlockEntity) b.m_7702_(p)).getEntityId()));
        for (int z = -13150; z <= -13142; z++) // peaked roof: stairs rise a block a row to the centre slab
            assertEquals(z == -13146 ? f_50647_ : f_50633_, b.m_8055_(new BlockPos(2008, 67 + Math.min(2, 4 - Math.abs(z + 13146)), z)).m_60734_(), "roof z=" + z);
        ChunkAccess c = gen(112, -837); // a base with a campfire at its centre, the stairway starting south of it
        // The centre column at y = 64 and the block one south and two down are checked by block
        // type.
        assertEquals(f_50683_, c.m_8055_(new BlockPos(1797, 64, -13387)).m_60734_());
        assertEquals(f_50157_, c.m_8055_(new BlockPos(1797, 62, -13386)).m_60734_());
    }

    @Test
    void towerDungeonHasFloorsDoorSpawnersChestsLadderAndRoofChests() {
        ChunkAccess a = a(); // base corner (2787, 63, -31325); floors 4 + |hash / 100| % 3 = 5
        // Loot expected for the chest layer of floor f at y = 64 + 5f: simple_dungeon twice, then
        // abandoned_mineshaft, stronghold_corridor and tower_top at y = 84.
        String[] loot = {"minecraft:chests/simple_dungeon", "minecraft:chests/simple_dungeon",
                "minecraft:chests/abandoned_mineshaft", "minecraft:chests/stronghold_corridor", "privitra:chests/tower_top"};
        // The door is a 2×2 opening at x 2792..2793, y 64..65 in the base's z = -31325 wall.
        for (int y = 64; y <= 65; y++) for (int x = 2792; x <= 2793; x++)
            assertTrue(a.m_8055_(new BlockPos(x, y, -31325)).m_60795_(), "door");
        for (int f = 0; f < 5; f++) {
            for (BlockPos p : at(a, ModBlocks.GUERRILLA_SPAWNER.get(), 64 + 5 * f, 64 + 5 * f))
                assertInstanceOf(GuerrillaSpawnerBlockEntity.class, a.m_7702_(p));
            List<BlockPos> chests = at(a, f_50087_, 64 + 5 * f, 64 + 5 * f);
            assertFalse(chests.isEmpty());
            for (BlockPos p : chests) assertEquals(loot[f], loot(a, p));
        }
        assertTrue(spawnerOnEachFloor(a));
        // Above the fifth floor, from y = 89 up, there must be exactly two chests, both tower_top.
        List<BlockPos> roof = at(a, f_50087_, 89, 319);
        assertEquals(2, roof.size());
        for (BlockPos p : roof) assertEquals("privitra:chests/tower_top", loot(a, p));
        // One ladder column at (2795, -31324) must run unbroken from y = 64 to 87.
        for (int y = 64; y <= 87; y++) assertEquals(f_50155_, a.m_8055_(new BlockPos(2795, y, -31324)).m_60734_(), "ladder y=" + y);
    }

    private static boolean spawnerOnEachFloor(ChunkAccess a) {
        // Returns false at the first floor level y = 64 + 5f that has no guerrilla spawner.
        for (int f = 0; f < 5; f++) if (at(a, ModBlocks.GUERRILLA_SPAWNER.get(), 64 + 5 * f, 64 + 5 * f).isEmpty()) return false;
        return true;
    }
}
