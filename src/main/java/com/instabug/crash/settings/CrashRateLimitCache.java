/*
 * Holds a single process-wide limited flag, false on creation, in a lazily created instance.
 * clearInstance drops that instance, so the next getInstance starts fresh with false; all access
 * is synchronized.
 */
package com.instabug.crash.settings;

public class CrashRateLimitCache {

    public static CrashRateLimitCache instance;
    public boolean limited = false;

    public synchronized static CrashRateLimitCache getInstance() {
        if (instance == null) {
            instance = new CrashRateLimitCache();
        }
        return instance;
    }

    public synchronized static void clearInstance() {
        instance = null;
    }

    public synchronized boolean isLimited() {
        return limited;
    }

    public synchronized void setLimited(boolean limited) {
        this.limited = limited;
    }
}
