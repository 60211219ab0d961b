/*
 * Applies one attribute event to the flow handler. It keeps the caller's original attribute
 * alongside the sanitized one, so warnings quote what was passed in. A refused add is checked
 * afterwards: the handler's attribute count, compared with the configured maximum, decides between
 * a limit warning and a no-flow warning.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.handler.AppFlowHandler
import com.instabug.apm.appflow.log.logMaxAttributesReached
import com.instabug.apm.appflow.log.logNoFlowForAttribute
import com.instabug.apm.appflow.model.AppFlowAttribute
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.ApmEvent
import com.instabug.apm.sanitization.InputValidator
import com.instabug.apm.sanitization.Sanitizer

/**
 * Pipeline:
 *   1. Assert [configurationsValidator] — skip if the feature is disabled
 *   2. Validate the attribute with [attributeValidator]
 *   3. Sanitize the attribute with [attributeSanitizer]
 *   4. Background duration check — if within the background threshold, log and discard
 *   5. Delegate to [AppFlowHandler]; an attribute without a value is removed
 */
internal class AttributeUseCase(
    private val handler: AppFlowHandler,
    private val logger: InternalLogger,
    private val configurationsValidator: InputValidator<Unit>,
    private val attributeValidator: InputValidator<AppFlowAttribute>,
    private val attributeSanitizer: Sanitizer<AppFlowAttribute>,
    private val appFlowConfigurations: AppFlowConfiguration,
    private val refreshBackgroundFlowUseCase: UseCase<Long, Boolean?>,
) : UseCase<ApmEvent<AppFlowAttribute>, Unit> {
    override fun invoke(param: ApmEvent<AppFlowAttribute>) = process(param)

    private fun process(event: ApmEvent<AppFlowAttribute>) {
        configurationsValidator.validate(Unit)
            .takeIf { it }
            ?.let {
                event.takeIf { attributeValidator.validate(it.payload) }
            }?.let {
                // A null sanitizer result ends the chain without logging.
                attributeSanitizer.sanitize(event.payload) as AppFlowAttribute?
            }
            ?.let { attr ->
                val pair = Pair(event.payload, attr)
                // Only an explicit true stops the event; a null answer lets it through.
                val withinBackgroundThreshold =
                    (refreshBackgroundFlowUseCase.invoke(event.timeCapture.timeStampMillis) == true)

                if (withinBackgroundThreshold) {
                    logFlowName(event.payload.name)
                }

                // The pair keeps the unsanitized payload for log text and the sanitized one for
                // handler calls.
                pair.takeIf { !withinBackgroundThreshold }
            }
            ?.let { (attrForLogging, attr) ->
                val name = attr.name ?: return
                val key = attr.key ?: return
                val value = attr.value
                if (value == null) {
                    handler.removeAttribute(name, key)
                    return
                }

                // Only a false result from addAttribute is checked further; true or null ends
                // processing here.
                handler.addAttribute(name, key, value)
                    ?.takeIf { !it }
                    ?.let { handler.getAttributesCount(name) }
                    ?.let { attributesCount ->
                        val maxAttributesPerFlow = appFlowConfigurations.maxAttributesPerFlow
                        // With a maximum of 5, a count of 5 logs the limit warning, while a count
                        // of 3 asks canAddAttribute and logs the no-flow warning only if that
                        // returns false.
                        if (attributesCount < maxAttributesPerFlow) {
                            val flowName = attrForLogging.name
                            handler.canAddAttribute(name, key, value)
                                ?.takeIf { !it }
                                ?.let { logFlowName(flowName) }
                        } else {
                            logMaxAttributesReached(logger, attrForLogging.name, attrForLogging.key, maxAttributesPerFlow)
                        }
                    }
            }
    }

    /**
     * A null name skips logging.
     */
    private fun logFlowName(name: String?) = name?.let { logNoFlowForAttribute(logger, it) }
}
