// Stands in for the Instabug SDK internal com.instabug.bug.internal.video.customencoding.ScreenDimensions
// (com.instabug.library:instabug-bug, not served): called members only. The recorded screen's size in
// pixels.
package com.instabug.bug.internal.video.customencoding;

public class ScreenDimensions {
    public final int width;
    public final int height;

    public ScreenDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
