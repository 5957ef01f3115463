// Stand-in for net.minecraft.sounds.SoundEvents: written from how PriviTra calls it.
package net.minecraft.sounds;

public class SoundEvents {
}
