package com.instabug.apm.networkinterception.external_network_trace

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.DependencyProvider
import com.instabug.library.factory.ParameterizedFactory

internal class W3CExternalTraceFactory(
    private val configProvider: ApmConfiguration,
    private val formatProvider: DependencyProvider<W3CFormatDetails>,
) : ParameterizedFactory<W3CExternalNetworkTraceIdInfo?, String?> {
	// Creates W3C trace info for an outgoing request
	// Handles both the captured and the generated traceparent cases

	override fun create(param: String?): W3CExternalNetworkTraceIdInfo? =
		createTraceInfo(traceParentHeaderValue = param)

	private fun createTraceInfo(traceParentHeaderValue: String?): W3CExternalNetworkTraceIdInfo? {
		// With the W3C feature off, no info is returned, so no traceparent header is added to the
		// request.
		if (!configProvider.isW3CNetworkExternalTraceIdEnabled()) return null

		// Case 1: traceparent header was captured from native libs so we use the W3C format
		//         that the native libs had captured
		if (traceParentHeaderValue != null) {
			// The captured case carries no pid, timestamp or headers, because the request already
			// has its own traceparent.
			return W3CExternalNetworkTraceIdInfo(
				isCaptured = true,
				syncableCapturedTraceId = traceParentHeaderValue
					.takeIf { configProvider.isAttachingCapturedW3CExternalTraceIdEnabled() },
			)
		}

		// Case 2: traceparent header wasn't captured from native libs so we generate a W3C-compliant format
		//         and pass it to the native libs
		val w3cDetails: W3CFormatDetails = formatProvider()
		val fullyGeneratedId = w3cDetails.traceFormat
		val syncableGeneratedTraceId: String? = fullyGeneratedId
			.takeIf { configProvider.isAttachingGeneratedW3CExternalTraceIdEnabled() }
		// The traceparent header is sent even when attaching is disabled; that setting only nulls
		// the syncable copy.
		return W3CExternalNetworkTraceIdInfo(
			isCaptured = false,
			pid = w3cDetails.pid,
			timestampSeconds = w3cDetails.timestampSeconds,
			fullyGeneratedId = fullyGeneratedId,
			syncableGeneratedTraceId = syncableGeneratedTraceId,
			headers = listOf("traceparent" to w3cDetails.traceFormat),
		)
	}
}
