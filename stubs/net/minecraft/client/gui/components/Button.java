// Stand-in for net.minecraft.client.gui.components.Button: written from how PriviTra calls it.
package net.minecraft.client.gui.components;

public class Button {
}
