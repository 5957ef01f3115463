// Stand-in for net.minecraft.world.item.BucketItem: written from how PriviTra calls it.
package net.minecraft.world.item;

public class BucketItem {
}
