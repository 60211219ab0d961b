package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.log.logNoFlowToEnd
import com.instabug.apm.appflow.validate.FlowEventSanitizer
import com.instabug.apm.appflow.validate.FlowEventValidator
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.ApmEvent
import com.instabug.apm.model.ApmEventMapper
import com.instabug.apm.sanitization.InputValidator
import com.instabug.apm.sanitization.Sanitizer

/**
 * Pipeline:
 *   1. Assert [configurationsValidator] — skip if the feature is disabled
 *   2. Validate the flow name with [flowNameValidator]
 *   3. Sanitize the flow name with [flowNameSanitizer]
 *   4. Background duration check — if within the background threshold, log and discard
 *   5. Delegate to [AppFlowHandler.endFlow]; log if there was no flow to end
 */
class FlowNameValidationUseCase(
    private val handler: AppFlowHandler,
    private val logger: InternalLogger,
    private val configurationsValidator: InputValidator<Unit>,
    private val flowNameValidator: InputValidator<String?>,
    private val flowNameSanitizer: Sanitizer<String?>,
    private val refreshBackgroundFlowUseCase: UseCase<Long, Boolean?>
) : UseCase<ApmEvent<String?>, Unit> {

    override fun invoke(param: ApmEvent<String?>) = process(param)

    private fun process(event: ApmEvent<String?>) {
        configurationsValidator.validate(Unit)
            .takeIf { it }
            ?.let {
                // Validation sees the raw event; only events that pass are sanitized and mapped.
                event.takeIf { FlowEventValidator.validate(flowNameValidator, it) }
            }
            ?.let { FlowEventSanitizer.sanitize(flowNameSanitizer, it) }
            ?.let { ApmEventMapper.map(it) }
            ?.let {
                // The raw, unsanitized name is used only for the log message.
                val flowNameForAttributeValidationOnly = event.payload
                // A null result counts as outside the threshold, so the flow still ends.
                val withinBackgroundThreshold =
                    refreshBackgroundFlowUseCase.invoke(it.timeCapture.timeStampMillis) == true

                if (withinBackgroundThreshold) {
                    flowNameForAttributeValidationOnly?.let { flowName -> logNoFlowToEnd(logger, flowName) }
                }

                // Within the threshold the chain stops here and endFlow is never called.
                it.takeIf { !withinBackgroundThreshold }
            }
            ?.apply {
                // The payload is cast to a non-null String. Only a false result logs; null from
                // endFlow logs nothing.
                handler.endFlow((payload as String), timeCapture.microTime)
                    ?.takeIf { !it }
                    // Log the warning if the provided flowName doesn't exist.
                    ?.run { event.payload?.let { logNoFlowToEnd(logger, it) } }
            }
    }
}
