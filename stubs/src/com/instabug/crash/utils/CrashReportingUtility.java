// Stands in for the Instabug SDK internal com.instabug.crash.utils.CrashReportingUtility
// (com.instabug.library:instabug-crash, not served): called members only. Answers from the plan's
// feature availability that InstabugCore holds.
package com.instabug.crash.utils;

import com.instabug.library.core.InstabugCore;

public final class CrashReportingUtility {
    private CrashReportingUtility() {
    }

    /** Whether the plan allows repro screenshots. */
    public static boolean isReproScreenshotsAvailable() {
        return InstabugCore.isFeatureAvailable("REPRO_SCREENSHOTS");
    }

    /** Non-fatal reports need crash reporting and the non-fatal feature. */
    public static boolean isNonFatalReportingEnabled() {
        return InstabugCore.isFeatureAvailable("CRASH_REPORTING")
                && InstabugCore.isFeatureAvailable("NON_FATAL_ERRORS");
    }
}
