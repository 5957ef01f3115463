// Stand-in for net.minecraft.world.item.context.UseOnContext: written from how PriviTra calls it.
package net.minecraft.world.item.context;

public class UseOnContext {
}
