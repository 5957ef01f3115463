// Stand-in for net.minecraft.world.item.UseAnim: written from how PriviTra calls it.
package net.minecraft.world.item;

public enum UseAnim {
}
