/*
 * Carries no data, and on the server it makes the sender do one of three things. With a
 * flamethrower in hand, it refuels it from one battery in the inventory. With a jetpack in hand,
 * it swaps the jetpack into the chest slot. Otherwise, if a jetpack is worn, it opens the jetpack
 * fuel screen. The work is queued with enqueueWork, and the packet is marked handled immediately.
 */
package com.privitra.network;

import com.privitra.item.JetpackItem;
import com.privitra.item.ModItems;
import com.privitra.menu.JetpackFuelMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class ChargeFlamethrowerPacket {

    /**
     * Nothing is written because the packet's arrival alone is the request.
     */
    public static void encode(ChargeFlamethrowerPacket pkt, FriendlyByteBuf buf) {
    }

    public static ChargeFlamethrowerPacket decode(FriendlyByteBuf buf) {
        return new ChargeFlamethrowerPacket();
    }

    public static void handle(ChargeFlamethrowerPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack held = player.m_21205_();

            // Flamethrower -> charge from battery
            if (held.m_150930_(ModItems.FLAMETHROWER.get())) {
                chargeFlamethrower(player, held);
                return;
            }

            // Jetpack in hand -> equip to chest
            if (held.m_150930_(ModItems.JETPACK.get())) {
                // A copy of the held jetpack goes to the chest slot, and whatever was worn before,
                // even an empty stack, goes back into the main hand.
                ItemStack currentChest = player.m_6844_(EquipmentSlot.CHEST);
                player.m_8061_(EquipmentSlot.CHEST, held.m_41777_());
                player.m_21008_(InteractionHand.MAIN_HAND, currentChest);
                player.m_5661_(Component.m_237115_("message.privitra.jetpack.equipped"), true);
                return;
            }

            // No flamethrower/jetpack in hand -> open jetpack fuel GUI if jetpack equipped
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (chest.m_150930_(ModItems.JETPACK.get())) {
                NetworkHooks.openScreen(player, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237115_("gui.privitra.jetpack_fuel");
                    }

                    @Override
                    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                        ContainerData fuelData = new ContainerData() {
                            // Slot 0 reads fuel live from the captured chest stack, and any other
                            // index reports MAX_FUEL. Writes are ignored, so the menu can only
                            // display fuel.
                            @Override public int m_6413_(int i) { return i == 0 ? JetpackItem.getFuel(chest) : JetpackItem.MAX_FUEL; }
                            @Override public void m_8050_(int i, int v) {}
                            @Override public int m_6499_() { return 2; }
                        };
                        return new JetpackFuelMenu(id, inv, fuelData);
                    }
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private static void chargeFlamethrower(ServerPlayer player, ItemStack held) {
        int currentFuel = held.m_41784_().m_128451_("Fuel");
        // A tank already at 1200 or more consumes no battery.
        if (currentFuel >= 1200) return;

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.LITHIUM_ION_BATTERY.get())) {
                // For example, a battery charge of 50 gives 1200 * 50 / 100 = 600 fuel. The total
                // is capped at 1200, so a nearly full tank still uses up the whole battery.
                int batteryCharge = stack.m_41776_() - stack.m_41773_();
                if (batteryCharge > 0) {
                    int fuelToAdd = (int)(1200f * batteryCharge / 100f);
                    held.m_41784_().m_128405_("Fuel", Math.min(currentFuel + fuelToAdd, 1200));
                    // Only the first battery with positive charge is used, and it is replaced in
                    // the same slot by an empty battery.
                    player.m_150109_().m_6836_(i, new ItemStack(ModItems.EMPTY_BATTERY.get()));
                    return;
                }
            }
        }
    }
}
