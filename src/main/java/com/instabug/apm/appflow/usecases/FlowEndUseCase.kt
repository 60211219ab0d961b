/*
 * Takes a flow event carrying a flow name through the gated chain, then hands the sanitized name
 * and the event's timestamps to the handler's endFlowAt. The background refresh is called only for
 * its side effect and its result is ignored, so unlike the attribute use case the event always
 * continues. The started check with type 2 only adds a log line before endFlowAt runs.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.log.logFlowAlreadyStarted
import com.instabug.apm.appflow.validate.FlowEventSanitizer
import com.instabug.apm.appflow.validate.FlowEventValidator
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.ApmEvent
import com.instabug.apm.model.ApmEventMapper
import com.instabug.apm.sanitization.InputValidator
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.core.eventbus.AppStateEvent

/**
 * Pipeline:
 *   1. Assert [configurationsValidator] — skip if the feature is disabled
 *   2. Validate the flow name with [flowNameValidator]
 *   3. Sanitize the flow name with [flowNameSanitizer]
 *   4. Refresh the background state through [refreshBackgroundFlowUseCase]
 *   5. Log if the flow was already started, then delegate to [AppFlowHandler.endFlowAt]
 */
internal class FlowEndUseCase(
    private val handler: AppFlowHandler,
    private val logger: InternalLogger,
    private val configurationsValidator: InputValidator<Unit>,
    private val flowNameValidator: InputValidator<String?>,
    private val flowNameSanitizer: Sanitizer<String?>,
    private val appStateProvider: DependencyProvider<AppStateEvent?>,
    private val refreshBackgroundFlowUseCase: UseCase<Long, Boolean?>
) : UseCase<ApmEvent<String?>, Unit> {

    override fun invoke(param: ApmEvent<String?>) = process(param)

    private fun process(event: ApmEvent<String?>) {
        // Each step returns null to abort, and nothing is logged when the configuration rejects
        // the event.
        configurationsValidator.validate(Unit)
            .takeIf { it }
            ?.let {
                // A failed validation or sanitization yields null and stops the chain with no log.
                event.takeIf { FlowEventValidator.validate(flowNameValidator, it) }
            } ?.let { FlowEventSanitizer.sanitize(flowNameSanitizer, it) }
            ?.let { ApmEventMapper.map(it) }
            ?.apply { refreshBackgroundFlowUseCase.invoke(timeCapture.timeStampMillis) }
            ?.run {
                val flowId = payload as String
                // Only a true result from checkFlowStarted logs; false or null go straight to
                // ending the flow.
                handler.checkFlowStarted(flowId, 2)?.takeIf { it }?.let { logFlowAlreadyStarted(logger, flowId) }
                // An unknown app state counts as background.
                handler.endFlowAt(
                    payload as String,
                    timeCapture.timeStampMicro,
                    timeCapture.microTime,
                    appStateProvider.invoke()?.let { it is AppStateEvent.BackgroundAppStateEvent } ?: true
                )
            }
    }
}
