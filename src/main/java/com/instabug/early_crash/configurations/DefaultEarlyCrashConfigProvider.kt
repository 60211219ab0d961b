package com.instabug.early_crash.configurations

import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.utils.CrashReportingUtility

/**
 * A class that provides value for different early crash configurations.
 */
internal class DefaultEarlyCrashConfigProvider(
    private val persistence: EarlyCrashPersistence,
    private val crashConfigurationProvider: CrashConfigurations
) : EarlyCrashConfigProvider {

    /**
     * Indicates whether early capturing is enabled or not.
     */
    override fun isEarlyCaptureEnabled(): Boolean = crashConfigurationProvider.isEarlyCaptureEnabled()

    /**
     * Indicates whether early capturing is enabled from server or not.
     */
    override fun isEarlyCaptureEnabledFromServer(): Boolean = persistence.isEarlyCaptureEnabled()

    /**
     * Indicates whether the SDK can report an early crash or not.
     */
    override fun canReportEarlyCrash(): Boolean  = isEarlyCaptureEnabledFromServer() && CrashReportingUtility.isCrashReportingEnabled()

    /**
     * sets the value for early capturing enabled.
     */
    override fun setEarlyCaptureEnabledFromServer(enabled: Boolean) {
        // Only the server flag is stored here. isEarlyCaptureEnabled reads the crash
        // configurations instead, so the two can differ. canReportEarlyCrash also requires crash
        // reporting to be enabled.
        persistence.setEarlyCaptureEnabled(enabled)
    }

    /**
     * Provide the max number of stored early crashes.
     */
    override fun getMaxCrashesCount(): Int = 100
}
