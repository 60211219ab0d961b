/*
 * Immutable message carrying one PhotoFrameBus event code.
 */
package com.jalmevel.android.ui.photoframe;

public class PhotoFrameEvent {
    private int event;

    public PhotoFrameEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
