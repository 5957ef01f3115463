// Stand-in for net.minecraftforge.eventbus.api.SubscribeEvent: written from how PriviTra calls it.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}
