// Stand-in for net.minecraft.world.item.context.UseOnContext: written from how PriviTra calls it.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// An item used on a block: who, with which hand and stack, on which block.
public class UseOnContext {
    private final Level level;
    @Nullable
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockPos pos;

    /**
     * Minecraft takes a BlockHitResult here, which also holds the face.
     */
    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockPos pos) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
    }

    // getPlayer
    @Nullable
    public Player m_43723_() { return player; }

    // getLevel
    public Level m_43725_() { return level; }

    // getClickedPos
    public BlockPos m_8083_() { return pos; }

    // getItemInHand
    public ItemStack m_43722_() { return stack; }
}
