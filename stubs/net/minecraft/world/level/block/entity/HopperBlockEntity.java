// Stand-in for net.minecraft.world.level.block.entity.HopperBlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A 5-slot container; its static m_59326_ moves a stack into any container. */
public class HopperBlockEntity extends RandomizableContainerBlockEntity {
    public HopperBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.HOPPER, pos, state, 5);
    }

    /**
     * addItem(from, to, stack, side): puts as much of stack into to as fits (first merging into
     * stacks of the same item and tag, then into empty slots the container accepts via m_7013_),
     * and returns what did not fit (ItemStack.f_41583_ when all of it went in). stack itself is used
     * up by the move.
     */
    public static ItemStack m_59326_(Container from, Container to, ItemStack stack, Direction side) {
        // Unlike Minecraft, side is ignored (no per-face slots) and merging precedes empty slots;
        // Minecraft fills slots in one ordered pass.
        if (stack.m_41619_()) return ItemStack.f_41583_;
        int size = to.m_6643_();
        boolean changed = false;
        for (int i = 0; i < size && !stack.m_41619_(); i++) {
            ItemStack cur = to.m_8020_(i);
            if (cur.m_41619_() || !sameItemSameTags(cur, stack) || !to.m_7013_(i, stack)) continue;
            int room = Math.min(cur.m_41741_(), stack.m_41741_()) - cur.m_41613_();
            if (room <= 0) continue;
            int moved = Math.min(room, stack.m_41613_());
            cur.m_41769_(moved);
            stack.m_41774_(moved);
            changed = true;
        }
        for (int i = 0; i < size && !stack.m_41619_(); i++) {
            if (!to.m_8020_(i).m_41619_() || !to.m_7013_(i, stack)) continue;
            int moved = Math.min(stack.m_41613_(), stack.m_41741_());
            to.m_6836_(i, stack.m_41620_(moved));
            changed = true;
        }
        if (changed) to.m_6596_();
        return stack.m_41619_() ? ItemStack.f_41583_ : stack;
    }

    /** Same item and same tag: compares single-item copies of both stacks as saved tags. */
    private static boolean sameItemSameTags(ItemStack a, ItemStack b) {
        if (a.m_41720_() != b.m_41720_()) return false;
        ItemStack ca = a.m_41777_();
        ca.m_41774_(ca.m_41613_() - 1);
        ItemStack cb = b.m_41777_();
        cb.m_41774_(cb.m_41613_() - 1);
        CompoundTag ta = ca.m_41739_(new CompoundTag());
        CompoundTag tb = cb.m_41739_(new CompoundTag());
        return ta.equals(tb) || ta.toString().equals(tb.toString());
    }
}
