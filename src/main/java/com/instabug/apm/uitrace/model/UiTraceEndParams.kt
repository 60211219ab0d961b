/*
 * Holds the values used to finish a UI trace when it ends.
 */
package com.instabug.apm.uitrace.model

internal data class UiTraceEndParams(
    val activityClassName: String,
    val moduleName: String?,
    val refreshRate: Int,
    val elapsedTimeMicro: Long
)
