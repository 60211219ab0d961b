/*
 * Turns an app state change into app flow updates on the executor. The foreground use case
 * receives the from state and the background use case receives the to state, in that order within
 * one task.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appStateDispacher.AppStateDispatcher
import com.instabug.apm.appStateDispacher.AppStateEventPair
import com.instabug.apm.di.DependencyProvider
import java.util.concurrent.Executor

internal class AppStateFlowDispatcher(
    private val foregroundUseCaseProvider: DependencyProvider<AddAppFlowOnForegroundUseCase?>,
    private val backgroundUseCaseProvider: DependencyProvider<AddAppFlowOnBackgroundUseCase?>,
    private val executor: Executor
) : AppStateDispatcher {
    override fun dispatchEvents(events: AppStateEventPair) {
        executor.execute {
            // Each provider is asked on every dispatch; a null side or a null use case is skipped.
            events.from?.let { foregroundUseCaseProvider.invoke()?.invoke(it) }
            events.to?.let { backgroundUseCaseProvider.invoke()?.invoke(it) }
        }
    }
}
