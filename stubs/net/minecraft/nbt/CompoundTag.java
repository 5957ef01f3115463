// Stand-in for net.minecraft.nbt.CompoundTag: written from how PriviTra calls it.
package net.minecraft.nbt;

public class CompoundTag {
}
