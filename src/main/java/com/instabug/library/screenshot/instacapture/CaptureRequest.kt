package com.instabug.library.screenshot.instacapture

import android.app.Activity
import com.instabug.library.screenshot.ScreenshotCaptor

/**
 * The type is what the capturer factory uses to pick a strategy.
 */
internal class CaptureRequest(
    val type: Int, // meant to represent the type of SS
    val activity: Activity,
    val listener: ScreenshotCaptor.CapturingCallback
)
