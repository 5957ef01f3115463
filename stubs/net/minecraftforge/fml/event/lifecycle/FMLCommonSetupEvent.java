// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: written from how PriviTra calls it.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
