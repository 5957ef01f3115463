// Stand-in for net.minecraftforge.registries.DeferredRegister: written from how PriviTra calls it.
package net.minecraftforge.registries;

public class DeferredRegister {
}
