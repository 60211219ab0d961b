/*
 * Builds the URL query sanitizer for Instabug requests from the network interception config, or
 * gives no sanitizer at all.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfig
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.factory.Factory
import com.instabug.library.networkv2.utils.IBGDomainProvider

/**
 * Creates a sanitizer that strips the configured query parameters from requests to Instabug's own domains.
 */
internal class InstabugRequestSanitizerFactory(
    private val configuration: NetworkInterceptionConfig?,
    domainProvider: IBGDomainProvider
) : Factory<Sanitizer<APMNetworkLog>?> {
    override fun create(): Sanitizer<APMNetworkLog>? {
        // Returns null when there is no configuration or sanitization is disabled, so callers must
        // handle a missing sanitizer.
        return configuration?.let {
            if (it.isSanitizationEnabled) {
                UrlQuerySanitizer(
                    instabugDomains = setOf(
                        IBGDomainProvider.getInstabugDomain(),
                        IBGDomainProvider.getAPMDomain()
                    ),
                    sanitizationQueries = it.sanitizationQueries
                )
            } else {
                null
            }
        }
    }
}
