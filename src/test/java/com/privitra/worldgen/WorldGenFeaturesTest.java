/*
 * Places the mod's features straight from the Forge feature registry into hand-filled regions of
 * LEVEL, then counts blocks to check each feature's depth limits and effects. place looks up
 * privitra:id and runs it with the empty configuration, the level's generator and a random source
 * seeded with 1 at the given origin. It returns the feature's own result. box either fills a
 * region or counts one block in it, so each test fills, places, then counts. The tests use
 * separate x ranges between 5980 and 6820, so their regions do not overlap.
 */
package com.privitra.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Each feature from its registry entry, placed in a box of stone (deepslate below -300) at x >= 6000. */
class WorldGenFeaturesTest extends GameTestBase {

    @SuppressWarnings("unchecked")
    private static boolean place(String id, int x, int y, int z) {
        var f = (Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(new ResourceLocation("privitra", id));
        // Each call gets a new random source seeded with 1, so repeated runs of a test see the
        // same random stream.
        return f.place(NoneFeatureConfiguration.f_67816_, LEVEL, LEVEL.m_7726_().m_8481_(), RandomSource.m_216335_(1), new BlockPos(x, y, z));
    }

    /** Fills the box with stone/deepslate (block == null) or counts the blocks of one kind in it. */
    private static int box(Block b, int x0, int y0, int z0, int x1, int y1, int z1) {
        int n = 0;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos p = new BlockPos(x, y, z);
            // Below -300 the fill is f_152550_ and from -300 up f_50069_, matching the split the
            // features are tested against.
            if (b == null) LEVEL.m_7731_(p, (y < -300 ? Blocks.f_152550_ : Blocks.f_50069_).m_49966_(), 2);
            else if (LEVEL.m_8055_(p).m_60713_(b)) n++;
        }
        return n;
    }

    @Test
    void deepCaveCarvesStoneBelowItsOriginAndNormalCavesStayBelowMinus300() {
        box(null, 5980, -200, -20, 6020, -90, 20);
        // A f_50652_ block just under the origin must survive while its x + 1 neighbour is carved.
        place(new BlockPos(6000, -101, 0), Blocks.f_50652_.m_49966_());
        assertTrue(place("deep_cave", 6000, -100, 0));
        assertTrue(LEVEL.m_8055_(new BlockPos(6001, -101, 0)).m_60795_());
        assertTrue(LEVEL.m_8055_(new BlockPos(6000, -101, 0)).m_60713_(Blocks.f_50652_), "only stone/deepslate carved");
        // Counting from -99 up shows nothing was carved above the origin at y = -100.
        assertEquals(0, box(Blocks.f_50016_, 5980, -99, -20, 6020, -90, 20), "nothing above the origin");
        // The second region straddles -300: the carve at -302 must happen, while -299 and above
        // must stay uncarved.
        box(null, 6090, -340, -10, 6110, -290, 10);
        assertTrue(place("deep_cave", 6100, -302, 0));
        assertTrue(LEVEL.m_8055_(new BlockPos(6100, -302, 0)).m_60795_());
        assertEquals(0, box(Blocks.f_50016_, 6090, -299, -10, 6110, -290, 10));
        // Origins at y = 1 and y = -351 are rejected.
        assertFalse(place("deep_cave", 6000, 1, 0));
        assertFalse(place("deep_cave", 6000, -351, 0));
    }

