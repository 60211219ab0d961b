/*
 * Decides whether an end-of-screen-loading call may go ahead by checking six flags on
 * ApmConfiguration in a fixed order. When any flag is off, the validator logs one error and
 * rejects the call. It has no input of its own, so validate takes Unit and reads only the
 * configuration provider.
 */
package com.instabug.apm.screenloading.validator

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.sanitization.InputValidator

internal class EndScreenLoadingValidator(
    private val configurationProvider: ApmConfiguration,
    private val logger: InternalLogger
) : InputValidator<Unit> {

    /**
     * The Unit argument is ignored, and the flags are read afresh on each call, so the result
     * follows the current configuration.
     */
    override fun validate(item: Unit): Boolean {
        // Stays true only when no branch matches, meaning all six flags are on.
        var isValid = true
        // The when runs only the first branch whose flag is off. At most one message is logged per
        // call: with ANR tracking and screen loading both off, only the first branch logs.
        // Reordering the branches changes which message appears but not the result.
        when {
            !configurationProvider.isAnrTrackingEnabled() -> {
                logError(
                    "endScreenLoading wasn’t called as the feature seems to be disabled for your " +
                        "Acme company account. Please contact support for more information."
                )
                isValid = false
            }

            !configurationProvider.isFragmentTracingEnabled() -> {
                logError(
                    "endScreenLoading wasn't called. Please make sure to enable APM first by following " +
                        "the instructions at this link: https://docs.acme.example/reference#enable-or-disable-apm"
                )
                isValid = false
            }
            !configurationProvider.isUiTracingEnabled() -> {
                logError(
                    "endScreenLoading wasn’t called as the feature seems to be disabled for your " +
                        "Acme company account. Please contact support for more information."
                )
                isValid = false
            }
            !configurationProvider.isScreenLoadingEnabled() -> {
                logError(
                    "endScreenLoading wasn't called as Screen Loading seems to be disabled. " +
                        "Please make sure to enable Screen Loading first by following the instructions at this link: " +
                        "https://docs.acme.example/reference/enable-or-disable-screen-loading"
                )
                isValid = false
            }
            !configurationProvider.isConfigLoaded() -> {
                logError(
                    "endScreenLoading wasn't called as Auto UI Traces seems to be disabled. " +
                        "Please make sure to enable Auto UI Traces first by following the instructions at this link: " +
                        "https://docs.acme.example/reference#enable-or-disable-auto-ui-traces"
                )
                isValid = false
            }
            !configurationProvider.isAppLaunchEnabled() -> {
                logError(
                    "endScreenLoading wasn’t called as the feature seems to be disabled for your " +
                        "Acme company account. Please contact support for more information."
                )
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Every rejection message goes to the internal logger at error level.
     */
    private fun logError(message: String) {
        logger.e(message)
    }
}
