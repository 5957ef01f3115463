// Stand-in for net.minecraftforge.eventbus.EventBus: a plain in-process event bus behind IEventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

    private final String name;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    /** One registered listener. eventType null = untyped consumer, type learned by trying it. */
    private static final class Listener {
        final Object owner;
        final Class<?> eventType;
        final Consumer<Object> consumer;
        final boolean receiveCanceled;
        // Event classes an untyped consumer turned out not to accept.
        final Set<Class<?>> rejected = new HashSet<>();

        Listener(Object owner, Class<?> eventType, Consumer<Object> consumer, boolean receiveCanceled) {
            this.owner = owner;
            this.eventType = eventType;
            this.consumer = consumer;
            this.receiveCanceled = receiveCanceled;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge resolves a bare consumer's event type when the listener is added; this stub stores
        // it untyped and finds out at post time, by catching the ClassCastException from the
        // consumer's own cast.
        listeners.add(new Listener(listener, null, (Consumer<Object>) (Consumer<?>) listener, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(listener, eventType, (Consumer<Object>) (Consumer<?>) listener, false));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        List<Method> found = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
                }
                found.add(m);
            }
        }
        for (Method m : found) {
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            Consumer<Object> call = event -> {
                try {
                    m.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException re) throw re;
                    if (cause instanceof Error err) throw err;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            };
            listeners.add(new Listener(target, m.getParameterTypes()[0], call,
                    m.getAnnotation(SubscribeEvent.class).receiveCanceled()));
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in the order they were added, because this stub has no EventPriority
        // ordering, unlike Forge's bus.
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (l.eventType != null) {
                if (l.eventType.isInstance(event)) l.consumer.accept(event);
                continue;
            }
            if (l.rejected.contains(event.getClass())) continue;
            try {
                l.consumer.accept(event);
            } catch (ClassCastException e) {
                // A mismatch is the cast inside the consumer's own accept (a hidden lambda frame, so
                // the top frame is this method); a cast failing deeper in the handler is rethrown.
                StackTraceElement[] st = e.getStackTrace();
                boolean ownCast = st.length > 0 && (st[0].getClassName().equals(EventBus.class.getName())
                        || st[0].getClassName().contains("$$Lambda"));
                if (!ownCast) throw e;
                l.rejected.add(event.getClass());
            }
        }
        return event.isCanceled();
    }
}
