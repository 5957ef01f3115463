// Stand-in for net.minecraft.world.item.ArmorItem: written from how PriviTra calls it.
package net.minecraft.world.item;

public class ArmorItem {
    public static enum Type {
    }
}
