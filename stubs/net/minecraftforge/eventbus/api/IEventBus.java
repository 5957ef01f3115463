// Stand-in for net.minecraftforge.eventbus.api.IEventBus: written from how PriviTra calls it.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
