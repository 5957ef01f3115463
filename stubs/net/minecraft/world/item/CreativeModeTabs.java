// Stand-in for net.minecraft.world.item.CreativeModeTabs: written from how PriviTra calls it.
package net.minecraft.world.item;

public class CreativeModeTabs {
}
