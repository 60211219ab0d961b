/*
 * Groups a named flow's start and end times with launch and session identifiers and an enabled
 * flag.
 */
package com.instabug.apm.appflow.model

internal class AppFlowSessionState(
    val name: String,
    val startTime: Long,
    val endTime: Long,
    val appLaunchId: String,
    val sessionId: String?,
    val previousSessionId: String?,
    val enabled: Boolean
)
