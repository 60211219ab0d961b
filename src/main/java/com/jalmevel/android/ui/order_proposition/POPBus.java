package com.jalmevel.android.ui.order_proposition;

import com.jalmevel.android.ui.base.RxV2Bus;

/**
 * Event bus of the order confirmation ("post order proposition") screens: what was chosen there
 * goes to the proposition screen as POPEvent values.
 */
public class POPBus extends RxV2Bus<POPEvent> {
    private static POPBus instance;

    /**
     * Creates the shared instance on first call. Later calls return that same object.
     */
    public static POPBus get() {
        if (instance == null) {
            instance = new POPBus();
        }
        return instance;
    }
}
