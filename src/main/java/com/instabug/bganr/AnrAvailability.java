package com.instabug.bganr;

import kotlin.Pair;

/**
 * Helper class to return the BG ANR availability
 */
public abstract class AnrAvailability {
    // Used to return the BG ANR Avalability
    public static final Pair<String, Object> availability = new Pair<>("bg_anr_availability", Boolean.TRUE);

    /**
     * Always the same pair, with key "bg_anr_availability" and value TRUE.
     */
    public static final Pair<String, Object> getAvailability() {
        return availability;
    }
}
