// Stand-in for net.minecraftforge.fml.common.Mod: written from how PriviTra calls it.
package net.minecraftforge.fml.common;

public @interface Mod {
    public @interface EventBusSubscriber {
    }
}
