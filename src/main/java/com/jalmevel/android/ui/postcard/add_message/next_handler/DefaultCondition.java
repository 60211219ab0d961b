/*
 * Always-met fallback condition yielding PostcardEvent 34; in a first-match list, conditions
 * placed after it are never reached.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.ui.postcard.PostcardEvent;

public class DefaultCondition implements NextHandlerCondition {

    @Override
    public boolean isConditionMet() {
        return true;
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(34);
    }
}
