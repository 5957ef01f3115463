/*
 * Checks depth-based gameplay rules in the shared test world. Mobs are hatched from spawn eggs at
 * chosen heights and their equipment and drop chances are read. Break-speed and finalize-spawn
 * events are posted on the Forge bus and their results read back. Flat chunks built from twelve
 * ore layers are generated to see which layers remain. Each helper (egg, digSpeed, oreChunk,
 * cancelled) sets up one scenario on GameTestBase's LEVEL, PLAYER or SERVER and returns the value
 * the tests assert on.
 */
package com.privitra.world;

import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class DeepRulesTest extends GameTestBase {
    /**
     * Twelve blocks cycled by oreChunk, layer i getting ORES[i % 12]; the index arithmetic in
     * vanillaOresRemovedOnLoad depends on this length of 12.
     */
    static final Block[] ORES = {Blocks.f_50089_, Blocks.f_152474_, Blocks.f_49995_, Blocks.f_152467_, Blocks.f_50173_,
            Blocks.f_152473_, Blocks.f_50059_, Blocks.f_152472_, Blocks.f_152505_, Blocks.f_152506_, Blocks.f_50264_, Blocks.f_152479_};

    /**
     * Places a block just under y in a fixed column, uses a new spawn egg for type on it as
     * PLAYER, and returns the entity found at index n of LEVEL's entity list. It returns null when
     * the list did not grow. n is read before the egg is used, so it indexes the first entity
     * added.
     */
    static Mob egg(EntityType<? extends Mob> type, int y) {
        BlockPos f = new BlockPos(4350, y - 1, 350);
        place(f, Blocks.f_50069_.m_49966_());
        ItemStack egg = new ItemStack(new ForgeSpawnEggItem(() -> type, 0, 0, new Item.Properties()));
        int n = LEVEL.entities().size();
        egg.m_41720_().m_6225_(new UseOnContext(LEVEL, PLAYER, InteractionHand.MAIN_HAND, egg, f));
        if (LEVEL.entities().size() == n) return null;
        Mob mob = (Mob) LEVEL.entities().get(n);
        mob.m_146870_();
        return mob;
    }

    @Test
    void deepZombieGetsTier2Gear() {
        Set<Item> seen = new HashSet<>();
        // Forty hatches at y = -700 gather every equipped item, giving room for more than two
        // distinct items to turn up.
        for (int i = 0; i < 40; i++) {
            Mob z = egg(EntityType.f_20501_, -700);
            for (EquipmentSlot s : EquipmentSlot.values()) {
                if (!z.m_6844_(s).m_41619_()) seen.add(z.m_6844_(s).m_41720_());
                // Every slot's drop chance must be exactly 0.01, whether the slot is filled or
                // not.
                assertEquals(0.01f, z.m_21519_(s));
            }
        }
        assertTrue(Set.of(Items.f_42383_, Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_).containsAll(seen), "" + seen);
        // Besides staying inside the five-item set, the run must include Items.f_42383_ and at
        // least three distinct items.
        assertTrue(seen.contains(Items.f_42383_) && seen.size() > 2, "" + seen);
    }

    @Test
    void gearRules() {
        for (int i = 0; i < 10; i++) {
            assertTrue(egg(EntityType.f_20524_, -10).m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42411_));
            // The same type hatched at y = 10 must have no equipment and no 0.01 drop chance, so
            // the deep gear rule does not apply there.
            Mob up = egg(EntityType.f_20501_, 10);
            for (EquipmentSlot s : EquipmentSlot.values()) {
                assertTrue(up.m_6844_(s).m_41619_());
                assertNotEquals(0.01f, up.m_21519_(s));
            }
        }
    }

    /**
     * Posts a break-speed event with an original speed of 10 at height y and returns the speed
     * left by the handlers.
     */
    static float digSpeed(int y) {
        PlayerEvent.BreakSpeed e = new PlayerEvent.BreakSpeed(PLAYER, Blocks.f_50069_.m_49966_(), 10f, new BlockPos(4360, y, 360));
        MinecraftForge.EVENT_BUS.post(e);
        return e.getNewSpeed();
    }

    @Test
    void miningSlowsWithDepth() {
        // 10 becomes 6 at -450 and 3 at -800, factors of 0.6 and 0.3; at y = 10 it stays 10.
        assertEquals(6f, digSpeed(-450), 1e-4);
        assertEquals(3f, digSpeed(-800), 1e-4);
        assertEquals(10f, digSpeed(10));
    }

    /**
     * Builds a flat generator whose layer list is layers entries long and cycles through ORES,
     * then generates chunk (255, 5) in level.
     */
    static ChunkAccess oreChunk(ServerLevel level, int layers) {
        return new FlatLevelSource(IntStream.range(0, layers).mapToObj(i -> ORES[i % 12].m_49966_()).toList())
                .generateChunk(level, 255, 5);
    }

    static BlockState at(ChunkAccess c, int y) {
        return c.m_8055_(new BlockPos(4085, y, 85));
    }

    @Test
    void vanillaOresRemovedOnLoad() {
        // The assertions take layer i to lie at y = i - 1008, so y = -301 is index 707 and must
        // still hold ORES[707 % 12]. From -300 to 91 every layer must have been replaced, by
        // f_152550_ below 0 and by f_50069_ from 0 up.
        ChunkAccess c = oreChunk(LEVEL, 1100);
        for (int y = -300; y < 92; y++)
            assertTrue(at(c, y).m_60713_(y < 0 ? Blocks.f_152550_ : Blocks.f_50069_), "" + y);
        assertTrue(at(c, -301).m_60713_(ORES[(1008 - 301) % 12]));

        // Control case: in a dimension starting at -64, layer 74 lands at y = 10, and its ore must
        // survive there.
        ServerLevel shallow = new ServerLevel(SERVER, Level.f_46428_, new DimensionType(true, true, true, true, -64, 384),
                new NoiseBasedChunkGenerator(), 1);
        assertTrue(at(oreChunk(shallow, 80), 10).m_60713_(ORES[74 % 12]));
    }

    /**
     * Posts a finalize-spawn event for a new mob at (4380.5, -950, 380.5) with the given spawn
     * type and reports whether a handler cancelled it.
     */
    static boolean cancelled(EntityType<? extends Mob> type, Level level, MobSpawnType how) {
        MobSpawnEvent.FinalizeSpawn e = new MobSpawnEvent.FinalizeSpawn(type.m_20615_(level), level, 4380.5, -950, 380.5, how);
        MinecraftForge.EVENT_BUS.post(e);
        return e.isSpawnCancelled();
    }

    @Test
    void abyssNaturalSpawnCancelled() {
        assertTrue(cancelled(EntityType.f_20501_, LEVEL, MobSpawnType.NATURAL));
    }

    @Test
    void abyssRules() {
        // Only the natural case is blocked. A spawner-type event at the same spot passes, an egg
        // at -950 still yields a mob, type f_217015_ passes even naturally, and a level on a flat
        // generator passes.
        assertFalse(cancelled(EntityType.f_20501_, LEVEL, MobSpawnType.SPAWNER));
        assertNotNull(egg(EntityType.f_20501_, -950));
        assertFalse(cancelled(EntityType.f_217015_, LEVEL, MobSpawnType.NATURAL));
        ServerLevel flat = new ServerLevel(SERVER, Level.f_46428_, DimensionType.overworld(), new FlatLevelSource(), 1);
        assertFalse(cancelled(EntityType.f_20501_, flat, MobSpawnType.NATURAL));
    }
}
