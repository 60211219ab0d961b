// Stands in for the Instabug SDK internal com.instabug.bug.settings.BugSettings
// (com.instabug.library:instabug-bug, not served): called members only. Holds the video-encoder
// settings an app gave (none unless set, and then the encoder keeps its defaults).
package com.instabug.bug.settings;

import com.instabug.library.internal.video.customencoding.VideoEncoderConfig;

public final class BugSettings {
    private static volatile VideoEncoderConfig videoEncoderConfig;

    private BugSettings() {
    }

    public static VideoEncoderConfig getVideoEncoderConfig() {
        return videoEncoderConfig;
    }
}
