// Stand-in for net.minecraft.world.level.ItemLike: something that names an Item (blocks and items).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
