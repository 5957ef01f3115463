// Stand-in for net.minecraftforge.event.BuildCreativeModeTabContentsEvent: written from how PriviTra calls it.
package net.minecraftforge.event;

public class BuildCreativeModeTabContentsEvent {
}
