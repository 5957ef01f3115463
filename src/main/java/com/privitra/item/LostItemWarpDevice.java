/*
 * Registers a box-like container as the player's lost-item chest when the item is used on it, and
 * offers static helpers to read the registration back or delete it. Registration writes X/Y/Z and
 * the dimension id into a compound under NBT_KEY, inside the "PlayerPersisted" compound of the
 * player's persistent data. getRegisteredChest and clearRegisteredChest work on that same entry.
 * Each player holds one entry, and registering again replaces it. Only the side where
 * level.f_46443_ is false writes data, consumes the item or sends messages.
 */
package com.privitra.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * ロストアイテムワープ装置。箱の形のコンテナ（チェスト/バレル/シュルカー）
 * に向けてShift + 右クリックすると、そのチェストが登録される。
 *
 * 登録済みチェストはPlayerPersisted NBTに座標+ディメンションで保存される。
 *
 * 機能要件:
 * - 箱の形のコンテナにのみ適用可能（Containerインターフェースを実装したブロックエンティティ）
 * - 解除不要（再登録で上書き）
 * - 1個消費
 */
public class LostItemWarpDevice extends Item {
    /**
     * Key of the single chest entry inside "PlayerPersisted". It is public so other code can refer
     * to the same key.
     */
    public static final String NBT_KEY = "PrivitraLostItemChest";
    /**
     * Field names inside the chest compound. getRegisteredChest must read exactly these names.
     */
    private static final String K_X = "X", K_Y = "Y", K_Z = "Z", K_DIM = "Dim";

    public LostItemWarpDevice(Item.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // A context can carry no player, and then there is nobody to store the entry on.
        if (player == null) return InteractionResult.PASS;
        // Shift + 右クリックのみ登録（誤登録防止）
        if (!player.m_6144_()) return InteractionResult.PASS;

        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockEntity be = level.m_7702_(pos);
        // A null block entity also fails this test, so empty blocks get FAIL as well.
        if (!(be instanceof Container)) {
            // コンテナ以外は警告
            if (!level.f_46443_) {
                player.m_213846_(Component.m_237113_("§c[ワープ装置] そのブロックには登録できない (チェスト/バレル等)"));
            }
            return InteractionResult.FAIL;
        }

        if (!level.f_46443_) {
            // The same fetch, modify and put-back sequence is used in clearRegisteredChest.
            CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
            CompoundTag chestTag = new CompoundTag();
            chestTag.m_128405_(K_X, pos.m_123341_());
            chestTag.m_128405_(K_Y, pos.m_123342_());
            chestTag.m_128405_(K_Z, pos.m_123343_());
            // The dimension is stored as the text of its location, so getRegisteredChest can
            // rebuild the ResourceKey from it.
            chestTag.m_128359_(K_DIM, level.m_46472_().m_135782_().toString());
            // Putting under a fixed key replaces any earlier chest, which is why no removal step
            // is needed before registering.
            persisted.m_128365_(NBT_KEY, chestTag);
            // Writing the compound back under "PlayerPersisted" makes the stored entry the updated
            // one, whichever instance the fetch returned.
            player.getPersistentData().m_128365_("PlayerPersisted", persisted);

            // 1個消費
            context.m_43722_().m_41774_(1);
            level.m_5594_(null, pos, SoundEvents.f_11857_,
                    SoundSource.PLAYERS, 0.6F, 1.4F);
            player.m_213846_(Component.m_237113_("§a[ワープ装置] 登録完了: §e"
                    + pos.m_123344_() + " §7(" + level.m_46472_().m_135782_() + ")"));
            player.m_213846_(Component.m_237113_("§7死亡時、ドロップアイテムがこのチェストに転送される"));
        }
        // Both sides return SUCCESS, although only one side did the work.
        return InteractionResult.SUCCESS;
    }

    /** 登録済みチェストを取得 */
    @Nullable
    public static ChestRef getRegisteredChest(Player player) {
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        // A player who never registered a chest gets null here.
        if (!persisted.m_128441_(NBT_KEY)) return null;
        CompoundTag t = persisted.m_128469_(NBT_KEY);
        BlockPos pos = new BlockPos(t.m_128451_(K_X), t.m_128451_(K_Y), t.m_128451_(K_Z));
        // A dimension string that fails to parse gives null, and the next check turns that into a
        // null result rather than a bad key.
        ResourceLocation dim = ResourceLocation.m_135820_(t.m_128461_(K_DIM));
        if (dim == null) return null;
        ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, dim);
        return new ChestRef(pos, dimKey);
    }

    /** 登録解除 */
    public static void clearRegisteredChest(Player player) {
        // Removing a key that is not present leaves the compound unchanged, so calling this twice
        // is harmless.
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        persisted.m_128473_(NBT_KEY);
        player.getPersistentData().m_128365_("PlayerPersisted", persisted);
    }

    /**
     * Immutable pair of position and dimension key, built only by getRegisteredChest.
     */
    public record ChestRef(BlockPos pos, ResourceKey<Level> dimension) {}

    /**
     * Adds the same four fixed lines whatever the stack, level or flag.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§6§lロストアイテムワープ装置"));
        tooltip.add(Component.m_237113_("§7スニーク + 右クリック でチェスト等を登録"));
        tooltip.add(Component.m_237113_("§7死亡時、ドロップが登録チェストに転送される"));
        tooltip.add(Component.m_237113_("§8使用すると装置は消費される"));
    }
}
