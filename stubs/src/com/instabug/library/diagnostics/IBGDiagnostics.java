// Stands in for the Instabug SDK internal com.instabug.library.diagnostics.IBGDiagnostics
// (com.instabug.library:instabug, not served): called members only. Non-fatals are kept in memory (and logged
// when asked); nothing is sent.
package com.instabug.library.diagnostics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IBGDiagnostics {
    private static final List<String> reported = Collections.synchronizedList(new ArrayList<>());

    private IBGDiagnostics() {
    }

    public static void reportNonFatal(Throwable throwable, String message) {
        reported.add(message + (throwable != null ? ": " + throwable : ""));
    }

    /** As reportNonFatal(throwable, message); the level (0 for the lowest) only ranks the report. */
    public static void reportNonFatal(Throwable throwable, String message, int level) {
        reportNonFatal(throwable, message);
    }

    public static void reportNonFatalAndLog(Throwable throwable, String message, String tag) {
        reportNonFatal(throwable, message);
        Log.e(tag, message == null ? "" : message, throwable);
    }

    public static List<String> getReported() {
        return new ArrayList<>(reported);
    }
}
