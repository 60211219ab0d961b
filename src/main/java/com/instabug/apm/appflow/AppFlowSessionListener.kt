/*
 * Hands each session start to an app-flow use case on an executor, passing the running session
 * paired with the nullable second session.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.usecases.AppFlowNewSessionUseCase
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.handler.session.SessionStartListener
import com.instabug.library.model.common.Session
import java.util.concurrent.Executor

class AppFlowSessionListener(
    private val executorProvider: DependencyProvider<Executor>,
    private val appFlowNewSessionUseCaseProvider: DependencyProvider<AppFlowNewSessionUseCase?>
) : SessionStartListener {
    override fun onNewSessionStarted(runningSession: Session, session: Session?) {
        // Both providers are resolved again on each call, and the work runs on the executor.
        executorProvider.invoke().execute {
            // A null use case skips the call.
            appFlowNewSessionUseCaseProvider.invoke()
                ?.invoke(runningSession to session)
        }
    }
}
