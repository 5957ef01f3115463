// Stand-in for net.minecraft.sounds.SoundSource: written from how PriviTra calls it.
package net.minecraft.sounds;

/** The sound category a sound plays in. */
public enum SoundSource {
    BLOCKS,
    PLAYERS
}
