// Stand-in for net.minecraft.world.item.CreativeModeTab: written from how PriviTra calls it.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static enum TabVisibility {
    }
}
