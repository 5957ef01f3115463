// Stand-in for net.minecraftforge.client.event.RegisterGuiOverlaysEvent: written from how PriviTra calls it.
package net.minecraftforge.client.event;

public class RegisterGuiOverlaysEvent {
}
