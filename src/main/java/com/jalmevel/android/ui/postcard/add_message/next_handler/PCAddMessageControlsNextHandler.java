/*
 * Keeps an ordered list of conditions and, on dispatch, posts to the PostcardBus the event of the
 * first condition that is met, so insertion order sets priority.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.ui.postcard.PostcardBus;

import java.util.ArrayList;
import java.util.List;

public class PCAddMessageControlsNextHandler {
    private PostcardBus bus;
    private List<NextHandlerCondition> conditions;

    public PCAddMessageControlsNextHandler(PostcardBus bus) {
        this.bus = bus;
    }

    /**
     * Returns this so calls can be chained; the list is created on the first call, so dispatch
     * needs at least one condition added beforehand.
     */
    public PCAddMessageControlsNextHandler addCondition(NextHandlerCondition condition) {
        if (conditions == null) {
            conditions = new ArrayList<>();
        }

        conditions.add(condition);

        return this;
    }

    public void dispatch() {
        NextHandlerCondition conditionToDispatch;
        for (NextHandlerCondition condition : conditions) {
            if (condition.isConditionMet()) {
                conditionToDispatch = condition;
                bus.post(conditionToDispatch.getEvent());
                // Stops after one post, so each dispatch sends at most one event; if no condition
                // is met, nothing is posted.
                break;
            }
        }
    }
}
