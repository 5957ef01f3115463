// Stand-in for net.minecraft.sounds.SoundSource: written from how PriviTra calls it.
package net.minecraft.sounds;

public enum SoundSource {
}
