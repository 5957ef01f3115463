// Stand-in for net.minecraft.world.item.TooltipFlag: written from how PriviTra calls it.
package net.minecraft.world.item;

// Whether tooltips show advanced details (F3+H).
public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false; // NORMAL
    TooltipFlag f_256730_ = () -> true;  // ADVANCED

    // isAdvanced
    boolean m_7050_();
}
