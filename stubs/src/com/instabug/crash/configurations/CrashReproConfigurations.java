// Stands in for the Instabug SDK internal com.instabug.crash.configurations.CrashReproConfigurations
// (com.instabug.library:instabug-crash, not served): called members only. Crash reporting's repro
// settings: what ReproConfigurationsProvider reads, plus the switches the SDK's API sets.
package com.instabug.crash.configurations;

import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

public interface CrashReproConfigurations extends ReproConfigurationsProvider {
    void setReproScreenShotsEnabledSDK(boolean isEnabled);

    void setReproScreenshotsAvailable(boolean isAvailable);

    void setReproStepsEnabledSDK(boolean isEnabled);
}
