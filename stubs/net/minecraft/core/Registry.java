// Stand-in for net.minecraft.core.Registry: written from how PriviTra calls it.
package net.minecraft.core;

/** Only a type here: Registries names registries by ResourceKey<Registry<T>>; the entries live in Forge's registries. */
public interface Registry<T> {
}
