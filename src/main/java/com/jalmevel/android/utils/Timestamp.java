/*
 * Unix time in whole seconds and an expiry test against it.
 */
package com.jalmevel.android.utils;

public class Timestamp {

    public static long now() {
        // Integer division truncates, so 1999 ms counts as 1 second.
        return (System.currentTimeMillis() / 1000);
    }

    public static boolean hasExpired(long expiryTimestamp) {
        // Strictly less than: an expiry equal to now has not yet expired.
        return expiryTimestamp < Timestamp.now();
    }
}
