/*
 * When a server player's death drops are collected, moves each dropped stack into the container
 * registered through LostItemWarpDevice and leaves only what does not fit on the ground. It
 * resolves the registered dimension and position, loads that chunk, inserts a copy of each stack
 * with HopperBlockEntity's insertion helper, and then reports the moved and leftover counts in
 * chat. If the registered block no longer holds a container, the registration is cleared and the
 * drops are left as they are.
 */
package com.privitra.event;

import com.privitra.item.LostItemWarpDevice;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 【ロスト装置】ワープシステム
 *
 * プレイヤーが死亡した際、ドロップアイテムを登録チェストへ転送します。
 * 入りきらなかったアイテムは通常通りドロップします。
 */
@Mod.EventBusSubscriber(modid = "privitra")
public class LostItemWarpHandler {

    @SubscribeEvent
    public static void onPlayerDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        // Returning here, before the container lookup, means an empty drop list can never clear
        // the registration.
        if (event.getDrops().isEmpty()) return;

        // 登録チェストをチェック
        LostItemWarpDevice.ChestRef ref = LostItemWarpDevice.getRegisteredChest(player);
        if (ref == null) return; // デバイス未設定 → デフォルトのドロップ動作に任せる

        MinecraftServer server = serverPlayer.m_20194_();
        if (server == null) return;

        ServerLevel chestLevel = server.m_129880_(ref.dimension());
        if (chestLevel == null) {
            player.m_213846_(Component.m_237113_(
                    "§c[ワープ装置] 登録ディメンションが見つからず、転送失敗"));
            return;
        }

        // チェストのあるチャンクをロード
        BlockPos chestPos = ref.pos();
        // Done before the block-entity lookup so the lookup sees a loaded chunk, even when the
        // chest is in another dimension from the death.
        chestLevel.m_46865_(chestPos);

        BlockEntity be = chestLevel.m_7702_(chestPos);
        if (!(be instanceof Container container)) {
            player.m_213846_(Component.m_237113_(
                    "§c[ワープ装置] 登録チェストが見つからず、ドロップは通常通り"));
            // A missing container is treated as permanent, so later deaths skip the warp until a
            // new chest is registered.
            LostItemWarpDevice.clearRegisteredChest(player);
            return;
        }

        // 全ドロップアイテムをチェストへ転送
        int transferred = 0;
        int failed = 0;

        Iterator<ItemEntity> it = event.getDrops().iterator();
        while (it.hasNext()) {
            ItemEntity drop = it.next();
            ItemStack stack = drop.m_32055_();
            // Empty stacks are removed from the drop list outright rather than counted.
            if (stack.m_41619_()) { it.remove(); continue; }

            int original = stack.m_41613_();
            // Insertion works on a copy, and the returned stack holds whatever did not fit.
            ItemStack remaining = HopperBlockEntity.m_59326_(null, container, stack.m_41777_(), null);

            if (remaining.m_41619_()) {
                // 完全に入った
                transferred += original;
                it.remove(); // ドロップ自体を消す
            } else {
                // 一部または全部が入らなかった → 残りをドロップに残す
                int inserted = original - remaining.m_41613_();
                transferred += inserted;
                failed += remaining.m_41613_();
                drop.m_32045_(remaining);
                // ドロップは残す（it.remove()しない）
            }
        }

        if (transferred > 0) {
            player.m_213846_(Component.m_237113_(
                    "§a[ワープ装置] " + transferred + " 個のアイテムを保管庫に転送した"));
        }
        if (failed > 0) {
            player.m_213846_(Component.m_237113_(
                    "§e[ワープ装置] 保管庫が満杯のため " + failed + " 個はドロップ"));
        }
    }
}
