// Stand-in for net.minecraft.sounds.SoundEvent: written from how PriviTra calls it.
package net.minecraft.sounds;

public class SoundEvent {
}
