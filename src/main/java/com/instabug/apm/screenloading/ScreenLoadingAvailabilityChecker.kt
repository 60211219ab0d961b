/*
 * Decides whether a screen loading API may run by checking five configuration flags in a fixed
 * order. The first flag that is false makes the method log an error naming apiName and return
 * false. It returns true only when all five flags are true.
 */
package com.instabug.apm.screenloading

import com.instabug.apm.configuration.ApiAvailabilityChecker
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InternalLogger

internal class ScreenLoadingAvailabilityChecker(
    private val configurationProvider: ApmConfiguration,
    private val logger: InternalLogger
) : ApiAvailabilityChecker {

    override fun isApiEnabled(apiName: String): Boolean {
        // Each branch is reached only when every earlier flag is true. So when several flags are
        // off, only the message of the first failing check is logged.
        return when {
            configurationProvider.isAnrTrackingEnabled.not() -> {
                logger.e("$apiName wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.")
                false
            }

            configurationProvider.isFragmentTracingEnabled.not() -> {
                logger.e("$apiName wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm")
                false
            }

            // isConfigLoaded is read after the ANR and fragment flags, so those two are checked
            // even when the configuration is not loaded.
            configurationProvider.isConfigLoaded.not() -> {
                logger.e("$apiName wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace")
                false
            }

            configurationProvider.isUiTracingEnabled.not() -> {
                logger.e("$apiName wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.")
                false
            }

            configurationProvider.isScreenLoadingEnabled.not() -> {
                logger.e("$apiName wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading")
                false
            }

            else -> true
        }
    }

    companion object
}
