// Stand-in for net.minecraft.world.Container: written from how PriviTra calls it.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

// A fixed number of item slots.
public interface Container {
    // getContainerSize
    int m_6643_();

    // isEmpty
    boolean m_7983_();

    // getItem
    ItemStack m_8020_(int slot);

    // removeItem: takes up to amount from a slot.
    ItemStack m_7407_(int slot, int amount);

    // removeItemNoUpdate: empties a slot, returning what it held.
    ItemStack m_8016_(int slot);

    // setItem
    void m_6836_(int slot, ItemStack stack);

    // setChanged
    void m_6596_();

    // stillValid: the player may still use it.
    boolean m_6542_(Player player);

    // clearContent
    void m_6211_();

    // canPlaceItem
    default boolean m_7013_(int slot, ItemStack stack) {
        return true;
    }

    // getMaxStackSize
    default int m_6893_() {
        return 64;
    }

    // stillValidBlockEntity: the block entity is still in its level at its position and the player
    // is within 8 blocks of the block's centre.
    static boolean m_272074_(BlockEntity be, Player player) {
        Level level = be.m_58904_();
        // This stub gives true for a block entity with no level; the real check gives false.
        if (level == null) return true; // not placed in a world: nothing to go out of range of
        BlockPos pos = be.m_58899_();
        if (level.m_7702_(pos) != be) return false;
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
