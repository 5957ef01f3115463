// Stand-in for net.minecraft.world.level.dimension.DimensionType: a dimension's flags and build range.
package net.minecraft.world.level.dimension;

/**
 * Four boolean properties read by BuiltinDimensionTypesMixin through the accessor methods
 * f_223549_, f_63858_, f_63862_ and f_63856_ (the vanilla overworld has the first three true and
 * the fourth false), and the build range through minY() / height(), which that mixin injects into.
 */
public class DimensionType {
    private final boolean f_223549_;
    private final boolean f_63858_;
    private final boolean f_63862_;
    private final boolean f_63856_;
    private final int minY;
    private final int height;

    public DimensionType(boolean f_223549_, boolean f_63858_, boolean f_63862_, boolean f_63856_,
                         int minY, int height) {
        this.f_223549_ = f_223549_;
        this.f_63858_ = f_63858_;
        this.f_63862_ = f_63862_;
        this.f_63856_ = f_63856_;
        // Takes any minY and height; Minecraft's constructor throws unless both are multiples of
        // 16.
        this.minY = minY;
        this.height = height;
    }

    /** The overworld's type: flags true, true, true, false; blocks from y=-64, 384 high. */
    public static DimensionType overworld() {
        return new DimensionType(true, true, true, false, -64, 384);
    }

    public boolean f_223549_() { return f_223549_; }

    public boolean f_63858_() { return f_63858_; }

    public boolean f_63862_() { return f_63862_; }

    public boolean f_63856_() { return f_63856_; }

    /** lowest block y */
    public int minY() { return minY; }

    /** number of block layers from minY() up */
    public int height() { return height; }
}
