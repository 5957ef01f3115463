// Stand-in for net.minecraft.client.multiplayer.ClientLevel: written from how PriviTra calls it.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
