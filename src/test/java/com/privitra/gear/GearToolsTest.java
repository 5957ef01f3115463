/*
 * Drives the mod's handheld gear through the shared game harness, covering the flamethrower, the
 * charge key, the hookshot, ultra-freeze and the lost-item warp device. Each test restores the
 * player with start, equips an item with hold and triggers it through use or a direct item call.
 * It then advances the server with tick and asserts on blocks, entities, item NBT, messages and
 * client-side rendering. All tests share the static PLAYER, LEVEL and SERVER, so state left by one
 * test can reach the next. Several tests therefore remove the mobs they spawn, or reset the
 * player, before they return.
 */
package com.privitra.gear;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.privitra.GameTestBase;
import com.privitra.client.ClientSetup;
import com.privitra.entity.HookEntity;
import com.privitra.entity.ModEntities;
import com.privitra.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import org.junit.jupiter.api.Test;

class GearToolsTest extends GameTestBase {
    /**
     * Moves the player to p, then puts back the fields that other tests change: survival mode, the
     * m_20260_ flag, the values set through m_21153_ and f_19802_, and a fixed facing with zero
     * pitch. Without this, results would depend on which test ran before.
     */
    private static void start(BlockPos p) {
        resetPlayer(p);
        PLAYER.setCreative(false);
        PLAYER.m_20260_(false);
        PLAYER.m_21153_(PLAYER.m_21233_());
        PLAYER.f_19802_ = 0;
        PLAYER.m_146922_(-90f); // look along +x
        PLAYER.m_146926_(0f);
        PLAYER.m_21253_();
    }

