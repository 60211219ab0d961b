package com.instabug.bug.internal.video.customencoding;

/**
 * To identify errors thrown by the encoder, whether it was a video or might be an audio.
 */
public interface EncoderListener {

    /**
     * The outer EncoderListener is passed as the source, so a single error listener can tell which
     * encoder failed.
     */
    interface EncoderErrorListener {
        /**
         * Called to notify about an error occurred while video recording in encoder
         *
         * @param encoder The Encoder which is responsible for the exception
         * @param e       The Exception ocurred
         */
        void onError(EncoderListener encoder, Exception e);
    }
}
