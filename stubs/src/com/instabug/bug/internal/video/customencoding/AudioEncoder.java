// Stands in for the Instabug SDK internal com.instabug.bug.internal.video.customencoding.AudioEncoder
// (com.instabug.library:instabug-bug, not served): called members only - the base of the tree's media encoders,
// keeping the codec name; each encoder gives its MediaFormat by overriding createMediaFormat or buildMediaFormat.
package com.instabug.bug.internal.video.customencoding;

import android.media.MediaCodec;
import android.media.MediaFormat;

public abstract class AudioEncoder {
    public final String codecName;

    protected AudioEncoder(String codecName) {
        this.codecName = codecName;
    }

    public MediaFormat createMediaFormat() {
        return buildMediaFormat();
    }

    public MediaFormat buildMediaFormat() {
        return createMediaFormat();
    }

    /** Called once the codec is configured; encoders fed from a surface make it here. */
    public void setupInputSurface(MediaCodec mediaCodec) {
    }
}
