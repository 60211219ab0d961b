/*
 * Holds captured or generated W3C trace values that applyW3CAttributes copies onto a network log
 * wrapper.
 */
package com.instabug.apm.networkinterception.cp

internal class APMCPNetworkLog {
     data class W3CExternalTraceAttributes(
          val isCaptured: Boolean,
          val pid: Long?,
          val timestampSeconds: Long?,
          val fullyGeneratedTrace: String?,
          val fullyCapturedTrace: String?,
     )
}
