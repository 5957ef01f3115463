// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent {
}
