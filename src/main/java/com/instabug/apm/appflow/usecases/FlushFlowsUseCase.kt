/*
 * Delegates a flush to the handler's flushFlows, ignoring the Unit parameter.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowHandler

/**
 * Flushes all flows through the [AppFlowHandler].
 */
internal class FlushFlowsUseCase(
    private val handler: AppFlowHandler
) : UseCase<Unit, Unit> {
    override fun invoke(param: Unit) {
        handler.flushFlows()
    }
}
