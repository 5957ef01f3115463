/*
 * Applies a one-shot area freeze around the player when the item is used, then consumes it and
 * starts a cooldown. On a ServerLevel it plays sounds and particles first. It then scans each
 * column inside a horizontal disc of RADIUS, from eight blocks above the player down to eight
 * below, rewriting fire, lava, water or a surface block. Last, it damages and debuffs living
 * entities in a box around the player. On the client it returns a result without touching the
 * world.
 */
package com.privitra.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * 超凍結（ウルトラフリーズ）アイテム。
 * Shift 不要で右クリック発動、クールダウン10秒。
 *
 * 効果:
 * - 半径30マス以内の炎 → 消火
 * - 半径30マス以内の水 → 凍結
 * - 半径30マス以内の溶岩 → 固化
 * - 地表に雪を積もらせる
 * - 半径30マス以内の生物 → ダメージ + 凍結 + 弱体化効果
 */
public class UltraFreezeItem extends Item {
    /**
     * Used as the disc radius of the block scan and as the horizontal half-width of the entity
     * box. The vertical reach is fixed separately.
     */
    private static final int RADIUS = 30;
    /**
     * Dealt once to each affected entity per use.
     */
    private static final float DAMAGE = 60.0F;

    public UltraFreezeItem(Item.Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Every world change sits inside this branch, so client-side use only produces the return
        // value.
        if (level instanceof ServerLevel serverLevel) {
            BlockPos center = player.m_20183_();

            // 演出用サウンド
            level.m_5594_(null, center, SoundEvents.f_11983_, SoundSource.BLOCKS, 2.0F, 0.3F);
            level.m_5594_(null, center, SoundEvents.f_144204_, SoundSource.BLOCKS, 3.0F, 0.5F);

            // パーティクル（広範囲）
            double cx = center.m_123341_() + 0.5, cy = center.m_123342_() + 1.0, cz = center.m_123343_() + 0.5;
            serverLevel.m_8767_(ParticleTypes.f_123796_, cx, cy, cz, 500, 12, 15, 12, 0.1);
            serverLevel.m_8767_(ParticleTypes.f_175821_, cx, cy + 3, cz, 800, 15, 10, 15, 0.08);
            serverLevel.m_8767_(ParticleTypes.f_123810_, cx, cy + 5, cz, 200, 9, 12, 9, 0.05);

            // 半径30マスを走査し広範囲処理
            BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
            for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    // Keeps a round footprint. dx=30, dz=1 gives 901 > 900 and is skipped, while
                    // dx=21, dz=21 gives 882 and is kept.
                    if (dx * dx + dz * dz > RADIUS * RADIUS) continue;  // 半径外
                    // 上から高さ±8マスまで探索
                    for (int dy = 8; dy >= -8; dy--) {
                        mpos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                        BlockState state = level.m_8055_(mpos);
                        // The block above is read before anything in this column changes at this
                        // level.
                        BlockState above = level.m_8055_(mpos.m_7494_());

                        // Fire has no break, so after it is removed the scan goes on downward and
                        // can still hit water, lava or ground below.
                        if (state.m_60713_(Blocks.f_50083_) || state.m_60713_(Blocks.f_50084_)) {
                            // 炎は消火し、さらに下を探索
                            level.m_7731_(mpos, Blocks.f_50016_.m_49966_(), 3);
                        } else if (state.m_60713_(Blocks.f_49991_)) {
                            // 溶岩 → 固化
                            level.m_7731_(mpos, Blocks.f_50080_.m_49966_(), 3);
                            // Stops the column after the first lava block, leaving any lava below
                            // it untouched.
                            break;
                        } else if (state.m_60713_(Blocks.f_49990_)) {
                            // 水 → 氷
                            level.m_7731_(mpos, Blocks.f_50568_.m_49966_(), 3);
                            // Water likewise ends the column at its topmost block.
                            break;
                        } else if (!state.m_60795_() && above.m_60795_() && state.m_60783_(level, mpos, Direction.UP)) {
                            // 地表を判定 → 雪を上に置く
                            level.m_7731_(mpos.m_7494_(), Blocks.f_50125_.m_49966_(), 3);
                            // There are two separate random draws. The first replacement happens
                            // with chance 0.5, the second with 0.5 × 0.4 = 0.2, and in the
                            // remaining 0.3 the block is left as it was.
                            if (level.f_46441_.m_188501_() < 0.5F) {
                                // 地表を凍らせる
                                level.m_7731_(mpos, Blocks.f_50568_.m_49966_(), 3);
                            } else if (level.f_46441_.m_188501_() < 0.4F) {
                                // 凍結ブロック設置
                                level.m_7731_(mpos, Blocks.f_50354_.m_49966_(), 3);
                            }
                            // Only one surface per column gets snow, so lower matches are ignored.
                            break;
                        }
                    }
                }
            }

            // 範囲内の生物を凍結 + 移動遅延
            AABB area = new AABB(
                    center.m_123341_() - RADIUS, center.m_123342_() - 8, center.m_123343_() - RADIUS,
                    center.m_123341_() + RADIUS + 1, center.m_123342_() + 10, center.m_123343_() + RADIUS + 1);
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area,
                    e -> e != player && !(e instanceof Player p && p.m_7500_()));
            for (LivingEntity entity : entities) {
                entity.m_6469_(level.m_269111_().m_269109_(), DAMAGE);
                // Adds 400 to the entity's current value, so repeated hits accumulate instead of
                // resetting.
                entity.m_146917_(entity.m_146891_() + 400);
                // Durations are in ticks. 1200 ticks is 60 seconds at 20 ticks per second, and
                // amplifier 4 means level 5.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 4));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 2));
            }

            // クールダウン 10秒 + 1個消費（クリエイティブは消費なし）
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
            // 200 ticks is 10 seconds. It is set after the stack shrinks, so it still applies when
            // the last item was used.
            player.m_36335_().m_41524_(this, 200);
        }
        // Returns the held stack with a result chosen from level.m_5776_(), so the two sides can
        // report differently.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Both lines are translation keys, so the wording comes from the language files.
        tooltip.add(Component.m_237115_("tooltip.privitra.ultra_freeze.1"));
        tooltip.add(Component.m_237115_("tooltip.privitra.ultra_freeze.2"));
    }
}
