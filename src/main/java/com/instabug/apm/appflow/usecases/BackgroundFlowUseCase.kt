/*
 * Handles a return to the foreground when flows are enabled. If a background event came before it,
 * flows of type 0 are ended unless the handler reports the background duration as exceeded. The
 * background flag is then cleared.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.library.core.eventbus.AppStateEvent

internal class BackgroundFlowUseCase(
    private val handler: AppFlowHandler,
    private val configurationProvider: AppFlowConfiguration,
) : UseCase<Pair<AppStateEvent.ForegroundAppStateEvent, AppStateEvent.BackgroundAppStateEvent?>, Unit> {
    override fun invoke(param: Pair<AppStateEvent.ForegroundAppStateEvent, AppStateEvent.BackgroundAppStateEvent?>) {
        param.takeIf { configurationProvider.enabled }?.let { (foreground, background) ->
            // Only checked when there was a preceding background event.
            background?.timeStampMillis?.let { backgroundTimestamp ->
                foreground.timeStampMillis.let { foregroundTimestamp ->
                    handler.isBackgroundDurationExceeded(backgroundTimestamp, foregroundTimestamp, 1)
                }?.takeIf {
                    // Flows end only on an explicit false; a null result skips ending.
                    !it
                }?.let {
                    handler.endFlowsByType(0)
                }
            }
            // This is cleared even when no background event was given.
            handler.setBackgroundActive(false)
        }
    }
}
