// Stand-in for net.minecraftforge.eventbus.api.Event: written from how PriviTra calls it.
package net.minecraftforge.eventbus.api;

public class Event {
    public static enum Result {
        DENY, DEFAULT, ALLOW
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    /**
     * Nothing in this stub sets canceled, so this stays false; Forge's Event has setCanceled.
     */
    public boolean isCanceled() {
        return canceled;
    }

    public void setResult(Result value) {
        this.result = value;
    }
}
