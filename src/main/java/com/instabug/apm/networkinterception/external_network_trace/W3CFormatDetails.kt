package com.instabug.apm.networkinterception.external_network_trace

/**
 * Container for newly generated W3C-compatible trace format details.
 */
internal data class W3CFormatDetails(
	val pid: Long,
	val timestampSeconds: Long,
	val traceFormat: String
)
