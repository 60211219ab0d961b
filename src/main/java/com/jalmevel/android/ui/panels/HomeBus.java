/*
 * Provides one shared RxV2Bus for HomeEvent objects, plus the int codes stored in HomeEvent's
 * event field.
 */
package com.jalmevel.android.ui.panels;

import com.jalmevel.android.ui.base.RxV2Bus;

public class HomeBus extends RxV2Bus<HomeEvent> {

    /**
     * The codes start at 3 and must stay distinct so receivers can tell events apart.
     */
    public static final int SHOW_HISTORY_TAB = 3;
    public static final int SHOW_MEMBERSHIP_TAB = 4;
    public static final int SHOW_CREDITS_TAB = 5;
    public static final int SHOW_PANEL = 6;
    public static final int LAUNCH_PANEL = 7;
    public static final int START_PROMOTION = 8;
    public static final int ACTIVATE_PROMOTION = 9;
    public static final int RECEIVED_IN_APP_MESSAGE = 10;
    public static final int SCROLL_STATE_CHANGE = 11;
    public static final int LAUNCH_GOOGLE_PAY = 12;
    public static final int LAUNCH_CHALLENGE = 13;
    public static final int SHOW_CREDITS_SCREEN = 14;
    public static final int LAUNCH_PRODUCT = 15;
    public static final int SHOW_RAF_TAB = 16;
    private static HomeBus instance;

    /**
     * The first call creates the bus and every later call returns that same instance.
     */
    public static HomeBus get() {
        if (instance == null)
            instance = new HomeBus();
        return instance;
    }
}
