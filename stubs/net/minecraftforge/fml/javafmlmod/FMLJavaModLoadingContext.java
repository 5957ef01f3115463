// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: written from how PriviTra calls it.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

// The loader sets the current context while it builds the @Mod class.
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final String modId;
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(String modId, IEventBus modEventBus) {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is being loaded");
        return current;
    }

    public static void setCurrent(FMLJavaModLoadingContext ctx) {
        current = ctx;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
