// Stand-in for net.minecraft.client.KeyMapping: written from how PriviTra calls it.
package net.minecraft.client;

public class KeyMapping {
}