    /**
     * Calls the held item's use method directly, with no input handling in between, and keeps only
     * the InteractionResult. Tests check side effects separately, after this returns or after
     * later ticks.
     */
    private static InteractionResult use() {
        return PLAYER.m_21205_().m_41720_().m_7203_(LEVEL, PLAYER, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Searches every message the player has received so far, not only the latest. A match from an
     * earlier step of the same test still counts.
     */
    private static boolean said(String part) {
        return PLAYER.messages.stream().anyMatch(m -> m.getString().contains(part));
    }

    /**
     * Returns the same instance after adding it to LEVEL, so the test can keep asserting on the
     * live entity.
     */
    private static <T extends LivingEntity> T spawn(T e, double x, double y, double z) {
        e.m_6034_(x, y, z);
        LEVEL.m_7967_(e);
        return e;
    }

    @Test
    void flamethrowerBurnsFuelAlongTheLook() {
        BlockPos p = new BlockPos(3010, 150, 10);
        start(p);
        ItemStack ft = new ItemStack(ModItems.FLAMETHROWER.get());
        hold(ft);
        // With no Fuel tag the use fails, and the action bar shows the no_fuel key. m_6117_ stays
        // false, so the player never starts using the item.
        assertEquals(InteractionResult.FAIL, use());
        assertEquals("message.privitra.flamethrower.no_fuel", PLAYER.lastActionBar.getKey());
        assertFalse(PLAYER.m_6117_());

        // The player faces +x from x=3010. The block placed at x=3015 lights on its top at y=151,
        // while the cell in front of it at x=3014 stays empty. Zombie z at 3018.5 is reached, but
        // far at 3024.5 is neither lit nor hurt.
        place(new BlockPos(3015, 150, 10), Blocks.f_50069_.m_49966_());
        Zombie z = spawn(new Zombie(EntityType.f_20501_, LEVEL), 3018.5, 150, 10.5);
        Zombie far = spawn(new Zombie(EntityType.f_20501_, LEVEL), 3024.5, 150, 10.5);
        // Fuel 2 allows only two ticks of firing. After one tick, 1 Fuel remains and z has taken 2
        // damage. After two more ticks Fuel is 0 and m_6117_ is false, so running dry ends the use
        // on its own.
        ft.m_41784_().m_128405_("Fuel", 2);
        assertEquals(InteractionResult.CONSUME, use());
        assertTrue(PLAYER.m_6117_());
        tick(1);
        assertEquals(1, ft.m_41783_().m_128451_("Fuel"));
        assertTrue(z.m_6060_());
        assertEquals(2f, z.lastHurt);
        assertEquals(z.m_21233_() - 2f, z.m_21223_());
        assertFalse(far.m_6060_());
        assertEquals(far.m_21233_(), far.m_21223_());
        assertTrue(LEVEL.m_8055_(new BlockPos(3015, 151, 10)).m_60713_(Blocks.f_50083_));
        assertTrue(LEVEL.m_8055_(new BlockPos(3014, 151, 10)).m_60795_());
        tick(2);
        assertEquals(0, ft.m_41783_().m_128451_("Fuel"));
        assertFalse(PLAYER.m_6117_());
        // Removed so the zombies do not stay in the shared LEVEL for later tests.
        z.m_146870_();
        far.m_146870_();
    }

    @Test
    void chargeKeyFillsFlamethrowerFromBatteryAndHudShowsFuel() {
        start(new BlockPos(3010, 150, 30));
        ItemStack ft = new ItemStack(ModItems.FLAMETHROWER.get());
        hold(ft);
        ItemStack battery = new ItemStack(ModItems.LITHIUM_ION_BATTERY.get());
        // A battery with damage 50 in slot 5 fills an empty flamethrower to 600 Fuel. The battery
        // is then replaced by EMPTY_BATTERY in that same slot.
        battery.m_41721_(50);
        PLAYER.m_150109_().m_6836_(5, battery);
        ClientSetup.CHARGE_KEY.click();
        tick(1);
        assertEquals(600, ft.m_41783_().m_128451_("Fuel"));
        assertTrue(PLAYER.m_150109_().m_8020_(5).m_150930_(ModItems.EMPTY_BATTERY.get()));

        // With Fuel already at 1200 the key changes nothing. The very same stack object stays in
        // slot 5, so a full tank takes no battery.
        ft.m_41784_().m_128405_("Fuel", 1200);
        PLAYER.m_150109_().m_6836_(5, battery);
        ClientSetup.CHARGE_KEY.click();
        tick(1);
        assertEquals(1200, ft.m_41783_().m_128451_("Fuel"));
        assertSame(battery, PLAYER.m_150109_().m_8020_(5));

        // The overlay is looked up by its registered id and rendered into a 427x240 capture. 1200
        // Fuel shows as "FUEL: 60s", which works out to 20 Fuel per second.
        GuiGraphics g = new GuiGraphics(427, 240);
        IGuiOverlay hud = RegisterGuiOverlaysEvent.OVERLAYS.get(new ResourceLocation("privitra", "flamethrower_hud"));
        hud.render(null, g, 0f, 427, 240);
        assertTrue(g.texts().contains("FUEL: 60s"), g.texts().toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    void hookshotPullsPlayerToTheBlockItHits() {
        start(new BlockPos(3010, 150, 60));
        // A seven-block column at x=3020, from y=148 to y=154, gives the hook a target ten blocks
        // ahead along +x.
        for (int y = 148; y < 155; y++) place(new BlockPos(3020, y, 60), Blocks.f_50069_.m_49966_());
        tick(1); // the client's player catches up with the moved player
        hold(new ItemStack(ModItems.HOOKSHOT.get()));
        use();
        // reduce((a, b) -> b) keeps the last HookEntity in iteration order. This picks the hook
        // just fired even if an older one is still in LEVEL.
        HookEntity hook = (HookEntity) LEVEL.entities().stream().filter(e -> e instanceof HookEntity).reduce((a, b) -> b).get();
        assertSame(PLAYER, hook.m_19749_());
        assertEquals(PLAYER.m_146892_(), hook.m_20182_());
        // The hook starts at PLAYER.m_146892_() with an x velocity of exactly 2.0, matching the +x
        // facing set in start.
        assertEquals(2.0, hook.m_20184_().f_82479_, 1e-9);
        // The client's copy, made from the hook's add-entity packet, is owned by the client's player
        // and draws its cube (24 vertices) and the cable (24) down to that player's chest.
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        HookEntity copy = (HookEntity) Minecraft.m_91087_().f_91073_.handleAddEntity((ClientboundAddEntityPacket) hook.m_5654_());
        assertSame(local, copy.m_19749_());
        MultiBufferSource.Recording buf = MultiBufferSource.recording();
        ((EntityRenderer<HookEntity>) EntityRenderersEvent.RegisterRenderers.RENDERERS.get(ModEntities.HOOK.get())
                .m_174009_(new EntityRendererProvider.Context())).m_7392_(copy, 0f, 1f, new PoseStack(), buf, 0xF000F0);
        // Flattens the vertices of every recorded buffer. The 48 expected are 24 for the cube plus
        // 24 for the cable.
        var drawn = buf.buffers.values().stream().flatMap(c -> c.vertices.stream()).toList();
        assertEquals(48, drawn.size());
        GearFlightTest.assertWoundAlongNormals(drawn);
        // dy is the height, measured from the copy's y, of the point 0.7 times local.m_20192_()
        // above local.m_20186_(). A vertex near x=0 at that height shows the cable ends at the
        // client player and not at the server player.
        double dy = local.m_20186_() + local.m_20192_() * 0.7 - copy.m_20186_();
        assertTrue(drawn.stream().anyMatch(v -> Math.abs(v.x()) < 0.3 && Math.abs(v.y() - dy) < 1e-4), "dy=" + dy);

        // Within five ticks the hook has stopped, with zero squared velocity. After 20 more it is
        // removed, and the player has been pulled past x=3017, near the column.
        tick(5);
        assertEquals(0.0, hook.m_20184_().m_82556_(), 1e-9);
        tick(20);
        assertTrue(hook.m_213877_());
        assertTrue(PLAYER.m_20185_() > 3017, "x=" + PLAYER.m_20185_());

        // Held short by a wall put up once the hook holds, the player is released within MAX_TICKS.
        start(new BlockPos(3010, 150, 64));
        for (int y = 148; y < 155; y++) place(new BlockPos(3020, y, 64), Blocks.f_50069_.m_49966_());
        hold(new ItemStack(ModItems.HOOKSHOT.get()));
        use();
        HookEntity held = (HookEntity) LEVEL.entities().stream().filter(e -> e instanceof HookEntity).reduce((a, b) -> b).get();
        tick(5);
        // The wall at x=3012 is built after the hook has already held, between the player at 3010
        // and the column.
        for (int y = 150; y < 154; y++) place(new BlockPos(3012, y, 64), Blocks.f_50069_.m_49966_());
        // Together with the first five ticks, this runs exactly MAX_TICKS ticks since firing. The
        // hook must be gone by then, with the player stopped before the wall and no x velocity
        // left.
        tick(HookEntity.MAX_TICKS - 5);
        assertTrue(held.m_213877_());
        assertTrue(PLAYER.m_20185_() < 3012, "x=" + PLAYER.m_20185_());
        assertEquals(0.0, PLAYER.m_20184_().f_82479_, 1e-9);
        // A hook whose owner is gone ends at its next tick.
        ServerPlayer gone = new ServerPlayer(SERVER, LEVEL, "gone");
        HookEntity orphan = new HookEntity(LEVEL, gone);
        LEVEL.m_7967_(orphan);
        // The owner is removed after the hook is added, so the hook's first tick sees a removed
        // owner.
        gone.m_146870_();
        tick(1);
        assertTrue(orphan.m_213877_());
    }

    @Test
    void ultraFreezeFreezesAroundTheUser() {
        BlockPos p = new BlockPos(3200, 150, 200);
        start(p);
        // Around a user at (3200,150,200), blocks are placed 5 east, 29 south, 5 west and 2 up,
        // and 31 east, with a block below the floor 10 north. After use, the block 31 east is
        // unchanged, so the reach covers 29 blocks but not 31.
        place(new BlockPos(3205, 150, 200), Blocks.f_49990_.m_49966_());
        place(new BlockPos(3200, 150, 229), Blocks.f_49991_.m_49966_());
        place(new BlockPos(3195, 152, 200), Blocks.f_50083_.m_49966_());
        place(new BlockPos(3231, 150, 200), Blocks.f_49990_.m_49966_());
        place(new BlockPos(3200, 149, 190), Blocks.f_50069_.m_49966_());
        // The warden loses 60 health and gets m_146891_ of at least 400 plus MobEffects.f_19597_.
        // The user and the creative player "frosty" both keep full health.
        LivingEntity warden = spawn(new net.minecraft.world.entity.monster.warden.Warden(EntityType.f_217015_, LEVEL), 3210, 150, 200);
        ServerPlayer other = new ServerPlayer(SERVER, LEVEL, "frosty");
        other.setCreative(true);
        spawn(other, 3202, 150, 200);
        ItemStack uf = new ItemStack(ModItems.ULTRA_FREEZE.get(), 2);
        hold(uf);
        use();
        // frosty is removed right after use, so it never takes part in ticks.
        LEVEL.removePlayer(other);
        assertTrue(LEVEL.m_8055_(new BlockPos(3205, 150, 200)).m_60713_(Blocks.f_50568_));
        assertTrue(LEVEL.m_8055_(new BlockPos(3200, 150, 229)).m_60713_(Blocks.f_50080_));
        assertTrue(LEVEL.m_8055_(new BlockPos(3195, 152, 200)).m_60795_());
        assertTrue(LEVEL.m_8055_(new BlockPos(3231, 150, 200)).m_60713_(Blocks.f_49990_));
        assertTrue(LEVEL.m_8055_(new BlockPos(3200, 150, 190)).m_60713_(Blocks.f_50125_));
        assertEquals(warden.m_21233_() - 60f, warden.m_21223_());
        assertTrue(warden.m_146891_() >= 400 && warden.m_21023_(MobEffects.f_19597_));
        assertEquals(PLAYER.m_21233_(), PLAYER.m_21223_());
        assertEquals(other.m_21233_(), other.m_21223_());
        // A stack of 2 drops to 1 and the item goes on cooldown. After 200 ticks the cooldown is
        // over, and a creative use leaves the count at 1.
        assertEquals(1, uf.m_41613_());
        assertTrue(PLAYER.m_36335_().m_41519_(ModItems.ULTRA_FREEZE.get()));
        warden.m_146870_();

        tick(200);
        assertFalse(PLAYER.m_36335_().m_41519_(ModItems.ULTRA_FREEZE.get()));
        PLAYER.setCreative(true);
        use();
        PLAYER.setCreative(false);
        assertEquals(1, uf.m_41613_());
    }

    @Test
    void warpDeviceSendsDeathDropsToRegisteredChest() {
        BlockPos chest = new BlockPos(3010, 150, 122);
        start(new BlockPos(3010, 150, 120));
        place(chest, Blocks.f_50087_.m_49966_());
        ItemStack dev = new ItemStack(ModItems.LOST_ITEM_WARP_DEVICE.get(), 2);
        hold(dev);
        var item = dev.m_41720_();
        // A plain use on the chest returns PASS and registers nothing. With m_20260_ true, using
        // the block under the chest fails with a message, while using the chest succeeds.
        assertEquals(InteractionResult.PASS, item.m_6225_(new UseOnContext(LEVEL, PLAYER, InteractionHand.MAIN_HAND, dev, chest)));
        PLAYER.m_20260_(true);
        assertEquals(InteractionResult.FAIL, item.m_6225_(new UseOnContext(LEVEL, PLAYER, InteractionHand.MAIN_HAND, dev, chest.m_7495_())));
        assertTrue(said("登録できない"));
        assertEquals(InteractionResult.SUCCESS, item.m_6225_(new UseOnContext(LEVEL, PLAYER, InteractionHand.MAIN_HAND, dev, chest)));
        PLAYER.m_20260_(false);
        // Only the successful registration uses up a device, 2 to 1. The chest's X, Y, Z and Dim
        // are stored under PlayerPersisted/PrivitraLostItemChest in the player's persistent data.
        assertEquals(1, dev.m_41613_());
        assertTrue(said("登録完了"));
        CompoundTag t = PLAYER.getPersistentData().m_128469_("PlayerPersisted").m_128469_("PrivitraLostItemChest");
        assertEquals(3010, t.m_128451_("X"));
        assertEquals(150, t.m_128451_("Y"));
        assertEquals(122, t.m_128451_("Z"));
        assertEquals("minecraft:overworld", t.m_128461_("Dim"));

        Container box = (Container) LEVEL.m_7702_(chest);
        // Every chest slot except slot 0 is filled with full stacks. On death, the 16
        // EMPTY_BATTERY from the hand fit into slot 0. The 5 Items.f_42415_ from inventory slot 9
        // do not fit, so they drop as ItemEntity totalling 5, and the full-chest message is sent.
        for (int i = 1; i < box.m_6643_(); i++) box.m_6836_(i, new ItemStack(Items.f_42415_, 64));
        hold(new ItemStack(ModItems.EMPTY_BATTERY.get(), 16));
        PLAYER.m_150109_().m_6836_(9, new ItemStack(Items.f_42415_, 5));
        PLAYER.m_6469_(LEVEL.m_269111_().generic(), 1000f);
        assertEquals(16, box.m_8020_(0).m_41613_());
        assertEquals(5, LEVEL.entities().stream().filter(e -> e instanceof ItemEntity d && d.m_32055_().m_150930_(Items.f_42415_))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum());
        assertTrue(said("満杯"));

        // With the registered chest replaced, the next death reports that the chest was not found
        // and deletes the stored entry.
        place(chest, Blocks.f_50016_.m_49966_());
        start(new BlockPos(3010, 150, 120));
        hold(new ItemStack(ModItems.EMPTY_BATTERY.get(), 3));
        PLAYER.m_6469_(LEVEL.m_269111_().generic(), 1000f);
        assertTrue(said("見つからず"));
        assertFalse(PLAYER.getPersistentData().m_128469_("PlayerPersisted").m_128441_("PrivitraLostItemChest"));
        // Removes dropped items and resets the player so later tests start from a clean area.
        LEVEL.entities().removeIf(e -> e instanceof ItemEntity);
        start(new BlockPos(3010, 150, 120));
    }
}
