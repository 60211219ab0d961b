/*
 * Event bus for greeting-card screens, built on RxV2Bus with GreetingCardEvent payloads. get()
 * creates a single shared instance on first use and returns that same object on every later call,
 * so all posters and subscribers meet on one bus. The integer constants are event codes carried in
 * GreetingCardEvent.event, and the numbering has gaps.
 */
package com.jalmevel.android.ui.greetingcard;

import com.jalmevel.android.ui.base.RxV2Bus;

public class GreetingCardBus extends RxV2Bus<GreetingCardEvent> {
    /**
     * Null until the first get() call, which assigns it.
     */
    private static GreetingCardBus instance;

    /**
     * Receivers compare getEvent() against these codes, so each value should stay unique within
     * this class.
     */
    public static final int EDIT_MESSAGE = 4;
    public static final int ADD_ADDRESS = 6;
    public static final int ADD_ADDRESS_NEXT = 7;
    public static final int PREVIEW_NEXT = 11;
    public static final int SIGN_IN = 12;
    public static final int SIGN_IN_AFTER_PREVIEW = 13;
    public static final int SUCCESS_DONE = 14;
    public static final int SUCCESS_AGAIN = 15;
    public static final int BACK_OF_CARD_VIEW = 16;

    public static final int SHOWING_MESSAGE_TEMPLATES = 23;
    public static final int SHOWING_HANDWRITING_STYLES = 24;
    public static final int CHANGE_MESSAGE_TEMPLATE = 25;

    public static final int CONFIRM_MSG_TEMPLATE_SELECTION = 28;
    public static final int FOCUS_OUT_REQUEST = 29;
    public static final int THEME_GROUP_CLICK = 30;
    public static final int THEME_GROUP_TAB_CLICK = 31;
    public static final int THEME_CLICK = 32;
    public static final int SHOW_UNSUPPORTED_CHARACTERS_DIALOG = 35;
    public static final int MULTIPLE_ADDRESSES_DIALOG_SHOWN = 36;
    public static final int ADD_SENDER_ADDRESS = 37;
    public static final int ADD_SENDER_ADDRESS_SELECTED = 38;
    public static final int SHOW_SENDER_ADDRESS_TOOLTIP = 39;
    public static final int ALLOW_SCREEN_PANNING = 42;

    /**
     * Lazy creation: the first call sees null and builds the bus, and later calls return the
     * stored instance.
     */
    public static GreetingCardBus get() {
        if (instance == null) {
            instance = new GreetingCardBus();
        }
        return instance;
    }

    /**
     * Shortcut for events without a payload. For example, post(SUCCESS_DONE) sends an event with
     * code 14 whose object fields are null, flag false and mode 0.
     */
    public void post(int event) {
        post(new GreetingCardEvent(event));
    }
}
