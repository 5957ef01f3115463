// Stand-in for net.minecraft.nbt.ListTag: written from how PriviTra calls it.
package net.minecraft.nbt;

public class ListTag {
}
