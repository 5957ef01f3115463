// Stand-in for net.minecraft.world.item.BlockItem: written from how PriviTra calls it.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

// The item form of a block; its name is the block's ("block.<ns>.<path>").
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties props) {
        super(props);
        this.block = block;
        Block.BY_ITEM.put(block, this);
    }

    @Override
    public String getDescriptionId() {
        // The game names it by its block.
        ResourceLocation id = getRegistryId();
        return id == null ? "block.unregistered" : "block." + id.toString().replace(':', '.');
    }
}
