package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.di.DependencyProvider
import com.instabug.library.core.eventbus.AppStateEvent

/**
 * Checks the given timestamp against the time the app went to the background.
 *
 * @return the handler's result while the app is in the background, otherwise `false`
 */
internal class AppStateFlowUseCase(
        private val appStateProvider: DependencyProvider<AppStateEvent?>,
        private val handler: AppFlowHandler
) : UseCase<Long, Boolean?> {
    override fun invoke(param: Long): Boolean? = checkBackgroundAt(param)

    /**
     * Both timestamps are in milliseconds. Any state but background, including null, gives false;
     * a null handler result passes through unchanged.
     */
    fun checkBackgroundAt(timestampMillis: Long): Boolean? =
            when (val appState = appStateProvider.invoke()) {
                is AppStateEvent.BackgroundAppStateEvent -> handler.isBackgroundDurationExceeded(appState.timeStampMillis, timestampMillis, 1)
                else -> false
            }
}
