/*
 * Value holder pairing an int event code with optional text; the one-argument constructor leaves
 * text null, so getText() may return null.
 */
package com.jalmevel.android.ui.canvas;

public class CanvasEvent {
    private int event;
    private String text;

    public CanvasEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return this.event;
    }

    public String getText() {
        return this.text;
    }

    public CanvasEvent(int event, String text) {
        this.event = event;
        this.text = text;
    }
}
