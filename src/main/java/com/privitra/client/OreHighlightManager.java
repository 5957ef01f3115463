/*
 * Keeps a static set of player UUIDs with ore highlighting on: toggle flips a UUID's membership
 * and returns the new state, isActive reads it, and disable removes the UUID and changes nothing
 * if it was absent.
 */
package com.privitra.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Tracks which players have ore highlighting enabled.
 * Stores state per-player UUID.
 */
public class OreHighlightManager {

    private static final Set<UUID> activeHighlighters = new HashSet<>();

    public static boolean toggle(UUID playerUUID) {
        if (activeHighlighters.contains(playerUUID)) {
            activeHighlighters.remove(playerUUID);
            return false;
        } else {
            activeHighlighters.add(playerUUID);
            return true;
        }
    }

    public static boolean isActive(UUID playerUUID) {
        return activeHighlighters.contains(playerUUID);
    }

    public static void disable(UUID playerUUID) {
        activeHighlighters.remove(playerUUID);
    }
}
