/*
 * Holds the bug module's preference keys. Each key is a pair of a storage key name and the default
 * value used when nothing is stored. The getters on the shared instance return the static pairs,
 * which ProactiveReportingConfig passes to PreferenceDelegates to build its stored properties.
 */
package com.instabug.bug.preferences;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class BugPreferenceKeys {
    public static final Pair<String, Boolean> rsaAvailabilityKey = new Pair<>("bugs_rsa_availability", true);
    public static final Pair<String, String> lastFetchedLocaleKey = new Pair<>("bugs_last_fetched_locale", "");
    /**
     * The instance getters return these same static pairs, so calling them through instance or
     * reading the fields directly gives identical objects.
     */
    public static final BugPreferenceKeys instance = new BugPreferenceKeys();
    public static final Pair<String, Boolean> proactiveReportingEnabledKey = new Pair<>(
            "proactive_reporting_enabled",
            true
    );
    public static final Pair<String, Boolean> dropStateLogsKey = new Pair<>("drop_state_logs", true);
    /**
     * The default gap between modals is 24 hours in seconds: TimeUnit.HOURS.toSeconds(24) gives
     * 86400.
     */
    public static final Pair<String, Long> gapBetweenModalsKey = new Pair<>("gap_between_modals_seconds", TimeUnit.HOURS.toSeconds(24));
    public static final Pair<String, Long> modalDelayKey = new Pair<>("modal_delay_after_detection_seconds", 2L);
    public static final Pair<String, Long> lastModalTimeKey = new Pair<>("last_modal_time_millis", 0L);

    public final Pair<String, Boolean> getRsaAvailabilityKey() {
        return rsaAvailabilityKey;
    }

    public final Pair<String, String> getLastFetchedLocaleKey() {
        return lastFetchedLocaleKey;
    }

    public final Pair<String, Boolean> getProactiveReportingEnabledKey() {
        return proactiveReportingEnabledKey;
    }

    public final Pair<String, Boolean> getDropStateLogsKey() {
        return dropStateLogsKey;
    }

    public final Pair<String, Long> getModalDelayKey() {
        return modalDelayKey;
    }

    public final Pair<String, Long> getGapBetweenModalsKey() {
        return gapBetweenModalsKey;
    }

    public final Pair<String, Long> getLastModalTimeKey() {
        return lastModalTimeKey;
    }
}
