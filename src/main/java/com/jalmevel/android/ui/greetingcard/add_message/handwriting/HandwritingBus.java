/*
 * Process-wide event bus for handwriting events. It is created lazily on the first get() call and
 * reused afterwards, and its three int constants are the event codes that HandwritingBusEvent
 * carries.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import com.jalmevel.android.ui.base.RxV2Bus;

public class HandwritingBus extends RxV2Bus<HandwritingBusEvent> {

    private static HandwritingBus instance;

    public final static int EVENT_FONT_CHANGED = 0;
    public final static int EVENT_FONT_SELECTED_BUTTON_CLICKED = 1;
    public static final int EVENT_RESET_FONTS_UI = 2;


    public static HandwritingBus get() {
        if (instance == null) {
            instance = new HandwritingBus();
        }
        return instance;
    }

}
