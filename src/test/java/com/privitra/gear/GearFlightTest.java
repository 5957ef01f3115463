/*
 * Runs the jetpack and glider as the game does: the server player from GameTestBase is moved and
 * equipped, the LOCAL client player's f_108618_.f_108572_ flag is set to hold jump, and the server
 * is ticked. Tests read velocity, fall distance and the Fuel, stamina and cooldown values stored
 * on the item stacks. They also capture drawn vertices to check the worn jetpack model, the HUD
 * text and the glider canopy. takeOff runs after each test and resets the jump flag, the chest
 * slot, the player and the screen, so no gear or input carries over.
 */
package com.privitra.gear;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.RecordingVertexConsumer;
import com.privitra.GameTestBase;
import com.privitra.client.ClientSetup;
import com.privitra.client.JetpackArmorRenderer;
import com.privitra.client.JetpackFuelScreen;
import com.privitra.item.GliderItem;
import com.privitra.item.ModItems;
import com.privitra.menu.JetpackFuelMenu;
import com.privitra.network.ModNetwork;
import java.io.IOException;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GearFlightTest extends GameTestBase {
    private static final LocalPlayer LOCAL = Minecraft.m_91087_().f_91074_;

    /**
     * Every test starts here so jetpack and glider see the same facing and no held jump; each test
     * uses its own z (10, 60, 120, 200) to keep its ground apart.
     */
    private static void start(BlockPos p) {
        resetPlayer(p);
        PLAYER.m_146922_(-90f); // look along +x
        PLAYER.m_146926_(0f);
        LOCAL.f_108618_.f_108572_ = false;
    }

    @AfterEach
    void takeOff() {
        LOCAL.f_108618_.f_108572_ = false;
        PLAYER.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        PLAYER.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
        start(new BlockPos(3300, 200, 300));
        tick(1);
    }

    private static int fuel(ItemStack s) {
        return s.m_41784_().m_128451_("Fuel");
    }

    @Test
    void chargeKeyEquipsJetpackThenOpensFuelMenu() throws IOException {
        start(new BlockPos(3300, 200, 10));
        hold(new ItemStack(ModItems.JETPACK.get()));
        // The first press, with the jetpack in hand, moves it to the chest slot and empties the
        // hand; the second press opens the fuel menu.
        ClientSetup.CHARGE_KEY.click();
        tick(1);
        ItemStack worn = PLAYER.m_6844_(EquipmentSlot.CHEST);
        assertTrue(worn.m_150930_(ModItems.JETPACK.get()));
        assertTrue(PLAYER.m_21205_().m_41619_());
        assertEquals("message.privitra.jetpack.equipped", PLAYER.lastActionBar.getKey());

        ClientSetup.CHARGE_KEY.click();
        tick(1);
        JetpackFuelMenu menu = assertInstanceOf(JetpackFuelMenu.class, PLAYER.f_36096_);
        assertInstanceOf(JetpackFuelScreen.class, Minecraft.m_91087_().f_91080_);
        menu.m_38853_(0).m_5852_(new ItemStack(ModItems.GASOLINE_BUCKET.get()));
        // One gasoline bucket raises an empty tank to 1200; the slot empties and an Items.f_42446_
        // stack lands in inventory slot 0.
        assertEquals(1200, fuel(worn));
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertTrue(PLAYER.m_150109_().m_8020_(0).m_150930_(Items.f_42446_));

        // At 12000 the bucket is refused: fuel stays 12000 and the bucket stays in the slot.
        worn.m_41784_().m_128405_("Fuel", 12000);
        menu.m_38853_(0).m_5852_(new ItemStack(ModItems.GASOLINE_BUCKET.get()));
        assertEquals(12000, fuel(worn));
        assertTrue(menu.m_38853_(0).m_7993_().m_150930_(ModItems.GASOLINE_BUCKET.get()));

        // The HUD overlay is looked up by its id and drawn on a 427 by 240 GuiGraphics; at 12000
        // fuel, ten steps of 1200, it must read 10/10.
        GuiGraphics g = new GuiGraphics(427, 240);
        RegisterGuiOverlaysEvent.OVERLAYS.get(new ResourceLocation("privitra", "jetpack_hud")).render(null, g, 0f, 427, 240);
        assertTrue(g.texts().contains("JET: 10/10"), g.texts().toString());

        // Worn, it is drawn with the cubes of its geo file, moving with the wearer's body part.
        HumanoidModel<LivingEntity> base = new HumanoidModel<>(LayerDefinition.m_171565_(
                HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0f), 64, 32).m_171564_());
        List<RecordingVertexConsumer.Vertex> upright = drawWorn(worn, base);
        // Cubes are counted by occurrences of "origin" in the geo file: n occurrences split the
        // text into n + 1 pieces. Each cube draws 6 faces of 4 vertices, so 3 cubes give 72.
        int cubes = new String(getClass().getResourceAsStream("/assets/privitra/geo/jetpack.geo.json")
                .readAllBytes()).split("\"origin\"").length - 1;
        assertEquals(24 * cubes, upright.size());
        // The body part is moved 3.2 model units in y and turned 0.5 radians about x; at 1/16
        // block per unit, 3.2 becomes the 0.2 offset checked below.
        base.f_102810_.f_104201_ = 3.2f;
        base.f_102810_.f_104203_ = 0.5f;
        List<RecordingVertexConsumer.Vertex> leaning = drawWorn(worn, base);
        for (int i = 0; i < upright.size(); i++) {
            Vector3f p = new Vector3f(upright.get(i).x(), upright.get(i).y(), upright.get(i).z()).rotateX(0.5f);
            // Every leaning vertex must equal its upright vertex turned 0.5 about x and raised by
            // 0.2, which shows the jetpack follows the body part.
            assertEquals(p.y + 0.2f, leaning.get(i).y(), 1e-5);
            assertEquals(p.z, leaning.get(i).z(), 1e-5);
        }
    }

    private static List<RecordingVertexConsumer.Vertex> drawWorn(ItemStack worn, HumanoidModel<?> base) {
        // The item's client extension must replace the base model with a JetpackArmorRenderer.
        HumanoidModel<?> model = IClientItemExtensions.of(worn).getHumanoidArmorModel(PLAYER, worn, EquipmentSlot.CHEST, base);
        assertInstanceOf(JetpackArmorRenderer.class, model);
        RecordingVertexConsumer vc = new RecordingVertexConsumer();
        // 0xF000F0 is full packed light and the four 1s are the colour, so vertex positions alone
        // are compared.
        model.m_7695_(new PoseStack(), vc, 0xF000F0, 0, 1f, 1f, 1f, 1f);
        return vc.vertices;
    }

    @Test
    void wornJetpackThrustsWhileJumpHeldAndFuelled() {
        start(new BlockPos(3300, 200, 60));
        ItemStack jp = new ItemStack(ModItems.JETPACK.get());
        jp.m_41784_().m_128405_("Fuel", 100);
        PLAYER.m_8061_(EquipmentSlot.CHEST, jp);
        // A second player wears a fuelled jetpack without held input; its fuel must stay at 100,
        // so thrust and burn follow only the player whose jump is held.
        ServerPlayer pilot = new ServerPlayer(SERVER, LEVEL, "pilot");
        ItemStack other = new ItemStack(ModItems.JETPACK.get());
        other.m_41784_().m_128405_("Fuel", 100);
        pilot.m_8061_(EquipmentSlot.CHEST, other);
        LEVEL.m_8834_(pilot);
        LOCAL.f_108618_.f_108572_ = true;
        // The test takes one tick with jump held before it reads the starting fuel f.
        tick(1);
        int f = fuel(jp);
        PLAYER.m_20334_(0, 0.08, 0);
        PLAYER.f_19789_ = 3f;
        tick(1);
        // One tick of thrust turns 0.08 upward into 0.1, clears the fall distance of 3 and burns
        // one fuel.
        assertEquals(0.1, PLAYER.m_20184_().f_82480_, 1e-9);
        assertEquals(0f, PLAYER.f_19789_);
        assertEquals(f - 1, fuel(jp));
        tick(40);
        assertEquals(0.55, PLAYER.m_20184_().f_82480_, 1e-9);
        // Forty more ticks bring the upward speed to 0.55 and burn 41 fuel in all, one per tick.
        assertEquals(f - 41, fuel(jp));
        assertEquals(100, fuel(other));
        LEVEL.removePlayer(pilot);

        jp.m_41784_().m_128405_("Fuel", 0);
        PLAYER.m_20334_(0, 0.08, 0);
        tick(1);
        // With Fuel 0 there is no thrust even with jump held: the 0.08 is gone after one tick.
        assertEquals(0.0, PLAYER.m_20184_().f_82480_, 1e-9);

        LOCAL.f_108618_.f_108572_ = false;
        tick(1);
        jp.m_41784_().m_128405_("Fuel", 50);
        PLAYER.m_20334_(0, 0.08, 0);
        tick(1);
        assertEquals(0.0, PLAYER.m_20184_().f_82480_, 1e-9);
        // With jump released, 50 fuel gives no thrust and none is burned.
        assertEquals(50, fuel(jp));
    }

    @Test
    void gliderDeploysGlidesAndRunsOutOfStamina() {
        start(new BlockPos(3300, 200, 120));
        ItemStack g = new ItemStack(ModItems.GLIDER.get());
        hold(g);
        PLAYER.m_6034_(3300.5, 240, 120.5);
        // Held 40 blocks above the floor, the glider is still folded after 5 ticks and opens on
        // the 6th.
        tick(5);
        assertFalse(GliderItem.isDeployed(PLAYER));
        tick(1);
        assertTrue(GliderItem.isDeployed(PLAYER));
        tick(20);
        assertEquals(-0.12, PLAYER.m_20184_().f_82480_, 1e-9);
        // After 20 ticks of gliding the player sinks at exactly 0.12 per tick and moves along +x,
        // the facing set by start, faster than 0.3 with no z drift; stamina reads 380.
        assertTrue(PLAYER.m_20184_().f_82479_ > 0.3 && Math.abs(PLAYER.m_20184_().f_82481_) < 1e-6);
        assertEquals(380, GliderItem.getStamina(g));
        MultiBufferSource.Recording canopy = canopy();
        assertTrue(canopy.totalVertices() > 0);
        // Culling keeps the side a quad is wound counter-clockwise on: that is the side its normal
        // points to, for the sail panels and the boxes of frame and posts alike.
        canopy.buffers.values().forEach(c -> assertWoundAlongNormals(c.vertices));
        PLAYER.m_20334_(1.0, -0.12, 0);
        tick(1);
        // A horizontal speed of 1.0 comes out as 0.7 one tick later.
        assertEquals(0.7, PLAYER.m_20184_().f_82479_, 1e-9);

        GliderItem.setStamina(g, 1);
        tick(2);
        // With 1 stamina the glide ends within two ticks: a 200 cooldown starts, the glider folds,
        // and the canopy draws no vertices.
        assertEquals(200, GliderItem.getCooldown(g));
        assertFalse(GliderItem.isDeployed(PLAYER));
        assertEquals(0, canopy().totalVertices());

        GliderItem.setCooldown(g, 0);
        GliderItem.setStamina(g, 100);
        start(new BlockPos(3300, 200, 120));
        hold(g);
        tick(2);
        int s = GliderItem.getStamina(g);
        tick(1);
        // Back on the floor with cooldown 0, stamina climbs by 2 per tick.
        assertEquals(s + 2, GliderItem.getStamina(g));
    }

    /** For each quad of four vertices, the normal of its winding (a to b to c) agrees with its normal. */
    static void assertWoundAlongNormals(List<RecordingVertexConsumer.Vertex> vs) {
        // Vertices are taken four at a time, one quad each; only the first three are needed for
        // the winding.
        for (int i = 0; i < vs.size(); i += 4) {
            RecordingVertexConsumer.Vertex a = vs.get(i), b = vs.get(i + 1), c = vs.get(i + 2);
            // The cross product of b−a and c−a points to the side from which a to b to c runs
            // counter-clockwise. For example, a=(0,0,0), b=(1,0,0) and c=(1,1,0) give (0,0,1),
            // which passes against a normal of +z.
            Vector3f wound = new Vector3f(b.x() - a.x(), b.y() - a.y(), b.z() - a.z())
                    .cross(c.x() - a.x(), c.y() - a.y(), c.z() - a.z());
            assertTrue(wound.dot(a.nx(), a.ny(), a.nz()) > 0, "quad " + i / 4 + " wound " + wound);
        }
    }

    private static MultiBufferSource.Recording canopy() {
        MultiBufferSource.Recording buf = MultiBufferSource.recording();
        // Posting the post-render event for LOCAL into a recording buffer captures whatever the
        // canopy draws.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(LOCAL, 1f, new PoseStack(), buf, 0xF000F0));
        return buf;
    }

    @Test
    void gliderWallJumpNeedsWallAndStamina() {
        start(new BlockPos(3300, 200, 200));
        // A stone column at x 3310, y 220 to 244, stands in front of the player, who faces +x.
        for (int y = 220; y < 245; y++) place(new BlockPos(3310, y, 200), Blocks.f_50069_.m_49966_());
        ItemStack g = new ItemStack(ModItems.GLIDER.get());
        hold(g);
        PLAYER.m_6034_(3309.6, 240, 200.5);
        tick(9);
        // From x 3309.6 the player ends up against the wall (f_19862_) and gliding after 9 ticks.
        assertTrue(PLAYER.f_19862_ && GliderItem.isDeployed(PLAYER));

        GliderItem.setStamina(g, 59);
        int sent = ModNetwork.CHANNEL.getDeliveredCount();
        LOCAL.f_108618_.f_108572_ = true;
        tick(1);
        // With 59 stamina, below the 60 a wall jump costs, pressing jump sends no packet to the
        // server.
        assertEquals(sent, ModNetwork.CHANNEL.getDeliveredCount());
        LOCAL.f_108618_.f_108572_ = false;
        tick(1);

        GliderItem.setStamina(g, 400);
        LOCAL.f_108618_.f_108572_ = true;
        tick(1);
        Vec3 v = PLAYER.m_20184_();
        // A wall jump sets the velocity to 1.6 in x and 0.35 upward.
        assertEquals(1.6, v.f_82479_, 1e-9);
        assertEquals(0.35, v.f_82480_, 1e-9);
        // 400 minus one tick of gliding minus 60 for the jump leaves 339; a wall-jump cooldown of
        // 15 starts.
        assertEquals(400 - 1 - 60, GliderItem.getStamina(g));
        assertEquals(15, GliderItem.getWallJumpCD(g));
    }
}
