// Stand-in for net.minecraft.world.level.block.entity.LecternBlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Holds the book lying on a lectern. */
public class LecternBlockEntity extends BlockEntity {
    private ItemStack book = ItemStack.f_41583_;

    public LecternBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.LECTERN, pos, state);
    }

    /** setBook. */
    public void m_59536_(ItemStack book) {
        this.book = book == null ? ItemStack.f_41583_ : book;
        m_6596_();
    }

    /** getBook. */
    public ItemStack m_59566_() {
        return book;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Saves only the book, unlike Minecraft, which also saves the open page.
        if (!book.m_41619_()) tag.m_128365_("Book", book.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        book = tag.m_128441_("Book") ? ItemStack.m_41712_(tag.m_128469_("Book")) : ItemStack.f_41583_;
    }
}
