package com.instabug.library.screenshot.analytics

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.screenshot.analytics.AnalyticsEvent.ScreenshotCaptureErrorEvent
import com.instabug.library.screenshot.analytics.ibgthrowables.UnknownErrorThrowable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the capture, drop and per-error-code counters. Each counter is an AtomicInteger, so
 * increments from different threads are not lost.
 */
internal class ScreenshotAnalytics(
    private val _screenShotCaptureCount: AtomicInteger = AtomicInteger(),
    private val _screenShotDroppedCount: AtomicInteger = AtomicInteger(),
    private val _capturedErrorCodes: MutableMap<String, AtomicInteger> = mutableMapOf()
) {
    /**
     * This is the live backing map, not a snapshot, so later errors show up in it.
     */
    val capturedErrorCodes: Map<String, AtomicInteger>
        get() = _capturedErrorCodes

    /**
     * returns the number of captured screenshots
     */
    fun getScreenShotCaptureCount() = _screenShotCaptureCount.get()

    /**
     * returns the number of dropped screenshots
     */
    fun getScreenShotDroppedCount() = _screenShotDroppedCount.get()

    /**
     * merges the given error codes into capturedErrorCodes
     */
    fun adjustErrorCodes(productsErrorCodes: Map<String, AtomicInteger>) {
        // A key already present is replaced, not summed, and the caller's AtomicInteger instances
        // are shared from then on.
        _capturedErrorCodes.putAll(productsErrorCodes)
    }

    /**
     * creates a copy from the object
     */
    fun copy(): ScreenshotAnalytics = ScreenshotAnalytics(
        AtomicInteger(_screenShotCaptureCount.get()),
        AtomicInteger(_screenShotDroppedCount.get()),
        _capturedErrorCodes.mapValues { AtomicInteger(it.value.get()) }.toMutableMap()
    )

    /**
     * increments the number of dropped screenshots
     */
    fun onScreenShotDropped() {
        _screenShotDroppedCount.incrementAndGet()
    }

    /**
     * increments the number of captured screenshots
     */
    fun onScreenShotSuccessfullyCaptured() {
        _screenShotCaptureCount.incrementAndGet()
    }


    /**
     * counts the error code of a capturing error and reports handled errors as non-fatal
     */
    fun onScreenshotCaptureError(error: ScreenshotCaptureErrorEvent) {
        // Only handled errors are reported. A missing throwable is replaced so the report always
        // carries one.
        if (error.handled) {
            IBGDiagnostics.reportNonFatal(
                error.throwable
                    ?: UnknownErrorThrowable("An error happened due to unknown exception", null),
                "Unknown exception happened",
                0
            )
        }
        // A new code starts at zero and is then incremented, so its first occurrence reads 1.
        if (!_capturedErrorCodes.containsKey(error.errorCode)) {
            _capturedErrorCodes[error.errorCode] = AtomicInteger()
        }
        _capturedErrorCodes[error.errorCode]?.incrementAndGet()
    }
}
