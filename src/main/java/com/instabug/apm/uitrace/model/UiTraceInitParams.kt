/*
 * Holds the start-time values applied to a UI trace when it is initialized, including device state
 * and naming.
 */
package com.instabug.apm.uitrace.model

internal data class UiTraceInitParams(
    val traceId: Long,
    val timeStampMicros: Long,
    val startTimeMicro: Long,
    val batteryLevel: Int,
    val isPowerSaveModeEnabled: Boolean?,
    val screenOrientation: String,
    val name: String,
    val screenTitle: String,
    val isUserDefined: Boolean
)
