/*
 * Contract for one capture job: start() plus the listener and the activity holder it uses. The
 * factory turns a CaptureRequest into a CaptureRequestHandler, wrapping the activity in an
 * ActivityReferenceManager. It picks the capturer by request type and creates a fresh hierarchy
 * extractor for each request.
 */
package com.instabug.library.screenshot.instacapture

import com.instabug.library.instacapture.ActivityReferenceManager
import com.instabug.library.screenshot.ScreenshotCaptor

internal sealed interface ScreenshotRequest {
    fun start()
    val listener: ScreenshotCaptor.CapturingCallback
    val activity: ActivityReferenceManager

    companion object Factory {
        /**
         * Lets Java call ScreenshotRequest.createScreenshotRequest without naming the Factory
         * object.
         */
        @JvmStatic
        fun createScreenshotRequest(args: CaptureRequest): ScreenshotRequest {
            val hierarchyExtractor = ViewHierarchyExtractor.create()
            val activity = ActivityReferenceManager(args.activity)

            val capturingStrategy = ScreenshotCapturer.factory.forType(args.type)

            return CaptureRequestHandler(
                args.listener, activity, capturingStrategy, hierarchyExtractor
            )
        }
    }
}
