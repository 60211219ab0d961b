/*
 * Holds integer default prices for greeting cards, postcards, photo frames and canvases; no
 * currency or unit is set here.
 */
package com.jalmevel.android.objecttypes.constants;

public class TNProductPrices {

    public static final int DEFAULT_GREETING_CARD_PRICE = 2;
    public static final int DEFAULT_POSTCARD_PRICE = 1;
    public static final int DEFAULT_PHOTO_FRAME_PRICE = 10;
    public static final int DEFAULT_CANVAS_PRICE = 10;
}
