// Stand-in for net.minecraft.client.player.Input: written from how PriviTra calls it.
package net.minecraft.client.player;

/** The local player's movement keys; tests and the host set them. */
public class Input {
    /** jumping: the jump key is held. */
    public boolean f_108572_;
}
