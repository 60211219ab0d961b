/*
 * Holds fixed key and default-value pairs for crash-diagnostics settings as static constants. The
 * shared instance's getters return those same pair objects, so every caller sees identical
 * instances.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DiagnosticsDefaults {

    public static final DiagnosticsDefaults instance = new DiagnosticsDefaults();

    public static final Pair<String, Boolean> crashDiagnosticsAvailable =
            TuplesKt.to("is_crash_diagnostics_available", Boolean.TRUE);

    public static final Pair<String, Long> osExitInfoTimeBaseline =
            new Pair<String, Long>("os_exit_info_time_baseline", -1L);


    public final Pair<String, Boolean> getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public final Pair<String, Long> getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }

}
