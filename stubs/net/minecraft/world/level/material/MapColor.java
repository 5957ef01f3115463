// Stand-in for net.minecraft.world.level.material.MapColor: written from how PriviTra calls it.
package net.minecraft.world.level.material;

/** A map colour; the constants are distinct instances named by their SRG field. */
public class MapColor {
    public static final MapColor f_283947_ = new MapColor("f_283947_"); // stone-like
    public static final MapColor f_283927_ = new MapColor("f_283927_"); // oil
    public static final MapColor f_283832_ = new MapColor("f_283832_"); // gasoline
    public static final MapColor f_283906_ = new MapColor("f_283906_"); // machines
    public static final MapColor f_283875_ = new MapColor("f_283875_"); // deepslate-like

    private final String name;

    public MapColor(String name) { this.name = name; }

    @Override
    public String toString() { return "MapColor[" + name + "]"; }
}
