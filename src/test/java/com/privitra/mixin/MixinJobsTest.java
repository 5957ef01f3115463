/*
 * Checks game behavior the mod changes: the overworld's depth, the highest level of
 * Enchantments.f_44984_, deep terrain in noise fill and full generation, superflat tower
 * placement, and the arm pose with a glider. The chunk helpers take chunk-local x and z with
 * absolute y, and count one block over a vertical range in all 256 columns of a chunk.
 */
package com.privitra.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import com.privitra.block.ModBlocks;
import com.privitra.block.entity.GuerrillaSpawnerBlockEntity;
import com.privitra.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.DiggingEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

import java.util.List;

import org.junit.jupiter.api.Test;

class MixinJobsTest extends GameTestBase {

    /**
     * Turns local x and z into world coordinates using the chunk's minimum block x and z from its
     * ChunkPos.
     */
    private static Block at(ChunkAccess c, int x, int y, int z) {
        ChunkPos p = c.m_7697_();
        return c.m_8055_(new BlockPos(p.m_45604_() + x, y, p.m_45605_() + z)).m_60734_();
    }

    /**
     * i runs from 0 to 255 as x=i&15, z=i>>4, and y from top down to bottom inclusive. For
     * example, count(c, b, -1, -63) spans 63 layers, so a full band counts 63*256.
     */
    private static int count(ChunkAccess c, Block b, int top, int bottom) {
        int n = 0;
        for (int i = 0; i < 256; i++)
            for (int y = top; y >= bottom; y--) if (at(c, i & 15, y, i >> 4) == b) n++;
        return n;
    }

    /**
     * Runs the level's generator fill on the calling thread (Runnable::run) with RandomState seed
     * 1, and join waits for the result.
     */
    private static ChunkAccess fill(ChunkAccess chunk) {
        return LEVEL.m_7726_().m_8481_().fillFromNoise(Runnable::run, Blender.m_190153_(), new RandomState(1),
                LEVEL.structureManager(), chunk).join();
    }

    @Test
    void overworldTypeReachesDownToMinus1008() {
        // The overworld spans minY -1008 with height 1328, so its top is 319. DimensionType values
        // built with minY 0 and height 256 keep those numbers.
        assertEquals(-1008, LEVEL.m_6042_().minY());
        assertEquals(1328, LEVEL.m_6042_().height());
        assertEquals(-1008, LEVEL.m_6325_(0, 0).m_141937_());
        assertEquals(1328, LEVEL.m_6325_(0, 0).m_141928_());
        for (DimensionType other : new DimensionType[] {new DimensionType(true, true, true, true, 0, 256),
                new DimensionType(false, true, true, false, 0, 256)}) {
            assertEquals(0, other.minY());
            assertEquals(256, other.height());
        }
    }

    @Test
    void efficiencyGoesToSeven() {
        // The registered Enchantments.f_44984_ reports 7, while a newly built DiggingEnchantment
        // still reports 5.
        assertEquals(7, Enchantments.f_44984_.m_6586_());
        assertEquals(5, new DiggingEnchantment(Enchantment.Rarity.COMMON, EquipmentSlot.MAINHAND).m_6586_());
    }

    @Test
    void fillFromNoiseLaysDeepTerrain() {
        // In every column there is Blocks.f_50752_ at -1008, Blocks.f_50069_ at -68 and -400, and
        // Blocks.f_152550_ at -501 and -1007.
        ChunkAccess c = fill(new LevelChunk(LEVEL, new ChunkPos(3, 3)));
        for (int i = 0; i < 256; i++) {
            int x = i & 15, z = i >> 4;
            assertEquals(Blocks.f_50752_, at(c, x, -1008, z));
            assertEquals(Blocks.f_50069_, at(c, x, -68, z));
            assertEquals(Blocks.f_50069_, at(c, x, -400, z));
            assertEquals(Blocks.f_152550_, at(c, x, -501, z));
            assertEquals(Blocks.f_152550_, at(c, x, -1007, z));
        }
        assertTrue(count(c, Blocks.f_50069_, -63, -63) > 0 && count(c, Blocks.f_50016_, -65, -67) > 0);
        // The band -401 to -499 holds 99*256 = 25344 cells. More than 1000 are Blocks.f_152550_
        // and more than 1000 are not, so the band mixes the two.
        int mixed = count(c, Blocks.f_152550_, -401, -499);
        assertTrue(mixed > 1000 && mixed < 99 * 256 - 1000);
        // A chunk built with minY -64 and height 384 keeps the standard layout: a full
        // Blocks.f_50752_ layer at -64, 63 layers of f_152550_, and 64 layers of f_50069_ from 0
        // to 63.
        ChunkAccess plain = fill(new LevelChunk(LEVEL, new ChunkPos(3, 3), -64, 384));
        assertEquals(256, count(plain, Blocks.f_50752_, -64, -64));
        assertEquals(63 * 256, count(plain, Blocks.f_152550_, -1, -63));
        assertEquals(64 * 256, count(plain, Blocks.f_50069_, 63, 0));
    }

