package com.instabug.apm.networkinterception.external_network_trace

/**
 * Holds generated/captured W3C external trace ID info.
 * @param isCaptured Indicates whether trace ID was captured externally (e.g., by native libs).
 * @param pid Process ID (only if newly generated).
 * @param timestampSeconds Trace creation timestamp in seconds (only if newly generated).
 * @param fullyGeneratedId Fully generated W3C-format trace ID (only if newly generated).
 * @param syncableGeneratedTraceId Generated trace ID eligible for backend sync (null if excluded/example: if we don't allow sending traceparent by user config).
 * @param syncableCapturedTraceId Captured trace ID eligible for backend sync (null if excluded/example: if we don't allow sending traceparent by user config).
 * @param headers HTTP headers to attach (only present in generated case).
 */
internal data class W3CExternalNetworkTraceIdInfo(
	val isCaptured: Boolean,
	val pid: Long? = null,
	val timestampSeconds: Long? = null,
	val fullyGeneratedId: String? = null,
	val syncableGeneratedTraceId: String? = null,
	val syncableCapturedTraceId: String? = null,
	val headers: List<Pair<String, String>>? = null,
)
