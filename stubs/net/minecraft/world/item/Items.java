// Stand-in for net.minecraft.world.item.Items: written from how PriviTra calls it.
package net.minecraft.world.item;

public class Items {
}
