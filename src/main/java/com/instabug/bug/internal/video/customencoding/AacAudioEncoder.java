/*
 * Configures an encoder for one named AAC codec, building its MediaFormat from the config's sample
 * rate and channel count with a fixed profile and bit rate.
 */
package com.instabug.bug.internal.video.customencoding;

import android.media.MediaFormat;

import java.util.Objects;

/**
 * AAC audio encoder
 */
public final class AacAudioEncoder extends AudioEncoder {
    public final AudioEncodeConfig config;

    public AacAudioEncoder(AudioEncodeConfig config) {
        super("OMX.google.aac.encoder");
        // Rejects a null config up front, so createMediaFormat can read it without checks.
        this.config = Objects.requireNonNull(config);
    }

    @Override
    public final MediaFormat createMediaFormat() {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                config.getSampleRate(),
                config.getChannelCount());
        // Profile 1 and bit rate 80000 are fixed here and not read from the config.
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 80000);
        return format;
    }
}
