package com.instabug.apm.networkinterception.cp

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.networkinterception.APMNetworkLogWrapper

/**
 * Applies W3C trace attributes to the network log.
 */
internal fun APMNetworkLogWrapper.applyW3CAttributes(
    w3cAttributes: APMCPNetworkLog.W3CExternalTraceAttributes?,
    configsProvider: ApmConfiguration
) {
    // A null argument leaves the log's existing W3C fields as they are; nothing is cleared.
    if (w3cAttributes == null) return

    isW3CTraceIdCaptured = w3cAttributes.isCaptured
    generatedW3CPid = w3cAttributes.pid
    generatedW3CTimestampSeconds = w3cAttributes.timestampSeconds

    // The full generated trace is always stored; the attach settings only decide whether the
    // syncable copies below are null.
    fullyGeneratedW3CTraceId = w3cAttributes.fullyGeneratedTrace

    // Generated traces are syncable only if user explicitly chose to allow them to be
    // attached to the network API call content.
    syncableGeneratedW3CTraceId = w3cAttributes.fullyGeneratedTrace?.takeIf {
        configsProvider.isAttachingGeneratedW3CExternalTraceIdEnabled()
    }

    // Captured traces are syncable only if user explicitly chose to allow them to be
    // attached to the network api call content.
    syncableCapturedW3CTraceId = w3cAttributes.fullyCapturedTrace?.takeIf {
        configsProvider.isAttachingCapturedW3CExternalTraceIdEnabled()
    }
}
