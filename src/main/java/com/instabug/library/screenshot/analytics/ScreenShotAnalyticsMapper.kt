/*
 * Converts screenshot analytics into a compact JSON object holding the capture and drop counts
 * plus a nested object mapping each error code to its count, using the short keys defined in the
 * companion.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class ScreenShotAnalyticsMapper : Mapper<ScreenshotAnalytics, JSONObject> {
    override fun map(from: ScreenshotAnalytics): JSONObject {
        return JSONObject().apply {
            put(screenShotCaptureCount, from.getScreenShotCaptureCount())
            put(screenShotDroppedCount, from.getScreenShotDroppedCount())
            put(capturedErrorCodes, JSONObject().apply {
                from.capturedErrorCodes.forEach { put(it.key, it.value) }
            })
        }
    }

    companion object {
        const val screenShotCaptureCount = "stc"
        const val screenShotDroppedCount = "sdc"
        const val capturedErrorCodes = "e"
    }
}
