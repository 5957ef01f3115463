// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions: written from how PriviTra calls it.
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {
}
