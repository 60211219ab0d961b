/*
 * Exposes the proactive reporting settings as persisted preferences plus in-memory local
 * overrides. Five stored values (backend availability, drop-logs flag, modals gap, detection gap,
 * last modal time) are each read and written through a PreferenceProperty built from a
 * BugPreferenceKeys pair, and every call passes the matching KProperty slot. The local enabled
 * flag and local gaps live only in static fields. The effective getters combine them with the
 * stored values: a non-zero local gap wins, and reporting is enabled only when both the stored
 * flag and the local flag are true.
 */
package com.instabug.bug.proactivereporting.configs;

import com.instabug.bug.preferences.BugPreferenceKeys;
import com.instabug.bug.preferences.PreferenceDelegates;
import com.instabug.bug.preferences.PreferenceProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ProactiveReportingConfig implements ProactiveReportingSettings
{
    /**
     * Slots are fixed by position: 0 availability, 1 drop logs, 2 modals gap, 3 detection gap, 4
     * last modal time. Each accessor pair below uses its own index, so reordering this array must
     * be matched there.
     */
    public static final KProperty[] properties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProactiveReportingConfig.class, "proactiveReportingBEAvailability", "getProactiveReportingBEAvailability()Z", 0)),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProactiveReportingConfig.class, "shouldDropLogs", "getShouldDropLogs()Z", 0)),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProactiveReportingConfig.class, "modalsGapBEValue", "getModalsGapBEValue()J", 0)),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProactiveReportingConfig.class, "detectionGapBEValue", "getDetectionGapBEValue()J", 0)),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProactiveReportingConfig.class, "lastModalTime", "getLastModalTime()J", 0))
    };
    /**
     * Static fields initialize in textual order, so this instance and the properties array exist
     * before the static block below runs and calls getters on instance.
     */
    public static final ProactiveReportingConfig instance = new ProactiveReportingConfig();
    public static final PreferenceProperty beAvailabilityProperty;
    public static final PreferenceProperty shouldDropLogsProperty;
    public static final PreferenceProperty modalsGapProperty;
    public static final PreferenceProperty detectionGapProperty;
    public static final PreferenceProperty lastModalTimeProperty;
    /**
     * Starts as false, so isEnabled returns false until setLocalEnabled(true) is called, whatever
     * the stored flag says.
     */
    public static boolean localEnabled;
    public static long localDetectionGap;
    public static long localModalsGap;

    static
    {
        BugPreferenceKeys keys = BugPreferenceKeys.instance;
        beAvailabilityProperty = PreferenceDelegates.create(keys.getProactiveReportingEnabledKey());
        keys = BugPreferenceKeys.instance;
        shouldDropLogsProperty = PreferenceDelegates.create(keys.getDropStateLogsKey());
        keys = BugPreferenceKeys.instance;
        modalsGapProperty = PreferenceDelegates.create(keys.getGapBetweenModalsKey());
        keys = BugPreferenceKeys.instance;
        detectionGapProperty = PreferenceDelegates.create(keys.getModalDelayKey());
        keys = BugPreferenceKeys.instance;
        lastModalTimeProperty = PreferenceDelegates.create(keys.getLastModalTimeKey());
        // Reads both stored gaps during class initialization, after every property has been
        // assigned above; calling them before those assignments would hit a null property.
        instance.getDetectionGapBEValue2();
        instance.getModalsGapBEValue2();
    }

    @Override
    public void setProactiveReportingBEAvailability(boolean isEnabled) {
        beAvailabilityProperty.setValue(this, properties[0], isEnabled);
    }

    @Override
    public boolean isProactiveReportingBEAvailability() {
        // The delegate returns an Object, so the value is cast to Boolean and auto-unboxed to
        // boolean.
        return (Boolean)beAvailabilityProperty.getValue(this, properties[0]);
    }

    @Override
    public boolean isShouldDropLogs() {
        return (Boolean)shouldDropLogsProperty.getValue(this, properties[1]);
    }

    @Override
    public void setShouldDropLogs(boolean shouldDrop) {
        shouldDropLogsProperty.setValue(this, properties[1], shouldDrop);
    }

    public long getModalsGapBEValue2() {
        // The delegate's Object result is cast to Number and converted with longValue to give a
        // long.
        return ((Number)modalsGapProperty.getValue(this, properties[2])).longValue();
    }

    @Override
    public void setModalsGapBEValue(long modalsGap) {
        modalsGapProperty.setValue(this, properties[2], modalsGap);
    }

    public long getDetectionGapBEValue2() {
        return ((Number)detectionGapProperty.getValue(this, properties[3])).longValue();
    }

    @Override
    public void setDetectionGapBEValue(long detectionGap) {
        detectionGapProperty.setValue(this, properties[3], detectionGap);
    }

    @Override
    public long getLastModalTime2() {
        return ((Number)lastModalTimeProperty.getValue(this, properties[4])).longValue();
    }

    @Override
    public void setLastModalTime(long modalTime) {
        lastModalTimeProperty.setValue(this, properties[4], modalTime);
    }

    public boolean isLocalEnabled() {
        return localEnabled;
    }

    /** Toggles proactive reporting locally. isEnabled() requires both this and the BE flag. */
    @Override
    public void setLocalEnabled(boolean enabled) {
        localEnabled = enabled;
    }

    /** Local override for the delay after detection. Set to 0 to defer to the BE value. */
    @Override
    public void setLocalDetectionGap(long detectionGap) {
        localDetectionGap = detectionGap;
    }

    /** Local override for the gap between modals. Set to 0 to defer to the BE value. */
    @Override
    public void setLocalModalsGap(long modalsGap) {
        localModalsGap = modalsGap;
    }

    @Override
    public boolean isEnabled() {
        // The short-circuit AND reads the local flag only when the stored flag is true.
        return isProactiveReportingBEAvailability() && isLocalEnabled();
    }

    /** Local override wins when non-zero; otherwise the BE value is used. */
    @Override
    public long getEffectiveModalsGap() {
        // Example: a local value of 3600 with a stored 86400 gives 3600, while a local 0 falls
        // back to 86400. A negative local value also counts as an override, since only zero is
        // tested.
        return getLocalModalsGap() != 0L ? getLocalModalsGap() : getModalsGapBEValue2();
    }

    /** Local override wins when non-zero; otherwise the BE value is used. */
    @Override
    public long getEffectiveDetectionGap()
    {
        return getLocalDetectionGap() != 0L ? getLocalDetectionGap() : getDetectionGapBEValue2();
    }

    public long getLocalDetectionGap() {
        return localDetectionGap;
    }

    public long getLocalModalsGap() {
        return localModalsGap;
    }
}
