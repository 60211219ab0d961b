/*
 * Groups default configuration entries for proactive reporting as name and value pairs built with
 * TuplesKt.to, and returns them through static getters. The drop-logs, modals gap and modal delay
 * entries use the same names and values as the matching BugPreferenceKeys pairs.
 */
package com.instabug.bug.proactivereporting.configs;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ProactiveReportingDefaults {
    public static final Pair<String, Boolean> enabledDefault = TuplesKt.to("enabled", true);
    public static final Pair<String, Boolean> dropStateLogsDefault = TuplesKt.to("drop_state_logs", true);
    /**
     * 24 hours converted to seconds, which is 86400.
     */
    public static final Pair<String, Long> gapBetweenModalsDefault = TuplesKt.to("gap_between_modals_seconds", TimeUnit.HOURS.toSeconds(24));
    public static final Pair<String, Long> modalDelayDefault = TuplesKt.to("modal_delay_after_detection_seconds", 2L);

    public static final Pair<String, Long> getModalDelayDefault() {
        return modalDelayDefault;
    }

    public static final Pair<String, Long> getGapBetweenModalsDefault() {
        return gapBetweenModalsDefault;
    }

    public static final Pair<String, Boolean> getDropStateLogsDefault() {
        return dropStateLogsDefault;
    }

    public static final Pair<String, Boolean> getEnabledDefault() {
        return enabledDefault;
    }
}
