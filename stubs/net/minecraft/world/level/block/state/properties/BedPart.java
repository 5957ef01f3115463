// Stand-in for net.minecraft.world.level.block.state.properties.BedPart: written from how PriviTra calls it.
package net.minecraft.world.level.block.state.properties;

/** The two halves of a bed. */
public enum BedPart {
    HEAD, FOOT
}