    @Test
    void mossyCaveDecoratorMossesExposedStoneAndHangsVines() {
        box(null, 6180, -122, -20, 6220, -78, 20);
        // A 5×5×5 pocket around (6200, -100, 0) gives the decorator exposed faces.
        for (int x = -2; x <= 2; x++) for (int y = -2; y <= 2; y++) for (int z = -2; z <= 2; z++)
            place(new BlockPos(6200 + x, -100 + y, z), Blocks.f_50016_.m_49966_());
        // At -301 the decorator fails and places no f_152544_ anywhere in the region.
        assertFalse(place("mossy_cave_decorator", 6200, -301, 0));
        assertEquals(0, box(Blocks.f_152544_, 6180, -122, -20, 6220, -78, 20));
        assertTrue(place("mossy_cave_decorator", 6200, -100, 0));
        // More than 20 f_152544_ blocks in the 7×7×7 region round the pocket, and none from -104
        // down.
        assertTrue(box(Blocks.f_152544_, 6197, -103, -3, 6203, -97, 3) > 20);
        assertEquals(0, box(Blocks.f_152544_, 6180, -122, -20, 6220, -104, 20), "buried stone stays");
        assertTrue(box(Blocks.f_152539_, 6198, -102, -2, 6202, -98, 2) + box(Blocks.f_152538_, 6198, -102, -2, 6202, -98, 2) > 0);
        // origin on its chunk's west edge (6304 = 394 * 16), in a tunnel along x: moss only within the neighbouring chunks
        box(null, 6270, -102, 98, 6330, -98, 102);
        // A one-block tunnel along x at y = -100, z = 100, from 6270 to 6330.
        for (int x = 6270; x <= 6330; x++) place(new BlockPos(x, -100, 100), Blocks.f_50016_.m_49966_());
        assertTrue(place("mossy_cave_decorator", 6304, -100, 100));
        // 6288..6303 is the chunk west of the origin's (6288 = 393·16); x 6287 and below lie two
        // chunks away and must stay bare.
        assertTrue(box(Blocks.f_152544_, 6288, -102, 98, 6303, -98, 102) > 0);
        assertEquals(0, box(Blocks.f_152544_, 6270, -102, 98, 6287, -98, 102), "beyond the neighbouring chunk");
    }

    @Test
    void sculkUnderworldHollowsAndSculksOnlyMinus512ToMinus480() {
        box(null, 6400, -490, 0, 6415, -470, 15);
        // -479 is above the band and fails, while -490 succeeds and hollows the lower layers.
        assertFalse(place("sculk_underworld", 6400, -479, 0));
        assertTrue(place("sculk_underworld", 6400, -490, 0));
        assertTrue(box(Blocks.f_50016_, 6400, -490, 0, 6415, -480, 15) > 1000);
        assertTrue(box(Blocks.f_220855_, 6400, -490, 0, 6415, -480, 15) > 100);
        // The five layers -479..-475 over the 16×16 columns, 256 × 5 = 1280 blocks, must all still
        // be f_152550_.
        assertEquals(256 * 5, box(Blocks.f_152550_, 6400, -479, 0, 6415, -475, 15));
        BlockState summoning = Blocks.f_220858_.m_49966_().m_61124_(SculkShriekerBlock.f_222156_, true);
        assertTrue(box(Blocks.f_220858_, 6400, -490, 0, 6415, -480, 15) > 0);
        // Every f_220858_ placed must equal its default state with f_222156_ set to true.
        for (int x = 6400; x <= 6415; x++) for (int y = -490; y <= -480; y++) for (int z = 0; z <= 15; z++)
            if (LEVEL.m_8055_(new BlockPos(x, y, z)).m_60713_(Blocks.f_220858_))
                assertEquals(summoning, LEVEL.m_8055_(new BlockPos(x, y, z)), "can summon, not shrieking");
    }

    @Test
    void deepOrePicksItsOreSetByTheOriginsBand() {
        box(null, 6590, -110, -10, 6620, -70, 30);
        // At -100 the ore set includes f_49997_ and f_49996_.
        assertTrue(place("deep_ore", 6600, -100, 0));
        assertTrue(box(Blocks.f_49997_, 6590, -110, -10, 6620, -70, 30) > 0);
        assertTrue(box(Blocks.f_49996_, 6590, -110, -10, 6620, -70, 30) > 0);
        box(null, 6790, -500, -10, 6820, -460, 30);
        // At -490 it places f_152474_ and no f_49997_, so the origin's band chooses the set.
        assertTrue(place("deep_ore", 6800, -490, 0));
        assertTrue(box(Blocks.f_152474_, 6790, -500, -10, 6820, -460, 30) > 0);
        assertEquals(0, box(Blocks.f_49997_, 6790, -500, -10, 6820, -460, 30));
        // Origins at y = 1 and y = -513 fail.
        assertFalse(place("deep_ore", 6800, 1, 0));
        assertFalse(place("deep_ore", 6800, -513, 0));
    }
}
