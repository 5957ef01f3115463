// Stand-in for net.minecraft.nbt.Tag: written from how PriviTra calls it.
package net.minecraft.nbt;

/** What CompoundTag.m_128365_ (put) and ListTag.add take: a compound or a list. */
public interface Tag {
    /** copy: a deep copy */
    Tag m_6426_();
}
