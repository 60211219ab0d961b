package com.jalmevel.android.objecttypes;

/**
 * One image slot of a postcard collage, as fractions of the card: its top-left corner
 * (startX, startY) and its size (width, height). A slot with width 1.0 spans the whole card,
 * bleed included.
 */
public class ViewPort {

    public float startX;
    public float startY;
    public float width;
    public float height;

    public ViewPort(float startX, float startY, float width, float height) {
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }
}
