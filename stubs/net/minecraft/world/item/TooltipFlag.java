// Stand-in for net.minecraft.world.item.TooltipFlag: written from how PriviTra calls it.
package net.minecraft.world.item;

public class TooltipFlag {
}
