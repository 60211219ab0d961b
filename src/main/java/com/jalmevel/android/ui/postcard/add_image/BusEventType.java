package com.jalmevel.android.ui.postcard.add_image;

import com.jalmevel.android.ui.postcard.PostcardBus;

/**
 * Codes of the {@link PostcardBus} events the postcard image screen listens for, beside the
 * numbered codes the other postcard screens post.
 */
public final class BusEventType {

    /** Asks the image editor to stop taking touches. No other event uses this code. */
    public static final int IMAGE_TOUCH_DISABLE = 36;

    private BusEventType() {
    }
}
