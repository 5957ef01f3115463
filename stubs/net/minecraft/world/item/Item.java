// Stand-in for net.minecraft.world.item.Item: written from how PriviTra calls it.
package net.minecraft.world.item;

public class Item {
    public static class Properties {
    }
}
