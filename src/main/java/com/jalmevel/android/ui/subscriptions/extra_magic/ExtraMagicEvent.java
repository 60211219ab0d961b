/*
 * Immutable carrier of one integer event code, such as ExtraMagicBus's dialog visibility codes.
 */
package com.jalmevel.android.ui.subscriptions.extra_magic;

public class ExtraMagicEvent {

    private final int code;

    public ExtraMagicEvent(int code) {
        this.code = code;
    }

    public int getEventCode() {
        return code;
    }
}
