// Stand-in for net.minecraft.network.chat.Component: written from how PriviTra calls it.
package net.minecraft.network.chat;

public class Component {
}
