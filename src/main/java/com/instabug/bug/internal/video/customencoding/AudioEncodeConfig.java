/*
 * Supplies fixed audio settings of two channels at 44100 Hz; toString also lists codec, MIME type,
 * bit rate and profile as constant text.
 */
package com.instabug.bug.internal.video.customencoding;

/**
 * Configurations for Audio encoding
 */
public class AudioEncodeConfig {

    public int getChannelCount() {
        return 2;
    }

    public int getSampleRate() {
        return 44100;
    }

    @Override
    public String toString() {
        return "AudioEncodeConfig{codecName='OMX.google.aac.encoder', mimeType='audio/mp4a-latm', bitRate=80000, sampleRate=44100, channelCount=2, profile=1}";
    }
}
