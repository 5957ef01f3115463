// Stand-in for net.minecraft.world.item.BlockItem: written from how PriviTra calls it.
package net.minecraft.world.item;

public class BlockItem {
}
