// Stand-in for the Instabug SDK internal com.instabug.library.visualusersteps.ReproConfigurationsProvider
// (com.instabug.library:instabug, not served): the repro-steps settings its callers read.
package com.instabug.library.visualusersteps;

public interface ReproConfigurationsProvider {
    /** Repro steps switched on through the SDK's API. */
    boolean isReproStepsEnabledSDK();

    /** Repro screenshots switched on through the SDK's API. */
    boolean isReproScreenShotsEnabledSDK();

    /** Repro steps in force (API switch and feature). */
    boolean isReproStepsEnabled();

    /** Repro screenshots in force. */
    boolean isReproScreenshotsEnabled();

    /** Whether the plan allows repro screenshots. */
    boolean isReproScreenshotsAvailable();

    /** The product the settings were made for (1 for bug reporting, else crash reporting). */
    int getReproProxyAuthId();
}
