package com.instabug.apm.uitrace.util

import android.app.Activity
import com.instabug.apm.cache.model.CacheModel
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.util.activityName
import com.instabug.apm.util.device.DeviceStateProvider2

/**
 * Creates a [UiTraceEndParams] object from this activity.
 * @param deviceStateProvider DeviceStateProvider that provides the current state of the device.
 * @param elapsedTimeMicro The elapsed time of the screen trace
 */
internal fun Activity.createScreenTrace(
    deviceStateProvider: DeviceStateProvider2,
    elapsedTimeMicro: Long,
): UiTraceEndParams = UiTraceEndParams(
    orientation = orientation,
    compositeName = javaClass.activityName,
    networkType = deviceStateProvider.getNetworkType(this),
    elapsedTimeMicro = elapsedTimeMicro
)

/**
 * Log a message indicating that a Auto UI Trace has started for the specified screen.
 * @param screenName The name of the screen for which the Auto UI Trace has started.
 */
internal fun InternalLogger.logTraceStarted(screenName: String) {
    // The quotes keep an empty or space-padded screen name visible in the log.
    logDebug("Started Auto UI Trace for screen with name \"$screenName\".")
}

/**
 * Log a message indicating that a Auto UI Trace has ended for the specified screen.
 * @param screenName The name of the screen for which the Auto UI Trace has ended.
 * @param cacheModel The CacheModel containing information about the ended UI Trace.
 */
internal fun InternalLogger.logTraceEnded(screenName: String, cacheModel: CacheModel) {
    // trimIndent drops the shared indent and the blank first and last lines, leaving a three-line
    // message. Both conversions truncate, so a trace under one second reports 0 seconds, and hang
    // time under one millisecond reports 0 ms.
    logDebug(
        """
        Ended Auto UI Trace for screen with name "$screenName".
        Total duration: ${cacheModel.totalDurationSeconds} seconds
        Total hang duration: ${cacheModel.totalHangDurationMillis} ms
        """.trimIndent()
    )
}
