/*
 * Checks the oil and gasoline fluid blocks. It covers bucket pickup of oil in survival, in
 * creative and with a full inventory, the fluid types' density, viscosity and client colours, and
 * gasoline exploding next to another block. useOn resets PLAYER at P, optionally fills the
 * inventory, places an oil block at OIL and uses it. count then sums matching stack sizes in the
 * inventory list f_35974_, and the tests compare the result.
 */
package com.privitra.world;

import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import com.privitra.block.ModBlocks;
import com.privitra.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class FluidsTest extends GameTestBase {
    static final BlockPos P = new BlockPos(4010, 100, 10), OIL = new BlockPos(4012, 100, 10);

    static int count(Item item) {
        return PLAYER.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    static InteractionResult useOn(ItemStack held, boolean fill, boolean creative) {
        resetPlayer(P);
        PLAYER.setCreative(creative);
        hold(held);
        // Fills slots 0 to 35 except the selected slot f_35977_ with Items.f_42411_, so the filled
        // bucket has no room; oilRules then expects it dropped as an entity.
        for (int i = 0; fill && i < 36; i++)
            if (i != PLAYER.m_150109_().f_35977_) PLAYER.m_150109_().m_6836_(i, new ItemStack(Items.f_42411_));
        place(OIL, ModBlocks.OIL_BLOCK.get().m_49966_());
        return useBlock(OIL);
    }

    @Test
    void bucketTakesOil() {
        useOn(new ItemStack(Items.f_42446_), false, false);
        assertTrue(LEVEL.m_8055_(OIL).m_60795_());
        assertEquals(1, count(ModItems.OIL_BUCKET.get()));
        assertEquals(0, count(Items.f_42446_));
    }

    @Test
    void oilRules() {
        // In creative the empty bucket is kept and an oil bucket is still added, leaving one of
        // each.
        useOn(new ItemStack(Items.f_42446_), false, true);
        assertEquals(1, count(Items.f_42446_));
        assertEquals(1, count(ModItems.OIL_BUCKET.get()));

        int n = LEVEL.entities().size();
        // Five empty buckets and no room: the stack drops to 4, and the oil bucket becomes the
        // first entity added to LEVEL after n.
        useOn(new ItemStack(Items.f_42446_, 5), true, false);
        assertEquals(4, count(Items.f_42446_));
        assertEquals(0, count(ModItems.OIL_BUCKET.get()));
        ItemEntity drop = (ItemEntity) LEVEL.entities().get(n);
        assertTrue(drop.m_32055_().m_150930_(ModItems.OIL_BUCKET.get()));
        drop.m_146870_();

        // Using Items.f_42383_ on the oil returns PASS and leaves the oil block in place.
        assertEquals(InteractionResult.PASS, useOn(new ItemStack(Items.f_42383_), false, false));
        assertTrue(LEVEL.m_8055_(OIL).m_60713_(ModBlocks.OIL_BLOCK.get()));

        // Each row holds a block, its expected density, viscosity, ARGB tint and fog colour; the
        // two fluids differ in every value.
        Object[][] want = {{ModBlocks.OIL_BLOCK.get(), 1200, 3000, 0xFF050508, new Vector3f(0.05f, 0.05f, 0.07f)},
                {ModBlocks.GASOLINE_BLOCK.get(), 750, 500, 0xFFEEAA11, new Vector3f(0.8f, 0.7f, 0.1f)}};
        for (Object[] w : want) {
            FluidType t = ((ForgeFlowingFluid) ((LiquidBlock) w[0]).getFluid()).getFluidType();
            IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(t);
            assertEquals(w[1], t.getDensity());
            assertEquals(w[2], t.getViscosity());
            assertEquals(w[3], ext.getTintColor());
            // modifyFogColor receives only null and zero arguments, so the expected vector must
            // come from the fluid type alone.
            assertEquals(w[4], ext.modifyFogColor(null, 0, null, 0, 0, new Vector3f()));
        }
    }

    /**
     * Places gasoline at g and a block at fireAt, either first (f_49991_) or afterwards
     * (f_50083_). It then requires exactly one new explosion of power 4 centred on g's block
     * centre, each coordinate + 0.5. When the block comes second, gasoline alone must not have
     * exploded.
     */
    static Explosion gasolineBoom(BlockPos g, BlockPos fireAt, boolean fireFirst) {
        int n = LEVEL.explosions.size();
        if (fireFirst) place(fireAt, Blocks.f_49991_.m_49966_());
        place(g, ModBlocks.GASOLINE_BLOCK.get().m_49966_());
        if (!fireFirst) {
            assertEquals(n, LEVEL.explosions.size());
            place(fireAt, Blocks.f_50083_.m_49966_());
        }
        assertEquals(n + 1, LEVEL.explosions.size());
        Explosion e = LEVEL.explosions.get(n);
        assertEquals(4f, e.power);
        assertEquals(g.m_123341_() + 0.5, e.x);
        assertEquals(g.m_123342_() + 0.5, e.y);
        assertEquals(g.m_123343_() + 0.5, e.z);
        return e;
    }

    @Test
    void gasolineExplodesBesideLava() {
        BlockPos g = new BlockPos(4030, 100, 30);
        gasolineBoom(g, g.m_7494_(), true);
        assertTrue(LEVEL.m_8055_(g).m_60795_());
    }

    @Test
    void gasolineRules() {
        BlockPos g = new BlockPos(4060, 100, 30);
        place(g.m_121945_(Direction.WEST), Blocks.f_50069_.m_49966_());
        // placedAt is read before gasolineBoom so the scheduled gasoline tick can be matched
        // exactly, five game ticks after placement.
        long placedAt = LEVEL.m_46467_();
        gasolineBoom(g, g.m_121945_(Direction.EAST), false);
        FlowingFluid gasoline = ((LiquidBlock) ModBlocks.GASOLINE_BLOCK.get()).getFluid();
        assertTrue(LEVEL.fluidTicks.contains(new ServerLevel.ScheduledFluidTick(g, gasoline, placedAt + 5)));
    }
}
