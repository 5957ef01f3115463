/*
 * Implements a held item that consumes a "Fuel" count stored on the stack while it is in use.
 * Starting use is refused, with a message, when fuel is not positive. Each call of m_5929_ spends
 * one unit of fuel. On a ServerLevel that call also emits four particle groups along the look
 * vector, plays two sounds at fixed tick intervals, and samples 12 points ahead to damage living
 * entities and place blocks. The bar width, bar colour and tooltip all scale the fuel against 1200
 * units, which is 60 seconds at 20 units a second.
 */
package com.privitra.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FlamethrowerItem extends Item {

    public FlamethrowerItem(Properties props) {
        super(props);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // m_5929_ receives the remaining ticks, and this total minus that value gives ticksUsed
        // below, which counts up from 0 as use continues.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        int fuel = stack.m_41784_().m_128451_("Fuel");
        // A stack whose Fuel is zero or negative never begins use, so m_5929_ only sees stacks
        // that started with fuel.
        if (fuel <= 0) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237115_("message.privitra.flamethrower.no_fuel"), true);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        // Use starts only on this path, after the fuel check has passed.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
        if (!(entity instanceof Player player)) return;

        int fuel = stack.m_41784_().m_128451_("Fuel");
        // Ends use once fuel is gone. With Fuel at 1, one call spends it down to 0, and the next
        // call takes this branch and returns before any effects.
        if (fuel <= 0) {
            player.m_5810_();
            return;
        }

        if (!level.f_46443_) {
            // The decrement happens only when level.f_46443_ is false, the same condition that
            // guards the no-fuel message.
            stack.m_41784_().m_128405_("Fuel", fuel - 1);
        }

        if (level instanceof ServerLevel serverLevel) {
            Vec3 look = player.m_20154_();
            Vec3 eyePos = player.m_146892_();

            // Main flame stream, widening with distance
            for (int i = 0; i < 20; i++) {
                // The 20 points run from 0.8 to 0.8 + 19 × 0.6 = 12.2 blocks ahead. At the far end
                // the spread is 2.44, so the random offset (r − 0.5) × spread moves each axis by
                // up to ±1.22.
                double dist = 0.8 + i * 0.6;
                double spread = 0.2 * dist;
                double px = eyePos.f_82479_ + look.f_82479_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;
                // The extra −0.2 drops the stream slightly below eye level. The third particle
                // group below leaves this offset out.
                double py = eyePos.f_82480_ + look.f_82480_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread - 0.2;
                double pz = eyePos.f_82481_ + look.f_82481_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;

                serverLevel.m_8767_(ParticleTypes.f_123744_,
                        px, py, pz, 2,
                        look.f_82479_ * 0.3, look.f_82480_ * 0.3, look.f_82481_ * 0.3, 0.08);
            }

            // Secondary particles scattered along the stream
            for (int i = 0; i < 10; i++) {
                // Distance is random between 1 and 9 blocks, with a wider spread factor of 0.3
                // instead of 0.2.
                double dist = 1.0 + level.f_46441_.m_188500_() * 8.0;
                double spread = 0.3 * dist;
                double px = eyePos.f_82479_ + look.f_82479_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;
                double py = eyePos.f_82480_ + look.f_82480_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread - 0.2;
                double pz = eyePos.f_82481_ + look.f_82481_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;
                serverLevel.m_8767_(ParticleTypes.f_175834_,
                        px, py, pz, 1,
                        look.f_82479_ * 0.15, look.f_82480_ * 0.15, look.f_82481_ * 0.15, 0.04);
            }

            // Rising clouds further out
            for (int i = 0; i < 5; i++) {
                // These sit 4 to 12 blocks ahead, and their spread reaches up to ±2.4 per axis at
                // 12 blocks. Their motion arguments are (0, 0.05, 0) rather than along the look
                // vector.
                double dist = 4.0 + level.f_46441_.m_188500_() * 8.0;
                double spread = 0.4 * dist;
                double px = eyePos.f_82479_ + look.f_82479_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;
                double py = eyePos.f_82480_ + look.f_82480_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;
                double pz = eyePos.f_82481_ + look.f_82481_ * dist + (level.f_46441_.m_188500_() - 0.5) * spread;
                serverLevel.m_8767_(ParticleTypes.f_123762_,
                        px, py, pz, 1,
                        0, 0.05, 0, 0.02);
            }

            // A few stationary particles along the stream
            for (int i = 0; i < 3; i++) {
                // Here the jitter is a fixed ±0.25 on x and z only, at 2 to 8 blocks, with all
                // motion arguments set to zero.
                double dist = 2.0 + level.f_46441_.m_188500_() * 6.0;
                double px = eyePos.f_82479_ + look.f_82479_ * dist + (level.f_46441_.m_188500_() - 0.5) * 0.5;
                double py = eyePos.f_82480_ + look.f_82480_ * dist - 0.2;
                double pz = eyePos.f_82481_ + look.f_82481_ * dist + (level.f_46441_.m_188500_() - 0.5) * 0.5;
                serverLevel.m_8767_(ParticleTypes.f_123756_,
                        px, py, pz, 1, 0, 0, 0, 0);
            }

            // Vanilla sounds, played every few ticks of use
            int ticksUsed = this.m_8105_(stack) - remainingTicks;
            // The first sound plays on every even ticksUsed and the second on multiples of 8, so
            // at ticks 0, 8, 16 and so on both play together.
            if (ticksUsed % 2 == 0) {
                level.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11936_, SoundSource.PLAYERS, 1.5f, 0.5f);
            }
            if (ticksUsed % 8 == 0) {
                level.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11784_, SoundSource.PLAYERS, 0.8f, 0.7f);
            }

            // Step along the look direction: ignite entities and place fire
            Set<LivingEntity> burned = new HashSet<>();
            // The look vector is taken as a unit vector, so each step moves the check point one
            // block further out.
            for (int step = 1; step <= 12; step++) {
                // Checks at 1 to 12 blocks along the unit look vector, roughly matching the
                // particle reach; each box is 2 blocks wide, so adjacent boxes overlap, and an
                // entity found in several of them is hit once.
                Vec3 checkPos = eyePos.m_82549_(look.m_82490_(step));
                AABB hitBox = new AABB(
                        checkPos.f_82479_ - 1, checkPos.f_82480_ - 1, checkPos.f_82481_ - 1,
                        checkPos.f_82479_ + 1, checkPos.f_82480_ + 1, checkPos.f_82481_ + 1
                );

                // The filter leaves out the user, so the player's own box, even near the first
                // step, never hits them.
                List<LivingEntity> targets = level.m_6443_(LivingEntity.class, hitBox, e -> e != player);
                for (LivingEntity target : targets) {
                    // add returns false for an entity already in the set, so each target is set
                    // alight and damaged once per call, even when it lies in several boxes.
                    if (!burned.add(target)) continue;
                    target.m_20254_(8);
                    // Clearing the invulnerability timer lets the 2 damage land every tick.
                    target.f_19802_ = 0;
                    // Damage is 2.0 per target per call, using the source from
                    // level.m_269111_().m_269549_().
                    target.m_6469_(level.m_269111_().m_269549_(), 2.0f);
                }

                BlockPos firePos = BlockPos.m_274446_(checkPos);
                BlockState state = level.m_8055_(firePos);
                // A block is placed only where the checked position passes m_60795_ and the
                // position below does not. Positions inside solid blocks or over open space are
                // skipped.
                if (state.m_60795_()) {
                    BlockState below = level.m_8055_(firePos.m_7495_());
                    if (!below.m_60795_()) {
                        // Flag 3 is passed to m_7731_ along with the block state.
                        level.m_7731_(firePos, Blocks.f_50083_.m_49966_(), 3);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar is shown only while the stack holds fuel.
        return stack.m_41784_().m_128451_("Fuel") > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        int fuel = stack.m_41784_().m_128451_("Fuel");
        // The width is measured against 1200 on a 13-step bar. For example, Fuel 600 gives
        // round(6.5) = 7.
        return Math.round(13.0f * fuel / 1200.0f);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        float ratio = stack.m_41784_().m_128451_("Fuel") / 1200.0f;
        int r = 255;
        int g = (int)(200.0f * ratio);
        int b = 0;
        // Red stays at 255 while green scales from 0 to 200 with fuel. For example, Fuel 600 gives
        // a ratio of 0.5, green 100 and the colour 0xFF6400.
        return (r << 16) | (g << 8) | b;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        int fuel = stack.m_41784_().m_128451_("Fuel");
        // The division by 20 turns units into seconds. For example, 1200 units shows as 60.0s,
        // which matches the fixed maximum in the text.
        float seconds = fuel / 20.0f;
        tooltip.add(Component.m_237113_(String.format("§6Fuel: %.1fs / 60.0s", seconds)));
        tooltip.add(Component.m_237113_("§7[Y] to charge with battery"));
    }
}
