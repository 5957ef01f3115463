// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: written from how PriviTra calls it.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
