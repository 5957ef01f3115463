// Stand-in for net.minecraft.world.level.block.state.properties.NoteBlockInstrument: written from how PriviTra calls it.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    /**
     * The only constant here; the real enum lists every instrument.
     */
    IRON_XYLOPHONE
}
