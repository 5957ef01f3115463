// Stand-in for net.minecraft.world.level.block.SoundType: written from how PriviTra calls it.
package net.minecraft.world.level.block;

/** A block's sound set; the constants are distinct instances named by their SRG field. */
public class SoundType {
    public static final SoundType f_56742_ = new SoundType("f_56742_"); // stone-like (ores, spawners)
    public static final SoundType f_56743_ = new SoundType("f_56743_"); // metal-like (machines)
    public static final SoundType f_154677_ = new SoundType("f_154677_"); // deepslate-like ores

    private final String name;

    /**
     * Holds only a name, no sounds.
     */
    public SoundType(String name) { this.name = name; }

    @Override
    public String toString() { return "SoundType[" + name + "]"; }
}
