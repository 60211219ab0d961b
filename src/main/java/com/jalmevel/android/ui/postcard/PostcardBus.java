/*
 * Single bus instance shared across postcard screens, together with integer event codes for
 * PostcardEvent.
 */
package com.jalmevel.android.ui.postcard;

import com.jalmevel.android.ui.base.RxV2Bus;

/**
 * Bus for Postcard module events.
 */

public class PostcardBus  extends RxV2Bus<PostcardEvent> {
    private static PostcardBus instance;

    public static PostcardBus get(){
        // The first call creates the bus, and later calls return that same instance.
        if (instance == null)
            instance = new PostcardBus();
        return instance;
    }

    //success events
    public static final int SUCCESS_DONE = 7;
    public static final int SUCCESS_AGAIN = 8;
    public static final int BACK_OF_CARD_VIEW = 25;
}
