/*
 * Marks the sessions that have stored app flows as ready by asking the handler on the given
 * executor and blocking until it answers.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.common.concurrent.ExecutorErrors
import com.instabug.apm.v3_session_data_readiness.DataReadinessStatus
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

internal class AppFlowReadinessListener(
    private val executor: ExecutorService,
    private val handler: AppFlowHandler
) : SessionDataReadiness {
    private var hasFlows: Boolean = false

    override fun notifyReadiness(readiness: Map<String, DataReadinessStatus?>) {
        runCatching {
            // get() waits for the task, so readiness is marked before this returns; a failure to
            // submit, or an error thrown inside the task, goes to ExecutorErrors.
            executor.submit(Callable {
                handler.getSessionIdsWithFlows(readiness.keys.toList())?.let {
                    if (it.isNotEmpty())
                        // Only ever set to true here, so once set it stays true for the life of
                        // this instance.
                        hasFlows = true

                    it.forEach {
                        readiness[it]?.markReady()
                    }
                }
            }).get()
        }.onFailure {
            ExecutorErrors.handleError(it)
        }
    }

    override fun hasFlows(): Boolean {
        return hasFlows
    }
}
