package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

/**
 * Captures a screenshot from an activity.
 */
public interface ScreenshotCapturer {
    /**
     * The screenshot is delivered through the callback, not returned.
     */
    void capture(Activity activity, ScreenshotCaptor.CapturingCallback callback);

    /**
     * The factory responsible for fetching {@link ScreenshotCapturer}s
     */
    ScreenshotCapturerFactory factory = ScreenshotCapturerFactory.INSTANCE;

    final class ScreenshotCapturerFactory {
        public static final ScreenshotCapturerFactory INSTANCE = new ScreenshotCapturerFactory();

        /**
         * Fetches a {@link ScreenshotCapturer} for the given type, falling back to
         * {@link RxCaptureStrategy#instance} when no strategy matches.
         *
         * @param type the type of the strategy
         * @return a {@link ScreenshotCapturer} which cannot be null.
         */
        public ScreenshotCapturer forType(int type) {
            // CaptureStrategy.companion can yield null for a type. RxCaptureStrategy.instance
            // fills that case, so forType never returns null.
            ScreenshotCapturer capturer = CaptureStrategy.companion.forType(type);
            ScreenshotCapturer returned = capturer;
            if (capturer == null) {
                returned = RxCaptureStrategy.instance;
            }
            return returned;
        }
    }
}
