package com.instabug.library.screenshot.instacapture

import com.instabug.library.util.threading.PoolProvider

/**
 * the dispatcher of the [ScreenshotRequest], it uses the [PoolProvider] ordered IO executor
 * to start the [ScreenshotRequest]
 */
internal object ScreenshotRequestDispatcher : ScreenshotRequestHandler {

    override fun handle(request: ScreenshotRequest) {
        // Requests posted to the same named queue start in the order they were submitted.
        PoolProvider.postOrderedIOTask(SCREENSHOT_SERIAL_EXECUTOR_NAME) {
            request.start()
        }
    }

    private const val SCREENSHOT_SERIAL_EXECUTOR_NAME = "screenshot"
}
