/*
 * A liquid block for oil that handles one use action: holding a Items.f_42446_ stack, the player
 * scoops the block out into an OIL_BUCKET. Any other held item passes through untouched.
 */
package com.privitra.block;

import com.privitra.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.BlockHitResult;

public class OilBlock extends LiquidBlock {
    public OilBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties props) {
        super(fluid, props);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // Reads only the stack in the hand that triggered the use, not both hands.
        ItemStack held = player.m_21120_(hand);
        if (held.m_150930_(Items.f_42446_)) { // bucket
            if (!level.f_46443_) {
                // Remove oil block
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // replace with air
                // Play sound
                level.m_5594_(null, pos, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0f, 0.8f);
                // Consume bucket and give oil bucket
                if (!player.m_7500_()) {
                    // Skipped when m_7500_ is true, so that case keeps its bucket and still
                    // receives an oil bucket.
                    held.m_41774_(1);
                }
                // A fresh single oil bucket stack is created on each use, separate from the held
                // stack.
                ItemStack oilBucket = new ItemStack(ModItems.OIL_BUCKET.get());
                // If m_36054_ reports it could not store the stack, the same stack goes to
                // m_36176_ instead, so the oil bucket is handed over either way.
                if (!player.m_150109_().m_36054_(oilBucket)) {
                    player.m_36176_(oilBucket, false);
                }
            }
            // The result depends on f_46443_ alone. Both values of the flag report the use as
            // handled, but only the false case changed the world above.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }
}
