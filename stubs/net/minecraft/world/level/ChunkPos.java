// Stand-in for net.minecraft.world.level.ChunkPos: a chunk's x/z coordinates.
package net.minecraft.world.level;

public class ChunkPos {
    /** chunk x */
    public final int f_45578_;
    /** chunk z */
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    /** minBlockX */
    public int m_45604_() { return f_45578_ << 4; }

    /** minBlockZ */
    public int m_45605_() { return f_45579_ << 4; }

    public static long asLong(int x, int z) {
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos p && p.f_45578_ == f_45578_ && p.f_45579_ == f_45579_;
    }

    /**
     * Hashes as 31*x+z, not the game's own mixing of the two coordinates.
     */
    @Override
    public int hashCode() { return 31 * f_45578_ + f_45579_; }

    @Override
    public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
