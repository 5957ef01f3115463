/*
 * Checks the guerrilla spawner's block entity, the soldiers it spawns and the mod's mob spawner
 * blocks. spawner lays an 11×11 floor under a position, resets PLAYER six blocks along +z and
 * returns the block entity. load and cooldown write and read its Cooldown tag, which lets a test
 * force a spawn attempt on the next tick. soldiers collects GuerrillaSoldier entities within 10
 * blocks, and assertSoldier checks four attribute values before calling m_146870_ on each. Each
 * test clears the spawner position with f_50016_ at the end.
 */
package com.privitra.world;

import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import com.privitra.block.ModBlocks;
import com.privitra.client.GuerrillaSoldierRenderer;
import com.privitra.entity.*;
import com.privitra.item.ModItems;
import java.util.List;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class SpawnerTest extends GameTestBase {
    static BlockEntity spawner(BlockPos s) {
        resetPlayer(new BlockPos(s.m_123341_(), s.m_123342_(), s.m_123343_() + 6));
        for (int x = -5; x <= 5; x++)
            for (int z = -5; z <= 5; z++)
                place(new BlockPos(s.m_123341_() + x, s.m_123342_() - 1, s.m_123343_() + z), Blocks.f_50069_.m_49966_());
        place(s, ModBlocks.GUERRILLA_SPAWNER.get().m_49966_());
        return LEVEL.m_7702_(s);
    }

    /**
     * Gives m_142466_ a tag with only the Cooldown key; the tests use 0 so the next tick runs a
     * spawn attempt.
     */
    static void load(BlockEntity be, int cooldown) {
        CompoundTag t = new CompoundTag();
        t.m_128405_("Cooldown", cooldown);
        be.m_142466_(t);
    }

    static int cooldown(BlockEntity be) {
        return be.m_187482_().m_128451_("Cooldown");
    }

    static List<GuerrillaSoldier> soldiers(BlockPos s) {
        return LEVEL.m_45976_(GuerrillaSoldier.class, new AABB(s).m_82400_(10));
    }

    static void assertSoldier(GuerrillaSoldier g) {
        assertEquals(30, g.m_21133_(Attributes.f_22276_));
        assertEquals(5, g.m_21133_(Attributes.f_22281_));
        assertEquals(0.28, g.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(32, g.m_21133_(Attributes.f_22277_));
        g.m_146870_();
    }

    @Test
    void spawnerSpawnsSoldierNearPlayer() {
        BlockPos s = new BlockPos(4100, 100, 100);
        BlockEntity be = spawner(s);
        int spawned = 0, c = 0;
        // Up to 80 single-tick attempts, stopping once five soldiers have been checked.
        for (int i = 0; i < 80 && spawned < 5; i++) {
            load(be, 0);
            tick(1);
            for (GuerrillaSoldier g : soldiers(s)) {
                BlockPos at = g.m_20183_();
                // A soldier must stand within 4 blocks of the spawner centre (4100.5, 100.5) on x
                // and z, in two f_50016_-free blocks resting on the floor block.
                assertTrue(Math.abs(g.m_20185_() - 4100.5) <= 4 && Math.abs(g.m_20189_() - 100.5) <= 4);
                assertTrue(LEVEL.m_8055_(at).m_60795_() && LEVEL.m_8055_(at.m_7494_()).m_60795_());
                assertTrue(LEVEL.m_8055_(at.m_7495_()).m_60713_(Blocks.f_50069_));
                c = cooldown(be);
                // Each spawn resets the cooldown to a value in [200, 500); c keeps the last one
                // for the reload check.
                assertTrue(c >= 200 && c < 500, "" + c);
                assertSoldier(g);
                spawned++;
            }
        }
        assertEquals(5, spawned);
        // The saved tag is loaded into a freshly placed spawner's block entity, and the same
        // cooldown must come back.
        CompoundTag saved = be.m_187482_();
        place(s, Blocks.f_50016_.m_49966_());
        be = spawner(s);
        be.m_142466_(saved);
        assertEquals(c, cooldown(be));
        place(s, Blocks.f_50016_.m_49966_());
    }

    @Test
    void spawnerRules() {
        BlockPos s = new BlockPos(4150, 100, 100);
        BlockEntity be = spawner(s);
        // With six soldiers already within range, a zero cooldown spawns nothing and is set to 100
        // instead.
        for (int i = 0; i < 6; i++) {
            GuerrillaSoldier g = ModEntities.GUERRILLA_SOLDIER.get().m_20615_(LEVEL);
            g.m_6034_(4150.5, 100, 103.5);
            LEVEL.m_7967_(g);
        }
        load(be, 0);
        tick(1);
        assertEquals(6, soldiers(s).size());
        assertEquals(100, cooldown(be));
        soldiers(s).forEach(Entity::m_146870_);

        // With the player 31 blocks away on z, the spawner adds no soldier and leaves the cooldown
        // at 0.
        resetPlayer(new BlockPos(4150, 100, 131));
        load(be, 0);
        tick(1);
        assertEquals(0, soldiers(s).size());
        assertEquals(0, cooldown(be));
        place(s, Blocks.f_50016_.m_49966_());
    }

    @Test
    void soldierFromEggWithRenderer() {
        BlockPos f = new BlockPos(4200, 100, 100);
        // The player stands three blocks east of the floor; the soldier must be found within 2
        // blocks of it.
        resetPlayer(new BlockPos(4203, 101, 100));
        place(f, Blocks.f_50069_.m_49966_());
        ItemStack egg = new ItemStack(ModItems.GUERRILLA_SOLDIER_SPAWN_EGG.get());
        hold(egg);
        egg.m_41720_().m_6225_(new UseOnContext(LEVEL, PLAYER, InteractionHand.MAIN_HAND, egg, f));
        assertSoldier(LEVEL.m_45976_(GuerrillaSoldier.class, new AABB(f).m_82400_(2)).get(0));
        // The renderer factory must produce a GuerrillaSoldierRenderer for the soldier type.
        assertInstanceOf(GuerrillaSoldierRenderer.class,
                EntityRenderers.create(ModEntities.GUERRILLA_SOLDIER.get(), new EntityRendererProvider.Context()));
    }

    @Test
    void mobSpawnerBlocksBecomeVanillaSpawners() {
        // Each mod spawner block is paired with a vanilla entity type; the blocks sit 3 blocks
        // apart on x.
        Object[][] cases = {{ModBlocks.ZOMBIE_SPAWNER.get(), EntityType.f_20501_}, {ModBlocks.SKELETON_SPAWNER.get(), EntityType.f_20524_},
                {ModBlocks.SPIDER_SPAWNER.get(), EntityType.f_20479_}, {ModBlocks.CAVE_SPIDER_SPAWNER.get(), EntityType.f_20554_}};
        for (int i = 0; i < 4; i++)
            place(new BlockPos(4300 + 3 * i, 100, 200), ((Block) cases[i][0]).m_49966_());
        tick(1);
        for (int i = 0; i < 4; i++) {
            BlockPos p = new BlockPos(4300 + 3 * i, 100, 200);
            // After one tick each block must have turned into f_50085_ whose SpawnerBlockEntity
            // holds the paired type.
            assertTrue(LEVEL.m_8055_(p).m_60713_(Blocks.f_50085_));
            assertEquals(cases[i][1], ((SpawnerBlockEntity) LEVEL.m_7702_(p)).getEntityType());
            place(p, Blocks.f_50016_.m_49966_());
        }
    }
}
