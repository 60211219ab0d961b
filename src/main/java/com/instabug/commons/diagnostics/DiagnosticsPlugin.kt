/*
 * Connects crash diagnostics to SDK events. A features-fetched core event passes the raw response
 * to the diagnostics config handler. Waking reports one calibration event for each exit reason
 * extracted since a baseline time. The init, sleep, start and stop methods do nothing.
 */
package com.instabug.commons.diagnostics

import android.content.Context
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.Plugin2
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.utils.SdkVersionUtils
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

internal class DiagnosticsPlugin : Plugin2 {

    override fun init() {}

    override fun handleSdkCoreEvent(event: IBGSdkCoreEvent) {
        when (event) {
            is IBGSdkCoreEvent.FeaturesFetched -> DiagnosticsLocator.configHandler.handleConfiguration(event.response)
            else -> {} // No-op
        }
    }

    override fun wake() {
        // Without an application context, waking reports nothing.
        val context = Instabug.getApplicationContext() ?: return

        // On versions below R, nothing is extracted or reported.
        if (SdkVersionUtils.isAtLeastR()) {
            getFilteredExitInfo(context)
                .map(::CalibrationDiagnosticEvent)
                .forEach(DiagnosticsLocator.reporter::report)
        }
    }

    override fun sleep() = Unit

    override fun start(context: Context) = Unit

    override fun stop(context: Context) = Unit

    /**
     * Exits after DiagnosticsDefaults.osExitInfoTimeBaseline are each reduced to their
     * internalReason. The sequence is lazy and is only consumed by the forEach in wake.
     */
    private fun getFilteredExitInfo(context: Context) = ExitInfoExtractor()
        .extract(context, DiagnosticsDefaults.osExitInfoTimeBaseline)
        .infoList
        .asSequence() // we use sequence coz of the chain calls, if collection it'll iterate at each of the call chain
        .map(ExitInfo::internalReason)
}
