/*
 * Decides whether background ANR capture is on: the SDK, crash reporting and ANR reporting must
 * all be enabled and isAvailable must be true, checked in that order and stopping at the first
 * false.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.commons.preferences.CrashPreferencesHelper
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.library.Instabug

internal class BgAnrEnablementProvider(
    private val crashesConfigurationsProvider: CrashConfigurations,
    private val anrConfigurationsProvider: AnrConfigurationsProvider
) : ConfigurationsProvider {

    /**
     * Stored through a crash preference that defaults to AnrAvailability.getAvailability();
     * AnrFeaturesConfigHandler overwrites it from the crashes.bg_anr field.
     */
    override var isAvailable: Boolean by CrashPreferencesHelper.createPreference(AnrAvailability.getAvailability())

    override fun isEnabled() =
        Instabug.isEnabled() &&
                crashesConfigurationsProvider.isCrashReportingEnabled() &&
                anrConfigurationsProvider.isAnrEnabled() &&
                isAvailable

    override fun isAnrConfigAvailable(): Boolean = anrConfigurationsProvider.isAnrAvailable()
}
