/*
 * Describes the crash incident type for calibration diagnostics: its name is the fixed string
 * crash, and its reporting predicate is the shared CrashReportingPredicate singleton.
 */
package com.instabug.crash.diagnostics;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import kotlin.jvm.functions.Function0;

public final class CrashIncidentType implements CalibrationDiagnosticEvent.IncidentType  {
    @Override
    public Function0 getReportingPredicate() {
        return reportingPredicate;
    }

    public final CrashReportingPredicate reportingPredicate = CrashReportingPredicate.INSTANCE;

    @Override
    public String getDiagnosticsName() {
        return "crash";
    }

}
