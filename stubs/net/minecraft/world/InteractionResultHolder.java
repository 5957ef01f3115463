// Stand-in for net.minecraft.world.InteractionResultHolder: written from how PriviTra calls it.
package net.minecraft.world;

public class InteractionResultHolder {
}
