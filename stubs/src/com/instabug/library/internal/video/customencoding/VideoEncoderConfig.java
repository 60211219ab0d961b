// Stands in for Instabug's public com.instabug.library.internal.video.customencoding.VideoEncoderConfig
// (com.instabug.library:instabug, not served): called members only. An app's own settings for the
// screen-recording video encoder.
package com.instabug.library.internal.video.customencoding;

public class VideoEncoderConfig {
    private final int width;
    private final int height;
    private final int bitrate;
    private final int frameRate;
    private final int iFrameInterval;
    private final int colorFormat;

    public VideoEncoderConfig(int width, int height, int bitrate, int frameRate, int iFrameInterval, int colorFormat) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.colorFormat = colorFormat;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getIFrameInterval() {
        return iFrameInterval;
    }

    public int getColorFormat() {
        return colorFormat;
    }

    @Override
    public String toString() {
        return "VideoEncoderConfig{width=" + width + ", height=" + height + ", bitrate=" + bitrate
                + ", frameRate=" + frameRate + ", iFrameInterval=" + iFrameInterval
                + ", colorFormat=" + colorFormat + '}';
    }
}
