// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfo: handed to an injected handler.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public String getId() {
        return name;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        if (!cancellable) {
            // Mixin throws its subclass CancellationException here; this stub throws plain
            // IllegalStateException.
            throw new IllegalStateException("Injection into " + name + " is not cancellable");
        }
        cancelled = true;
    }
}
