/*
 * Builds the format for an AVC video encoder whose frames arrive through a Surface created by the
 * codec instead of through input buffers. buildMediaFormat starts from fixed defaults sized to
 * screenSize, and when BugSettings supplies a config it replaces every value with the config's.
 */
package com.instabug.bug.internal.video.customencoding;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.instabug.bug.settings.BugSettings;
import com.instabug.library.internal.video.customencoding.VideoEncoderConfig;
import com.instabug.library.util.InstabugSDKLogger;

public final class SurfaceVideoEncoder extends AudioEncoder {

    /**
     * Read on every build, even when a config overrides the size, so it must be set before
     * buildMediaFormat is called.
     */
    public ScreenDimensions screenSize;
    public Surface inputSurface;

    @Override
    public final void setupInputSurface(MediaCodec mediaCodec) {
        // MediaCodec allows this only between configure and start.
        inputSurface = mediaCodec.createInputSurface();
    }

    @Override
    public final MediaFormat buildMediaFormat() {
        int FRAME_RATE = 30;
        int I_FRAME_INTERVAL = 5;
        int COLOR_FORMAT = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        int BIT_RATE = 8000000;
        int width = screenSize.width;
        // Height is aligned down to a multiple of 16
        int height = screenSize.height / 16 * 16;

        VideoEncoderConfig config = BugSettings.getVideoEncoderConfig();
        InstabugSDKLogger.d("IBG-Core", "Custom Video Encoder Config: " + config);

        if (config != null) {
            FRAME_RATE = config.getFrameRate();
            I_FRAME_INTERVAL = config.getIFrameInterval();
            BIT_RATE = config.getBitrate();
            width = config.getWidth();
            // Integer division drops the remainder, so a configured height of 1080 becomes 67
            // times 16, or 1072, while the width stays as given.
            height = (config.getHeight() / 16) * 16;
            COLOR_FORMAT = config.getColorFormat();
        }

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, COLOR_FORMAT);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        return format;
    }

    public SurfaceVideoEncoder(String name) {
        super(name);
    }
}
