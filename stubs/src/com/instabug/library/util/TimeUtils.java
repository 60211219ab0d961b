// Stand-in for Instabug's internal TimeUtils (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
