/*
 * Sets up the client side of the mod. At mod-bus setup it binds menu types to their screens, sets
 * fluid render layers, and registers the charge key, entity renderers and two HUD overlays. On
 * each client tick it turns key and jump input into packets for the server. The tick handler keeps
 * one piece of state, the previous jump state. This lets a wall jump fire only on the press edge,
 * while the jetpack packet goes out on every tick the chest slot holds the jetpack.
 */
package com.privitra.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.privitra.entity.ModEntities;
import com.privitra.fluid.ModFluids;
import com.privitra.item.GliderItem;
import com.privitra.item.ModItems;
import com.privitra.menu.ModMenus;
import com.privitra.network.ChargeFlamethrowerPacket;
import com.privitra.network.GliderWallJumpPacket;
import com.privitra.network.JetpackJumpPacket;
import com.privitra.network.ModNetwork;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {

    /**
     * Key code 89 is only the default binding. The translation key and category string are what
     * the controls menu lists, and players can rebind the key there.
     */
    public static final KeyMapping CHARGE_KEY = new KeyMapping(
        "key.privitra.charge",
        InputConstants.Type.KEYSYM,
        89,
        "key.categories.privitra"
    );

    @Mod.EventBusSubscriber(modid = "privitra", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Work is deferred with enqueueWork because the setup event can run off the main
            // thread, and screen and render layer registration are meant to run on it.
            event.enqueueWork(() -> {
                MenuScreens.m_96206_(ModMenus.FREEZER.get(), FreezerScreen::new);
                MenuScreens.m_96206_(ModMenus.ELECTRIC_FURNACE.get(), ElectricFurnaceScreen::new);
                MenuScreens.m_96206_(ModMenus.WEAPON_WORKBENCH.get(), WeaponWorkbenchScreen::new);
                MenuScreens.m_96206_(ModMenus.JETPACK_FUEL.get(), JetpackFuelScreen::new);

                // 液体渲染 - 使用半透明渲染层
                ItemBlockRenderTypes.setRenderLayer(ModFluids.OIL_SOURCE.get(), RenderType.m_110466_());
                // The source and flowing variant of each fluid need the same layer. Setting only
                // the source would leave flowing blocks on the default layer.
                ItemBlockRenderTypes.setRenderLayer(ModFluids.OIL_FLOWING.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(ModFluids.GASOLINE_SOURCE.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(ModFluids.GASOLINE_FLOWING.get(), RenderType.m_110466_());
            });
        }

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            event.register(CHARGE_KEY);
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.GUERRILLA_SOLDIER.get(), GuerrillaSoldierRenderer::new);
            event.registerEntityRenderer(ModEntities.HOOK.get(), HookEntityRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
            // Both overlays are drawn above all vanilla overlays, ignore the gui argument and
            // decide for themselves whether to draw anything.
            event.registerAboveAll("flamethrower_hud", (gui, graphics, partialTick, screenWidth, screenHeight) -> {
                FlamethrowerHUD.render(graphics, partialTick, screenWidth, screenHeight);
            });
            event.registerAboveAll("jetpack_hud", (gui, graphics, partialTick, screenWidth, screenHeight) -> {
                JetpackHUD.render(graphics, partialTick, screenWidth, screenHeight);
            });
        }
    }

    @Mod.EventBusSubscriber(modid = "privitra", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeEvents {

        private static boolean prevJumpDown = false;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so each client tick sends at most one packet of each
            // kind.
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            // When f_91074_ is null nothing is sent, and prevJumpDown keeps its last value until a
            // player exists again.
            if (mc.f_91074_ == null) return;

            // Y键：蓄力
            if (CHARGE_KEY.m_90859_()) {
                // One packet is sent for each tick where m_90859_ on CHARGE_KEY returns true. What
                // charging does is decided by the packet's receiver.
                ModNetwork.CHANNEL.sendToServer(new ChargeFlamethrowerPacket());
            }

            // 空格键：喷气背包持续喷射
            if (mc.f_91074_.m_6844_(EquipmentSlot.CHEST)
                    .m_150930_(ModItems.JETPACK.get())) {
                boolean jumping = mc.f_91074_.f_108618_.f_108572_;
                // The packet is sent on every tick the jetpack is worn, carrying false as well as
                // true. This way the receiver learns when the jump key is released, not only when
                // it is held.
                ModNetwork.CHANNEL.sendToServer(new JetpackJumpPacket(jumping));
            }

            // 空格键：滑翔翼墙跳（按下触发）
            boolean jumpDown = mc.f_91074_.f_108618_.f_108572_;
            boolean justPressed = jumpDown && !prevJumpDown;
            // prevJumpDown is updated on every tick with a player, whether or not a glider is
            // held. Holding space for three ticks gives justPressed true, false, false, so one
            // press yields at most one wall jump packet.
            prevJumpDown = jumpDown;
            // Requires a horizontal collision, no cooldown left and enough stamina on the
            // main-hand item; the server checks the same canWallJump again.
            if (justPressed && GliderItem.canWallJump(mc.f_91074_)) {
                ModNetwork.CHANNEL.sendToServer(new GliderWallJumpPacket());
            }
        }
    }
}
