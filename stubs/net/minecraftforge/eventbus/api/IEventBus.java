// Stand-in for net.minecraftforge.eventbus.api.IEventBus: written from how PriviTra calls it.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // The event type of the consumer is not visible after erasure; the bus finds out at post time
    // which events the consumer takes (see EventBus).
    <T extends Event> void addListener(Consumer<T> listener);

    // Typed variant, used by the stand-in's own classes (DeferredRegister, the loader).
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    // An object: its instance @SubscribeEvent methods; a Class: its static @SubscribeEvent methods.
    void register(Object target);

    // Returns true when the event was canceled.
    boolean post(Event event);
}
