/*
 * General capture failure with an optional cause, such as a missing activity.
 */
package com.instabug.library.screenshot.instacapture

internal class ScreenshotCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)
