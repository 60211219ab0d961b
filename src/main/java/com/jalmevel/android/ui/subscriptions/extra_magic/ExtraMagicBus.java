/*
 * App-wide event bus for extra-magic events, created lazily on the first get() call. The two
 * constants are the event codes for the stamp-try dialog becoming visible or gone.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic;

import com.jalmevel.android.ui.base.RxBus;

public class ExtraMagicBus extends RxBus<ExtraMagicEvent> {

    public static final int EVENT_STAMP_TRY_DIALOG_IS_VISIBLE = 0;
    public static final int EVENT_STAMP_TRY_DIALOG_IS_GONE = 1;

    private static ExtraMagicBus instance;

    public static ExtraMagicBus get() {
        if (instance == null) {
            instance = new ExtraMagicBus();
        }
        return instance;
    }
}
