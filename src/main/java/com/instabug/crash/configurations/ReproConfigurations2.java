/*
 * Crash repro settings that combine two locally stored SDK switches, both starting true, with
 * feature and non-fatal reporting checks. The setters change only the local switches, and
 * availability is always read from CrashReportingUtility, so setReproScreenshotsAvailable changes
 * nothing.
 */
package com.instabug.crash.configurations;

import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.core.InstabugCore;

public final class ReproConfigurations2 implements CrashReproConfigurations {

    public boolean reproScreenShotsEnabledSDK = true;
    public boolean reproStepsEnabledSDK = true;

    @Override
    public boolean isReproScreenShotsEnabledSDK() {
        return reproScreenShotsEnabledSDK;
    }

    @Override
    public boolean isReproScreenshotsAvailable() {
        return CrashReportingUtility.isReproScreenshotsAvailable();
    }

    @Override
    public boolean isReproScreenshotsEnabled() {
        // Screenshots need all four checks; the && chain stops at the first false, so the feature
        // and utility checks run only when the local switch is on.
        return isReproScreenShotsEnabledSDK() &&
                InstabugCore.isFeatureAvailable("REPRO_STEPS") && isReproScreenshotsAvailable()
                && CrashReportingUtility.isNonFatalReportingEnabled();
    }

    @Override
    public boolean isReproStepsEnabled() {
        // Steps skip the REPRO_STEPS feature check that screenshots require.
        return isReproStepsEnabledSDK() && CrashReportingUtility.isNonFatalReportingEnabled();
    }

    @Override
    public boolean isReproStepsEnabledSDK() {
        return reproStepsEnabledSDK;
    }

    @Override
    public void setReproScreenShotsEnabledSDK(boolean isEnabled) {
        reproScreenShotsEnabledSDK = isEnabled;
    }

    @Override
    public void setReproScreenshotsAvailable(boolean isAvailable) {
        // intentionally a no-op
    }

    @Override
    public void setReproStepsEnabledSDK(boolean isEnabled) {
        reproStepsEnabledSDK = isEnabled;

    }

    @Override
    public int getReproProxyAuthId() {
        return 5;
    }


}
