package com.instabug.anr.diagnostics;

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent;

import kotlin.jvm.functions.Function0;

/**
 * Calibration diagnostic incident type, reported under the name "anr" with
 * AnrDiagnosticsFactory's shared instance as its predicate.
 */
public final class AnrIncidentType implements CalibrationDiagnosticEvent.IncidentType {

    public final AnrDiagnosticsFactory reportingPredicate = AnrDiagnosticsFactory.Companion.getInstance();

    @Override
    public String getDiagnosticsName() {
        return "anr";
    }

    @Override
    public Function0<Boolean> getReportingPredicate() {
        return reportingPredicate;
    }
}
