/*
 * Provides one shared event bus, typed to PremiumEvent, that paywall code uses to publish and
 * observe premium-related events. The integer constants are the codes that senders place in
 * PremiumEvent and that receivers compare against getEventCode().
 */
package com.jalmevel.android.ui.paywall.premium_bus;

import com.jalmevel.android.ui.base.RxV2Bus;

public class PremiumBus extends RxV2Bus<PremiumEvent> {


    private static PremiumBus instance;

    /**
     * The codes are not consecutive (2, 3, 4, 7), so receivers must match exact values rather than
     * ranges.
     */
    public static final int EVENT_MEMBERSHIP_COMPONENT_CLICKED = 2;
    public static final int EVENT_MEMBERSHIP_PLAN_CLICKED = 3;
    public static final int EVENT_MEMBERSHIP_COMPONENT_BUTTON_CLICKED = 4;
    public static final int EVENT_USER_JOINED_PREMIUM = 7;

    /**
     * The first call creates the bus and stores it; every later call returns that same instance.
     */
    public static PremiumBus get() {
        if (instance == null) {
            instance = new PremiumBus();
        }
        return instance;
    }
}
