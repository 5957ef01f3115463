// Stand-in for net.minecraft.world.InteractionHand: written from how PriviTra calls it.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
