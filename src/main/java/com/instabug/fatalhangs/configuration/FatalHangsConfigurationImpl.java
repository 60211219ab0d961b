/*
 * Holds the fatal-hangs settings. Availability and sensitivity are stored through two
 * PreferenceProperty delegates, which the constructor builds from CrashStateProvider pairs. The
 * repro-screenshot and repro-step SDK flags are plain in-memory booleans that start true. The
 * enabled checks combine these with the global crash-reporting switch, so with crash reporting
 * off, fatal hangs, repro screenshots and repro steps all report disabled whatever their own flags
 * say.
 */
package com.instabug.fatalhangs.configuration;

import androidx.core.os.ParcelCompat$$ExternalSyntheticOutline0;

import com.instabug.commons.preferences.CrashPreferencesHelper;
import com.instabug.commons.preferences.PreferenceProperty;
import com.instabug.crash.CrashStateProvider;
import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.core.InstabugCore;

import kotlin.reflect.KProperty;

public final class FatalHangsConfigurationImpl implements FatalHangsConfiguration {
    /**
     * Index 0 describes the availability property and index 1 the sensitivity property. Each
     * getter and setter passes the matching KProperty to its delegate, so this order must stay
     * aligned with those lookups.
     */
    public static final KProperty[] $$delegatedProperties = {
            ParcelCompat$$ExternalSyntheticOutline0.m(FatalHangsConfigurationImpl.class, "isFatalHangsAvailable",
                    "isFatalHangsAvailable()Z", 0),
            ParcelCompat$$ExternalSyntheticOutline0.m(FatalHangsConfigurationImpl.class, "fatalHangsSensitivity",
                    "getFatalHangsSensitivity()J", 0)};

    public final PreferenceProperty fatalHangsAvailablePref;
    public final PreferenceProperty fatalHangsSensitivityPref;
    /**
     * Only kept in memory, so a new instance starts again from true rather than from any stored
     * value.
     */
    public boolean reproScreenShotsEnabledSdk;
    public boolean reproStepsEnabledSdk;

    @Override
    public boolean isFatalHangsEnabled() {
        // Crash reporting is checked first, so the stored availability is read only when reporting
        // is on.
        return CrashReportingUtility.isCrashReportingEnabled() && isFatalHangsAvailable();
    }

    @Override
    public long getFatalHangsSensitivity() {
        KProperty property = $$delegatedProperties[1];
        // The delegate returns a boxed Number, which is unwrapped to a long here.
        return ((Number)this.fatalHangsSensitivityPref.getValue(this, property)).longValue();
    }

    @Override
    public boolean isReproScreenShotsEnabledSDK() {
        return this.reproScreenShotsEnabledSdk;
    }

    @Override
    public boolean isReproScreenshotsAvailable() {
        return CrashReportingUtility.isReproScreenshotsAvailable();
    }

    @Override
    public boolean isReproScreenshotsEnabled() {
        // All four conditions must hold; unlike repro steps, screenshots also need the REPRO_STEPS
        // feature to be available.
        return this.isReproScreenShotsEnabledSDK() && this.isReproScreenshotsAvailable() && InstabugCore.isFeatureAvailable("REPRO_STEPS") && this.isFatalHangsEnabled();
    }

    @Override
    public boolean isReproStepsEnabled() {
        boolean enabled;
        // Needs only the SDK flag and fatal hangs being enabled; screenshot availability and
        // feature checks play no part here.
        if (this.isReproStepsEnabledSDK() && this.isFatalHangsEnabled()) {
            enabled = true;
        } else {
            enabled = false;
        }

        return enabled;
    }

    @Override
    public boolean isReproStepsEnabledSDK() {
        return this.reproStepsEnabledSdk;
    }

    @Override
    public void setFatalHangsAvailable(boolean value) {
        KProperty property = $$delegatedProperties[0];
        this.fatalHangsAvailablePref.setValue(this, property, value);
    }

    @Override
    public void setFatalHangsSensitivity(long sensitivity) {
        KProperty property = $$delegatedProperties[1];
        this.fatalHangsSensitivityPref.setValue(this, property, sensitivity);
    }

    @Override
    public void setReproScreenShotsEnabledSDK(boolean isEnabled) {
        this.reproScreenShotsEnabledSdk = isEnabled;
    }

    /**
     * isReproScreenshotsAvailable reads CrashReportingUtility directly, so no value passed here
     * changes its result.
     */
    @Override
    public void setReproScreenshotsAvailable(boolean isSetup) {
        // Intentionally does nothing.
    }

    @Override
    public void setReproStepsEnabledSDK(boolean isEnabled) {
        this.reproStepsEnabledSdk = isEnabled;
    }

    @Override
    public int getReproProxyAuthId() {
        return 7;
    }

    /**
     * Read by isFatalHangsEnabled only after the crash-reporting check has passed.
     */
    public boolean isFatalHangsAvailable() {
        KProperty property = $$delegatedProperties[0];
        return (Boolean)this.fatalHangsAvailablePref.getValue(this, property);
    }

    public FatalHangsConfigurationImpl() {
        CrashStateProvider crashStateProvider = CrashStateProvider.INSTANCE;
        // Both delegates come from pairs on the shared CrashStateProvider singleton, each wrapped
        // by CrashPreferencesHelper.toKeyValue.
        this.fatalHangsAvailablePref = CrashPreferencesHelper.toKeyValue(crashStateProvider.getFatalHangsAvailablePair());
        this.fatalHangsSensitivityPref = CrashPreferencesHelper.toKeyValue(crashStateProvider.getFatalHangsSensitivityPair());
        this.reproScreenShotsEnabledSdk = true;
        this.reproStepsEnabledSdk = true;
    }
}
