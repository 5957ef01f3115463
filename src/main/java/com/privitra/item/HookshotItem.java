package com.privitra.item;

import com.privitra.entity.HookEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Hookshot: use fires a hook from the eye along the look direction; the hook pulls the player to
 * the block it hits.
 */
public class HookshotItem extends Item {

    public HookshotItem(Item.Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server spawns the hook; the client just swings the hand.
        if (!level.f_46443_) {
            // Each use spawns another hook; earlier hooks keep pulling until they go.
            level.m_7967_(new HookEntity(level, player));
        }
        // The stack comes back unchanged: firing uses up no item and no durability.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
