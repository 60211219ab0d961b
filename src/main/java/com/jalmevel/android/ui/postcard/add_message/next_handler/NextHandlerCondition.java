/*
 * Contract for one check: isConditionMet decides, and getEvent supplies the event to post when it
 * holds.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.ui.postcard.PostcardEvent;

public interface NextHandlerCondition {
    boolean isConditionMet();
    PostcardEvent getEvent ();
}
