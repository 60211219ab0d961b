/*
 * Builds a SanitizerChain for a given network type. The Instabug query sanitizer is added first,
 * for type 2 only. The user-defined listener sanitizer is added after it.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.apm.sanitization.SanitizerChain
import com.instabug.library.factory.ParameterizedFactory

internal class SanitizerChainFactory(
    private val instabugRequestSanitizerFactory: InstabugRequestSanitizerFactory,
    private val userDefinedSanitizerFactory: UserDefinedSanitizerFactory
) : ParameterizedFactory<Int, Sanitizer<APMNetworkLog>> {

    override fun create(networkType: Int): Sanitizer<APMNetworkLog> {
        return SanitizerChain().apply {
            // Instabug's own request sanitization only applies to network type 2
            if (networkType == 2)
                add(instabugRequestSanitizerFactory.create())
            // Added for every network type. Either factory may return null, and that null is
            // passed to add unchanged.
            add(userDefinedSanitizerFactory.create())
        }
    }
}
