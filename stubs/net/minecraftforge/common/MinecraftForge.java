// Stand-in for net.minecraftforge.common.MinecraftForge: written from how PriviTra calls it.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    // The game ("FORGE") bus: ticks, spawns, commands, rendering events.
    public static final IEventBus EVENT_BUS = new EventBus("forge");
}
