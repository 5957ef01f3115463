// Stand-in for net.minecraft.world.item.TooltipFlag: written from how PriviTra calls it.
package net.minecraft.world.item;

// Whether tooltips show advanced details (F3+H).
public interface TooltipFlag {
}