    @Test
    void deepWorldSurfacePassRuns() {
        // Full generation of chunk (0,0) leaves some Blocks.f_50016_ between -69 and -799, and
        // neither f_152550_ nor f_50752_ from -1 upward.
        ChunkAccess c = LEVEL.m_7726_().generate(0, 0);
        assertTrue(count(c, Blocks.f_50016_, -69, -799) > 0);
        assertEquals(0, count(c, Blocks.f_152550_, -1, -63));
        assertEquals(0, count(c, Blocks.f_50752_, -1, -64));
    }

    @Test
    void superflatGetsTowersOnTheirChunksOnly() {
        ServerLevel flat = new ServerLevel(SERVER, Level.f_46428_, new DimensionType(false, false, false, false, -64, 384),
                new FlatLevelSource(), 7L);
        ChunkAccess tower = flat.m_7726_().generate(-4, 0);
        int spawners = 0;
        // Counts only block entities that are GuerrillaSpawnerBlockEntity and sit on a
        // GUERRILLA_SPAWNER block. The next assert shows the block count between 200 and -60
        // matches that number.
        for (var e : tower.getBlockEntitiesByPos().entrySet())
            if (e.getValue() instanceof GuerrillaSpawnerBlockEntity
                    && tower.m_8055_(e.getKey()).m_60713_(ModBlocks.GUERRILLA_SPAWNER.get())) spawners++;
        assertTrue(spawners > 0);
        assertEquals(spawners, count(tower, ModBlocks.GUERRILLA_SPAWNER.get(), 200, -60));
        ChunkAccess plain = flat.m_7726_().generate(0, 0);
        // Chunk (0,0) gets no tower: all 380 layers from -60 to 319 are Blocks.f_50016_, and the
        // layer at -61 is Blocks.f_50440_.
        assertEquals(256 * 380, count(plain, Blocks.f_50016_, 319, -60));
        assertEquals(256, count(plain, Blocks.f_50440_, -61, -61));
        // Layers of f_50752_, two of f_50493_ and two of f_49990_ on top produce no spawner in
        // chunk (-4,0), which does get towers in the flat level above.
        ServerLevel sea = new ServerLevel(SERVER, Level.f_46428_, new DimensionType(false, false, false, false, -64, 384),
                new FlatLevelSource(List.of(Blocks.f_50752_.m_49966_(), Blocks.f_50493_.m_49966_(), Blocks.f_50493_.m_49966_(),
                        Blocks.f_49990_.m_49966_(), Blocks.f_49990_.m_49966_())), 7L);
        assertEquals(0, count(sea.m_7726_().generate(-4, 0), ModBlocks.GUERRILLA_SPAWNER.get(), 200, -64), "no tower under water");
    }

    @Test
    void gliderRaisesArmsOnlyWhenDeployedInTheAir() {
        resetPlayer(new BlockPos(1050, 100, 1050));
        Player client = Minecraft.m_91087_().f_91074_;
        HumanoidModel<Player> model = new HumanoidModel<>(new EntityModelSet().m_171103_(ModelLayers.f_171162_));
        hold(new ItemStack(ModItems.GLIDER.get()));
        PLAYER.m_6034_(1050.5, 160, 1050.5);
        // After 3 ticks at y=160 the arms are not yet at -3.14. After 5 more the pose is exactly
        // arms -3.14 and legs 0. Setting m_6853_(true) on the client player, or switching to
        // another item, ends that pose.
        tick(3);
        model.m_6973_(client, 1f, 1f, 0, 0, 0);
        assertNotEquals(-3.14f, pose(model)[0]);
        tick(5);
        model.m_6973_(client, 1f, 1f, 0, 0, 0);
        assertArrayEquals(new float[] {-3.14f, -3.14f, 0, 0}, pose(model));
        client.m_6853_(true);
        model.m_6973_(client, 1f, 1f, 0, 0, 0);
        assertNotEquals(-3.14f, pose(model)[0]);
        hold(new ItemStack(Items.f_42416_));
        tick(1);
        model.m_6973_(client, 1f, 1f, 0, 0, 0);
        assertNotEquals(0f, pose(model)[2]);
        resetPlayer(new BlockPos(1050, 100, 1050));
    }

    /**
     * Returns the f_104203_ rotation of four model parts, in the order of the expected array.
     */
    private static float[] pose(HumanoidModel<?> m) {
        return new float[] {m.f_102812_.f_104203_, m.f_102811_.f_104203_, m.f_102814_.f_104203_, m.f_102813_.f_104203_};
    }
}
