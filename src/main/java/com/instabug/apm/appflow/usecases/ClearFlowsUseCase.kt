package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowHandler

/**
 * Clears all flow data held by the [AppFlowHandler].
 */
internal class ClearFlowsUseCase(
    private val handler: AppFlowHandler,
) : UseCase<Unit, Unit> {
    override fun invoke(param: Unit) {
        // No enabled check, so clearing runs even while app flows are disabled.
        handler.clear()
    }
}
