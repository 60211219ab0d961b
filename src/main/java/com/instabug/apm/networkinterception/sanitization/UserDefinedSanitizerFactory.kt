/*
 * Creates a NetworkLogListenerSanitizer only when three things hold: the repository holds a
 * listener, isNetworkAvailable is true, and a mapper was supplied. Otherwise it returns null.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.networkinterception.repository.NetworkLogRepository
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.factory.Factory
import com.instabug.library.map.Mapper

internal class UserDefinedSanitizerFactory(
    private val mapper: Mapper<APMNetworkLog, Any>?,
    private val apmConfigurationProvider: ApmConfiguration,
    private val networkInterceptionRepo: NetworkLogRepository,
    private val logger: InternalLogger
) : Factory<Sanitizer<APMNetworkLog>?> {

    override fun create(): Sanitizer<APMNetworkLog>? {
        // The listener is looked up on every create call, so one registered after an earlier call
        // is used by the next chain.
        return networkInterceptionRepo.getNetworkLogListener()
            ?.takeIf { apmConfigurationProvider.isNetworkAvailable }
            ?.let { listener ->
                mapper?.let { NetworkLogListenerSanitizer(listener, it, logger) }
            }
    }
}
