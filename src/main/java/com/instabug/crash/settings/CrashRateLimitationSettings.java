/*
 * Crash-reporting rate-limit settings that forward every read and write to the CrashSettingsStore
 * singleton. Each method first checks that the store exists; when it is absent, reads return -1 or
 * false and writes do nothing. Calls made before recreate or after dispose therefore get those
 * fallbacks.
 */
package com.instabug.crash.settings;

import com.instabug.library.networkv2.limitation.RateLimitationSettings;

public class CrashRateLimitationSettings implements RateLimitationSettings {

    public static CrashRateLimitationSettings instance;

    public static synchronized CrashRateLimitationSettings getInstance() {
        if (instance == null) {
            instance = new CrashRateLimitationSettings();
        }
        return instance;
    }

    /**
     * Replaces the instance and initializes the store, which the store-backed methods need before
     * they do anything.
     */
    public static synchronized void recreate() {
        instance = new CrashRateLimitationSettings();
        CrashSettingsStore.init();

    }

    /**
     * Tears down in order: clears the cache instance, releases the store, then drops this instance
     * so the next getInstance creates a new one.
     */
    public static synchronized void dispose() {
        CrashRateLimitCache.clearInstance();
        CrashSettingsStore.release();
        instance = null;
    }

    public synchronized long getLastRequestStartedAt() {
        if (CrashSettingsStore.getInstance() == null) {
            return -1;
        }
        return CrashSettingsStore.getInstance().getLastRequestStartedAt();
    }

    public synchronized boolean isCacheLimited() {
        if (CrashSettingsStore.getInstance() == null) return false;
        return CrashSettingsStore.getInstance().isCacheLimited();
    }

    @Override
    public synchronized boolean isRateLimited() {
        if (CrashSettingsStore.getInstance() == null) return false;

        long rateLimitedFrom = CrashSettingsStore.getInstance().getRateLimitedFrom();
        long rateLimitedUntil = CrashSettingsStore.getInstance().getRateLimitedUntil();
        long currentTime = System.currentTimeMillis();

        // Both bounds must be nonzero and the current time strictly between them. With from 1000
        // and until 5000, time 3000 is limited, while 1000 or 5000 is not; a zero bound never
        // limits.
        return rateLimitedFrom != 0 && rateLimitedUntil != 0 &&
                currentTime > rateLimitedFrom && currentTime < rateLimitedUntil;

    }

    @Override
    public synchronized void setLastRequestStartedAt(long lastRequestStartedAt) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLastRequestStartedAt(lastRequestStartedAt);
    }

    @Override
    public synchronized void setLimitedUntil(int seconds) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLimitedUntil(seconds);
    }

    public synchronized void setLimitedUntilMillis(long millis) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setLimitedUntilMillis(millis);
    }

    public synchronized void setCacheLimited(boolean limited) {
        if (CrashSettingsStore.getInstance() == null) return;
        CrashSettingsStore.getInstance().setCacheLimited(limited);
    }
}
