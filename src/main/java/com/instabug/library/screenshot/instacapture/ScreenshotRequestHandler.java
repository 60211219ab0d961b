/*
 * Defines a handler that processes one ScreenshotRequest per call.
 */
package com.instabug.library.screenshot.instacapture;

public interface ScreenshotRequestHandler {
    void handle(ScreenshotRequest request);
}
