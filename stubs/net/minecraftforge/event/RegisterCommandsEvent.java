// Stand-in for net.minecraftforge.event.RegisterCommandsEvent: written from how PriviTra calls it.
package net.minecraftforge.event;

public class RegisterCommandsEvent {
}
