// Stand-in for net.minecraft.world.InteractionResult: written from how PriviTra calls it.
package net.minecraft.world;

public enum InteractionResult {
}
