package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.handler.AppFlowHandler

/**
 * Passes type 1 to the [AppFlowHandler] while app flows are enabled.
 */
class EnableFlowTrackingUseCase(
    private val handler: AppFlowHandler,
    private val configurationProvider: AppFlowConfiguration,
) : UseCase<Unit, Unit> {
    override fun invoke(param: Unit) {
        // While app flows are disabled this is a no-op and the handler is never called.
        if (configurationProvider.enabled) {
            handler.endFlowsByType(1, true)
        }
    }
}
