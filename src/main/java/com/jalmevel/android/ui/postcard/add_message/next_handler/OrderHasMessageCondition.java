/*
 * Condition met when no postcard in the held order carries a message, in which case it yields
 * PostcardEvent 2.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.postcard.PostcardEvent;
import com.jalmevel.android.utils.StringUtils;

public class OrderHasMessageCondition  implements NextHandlerCondition {

    private PostcardOrder order;

    public OrderHasMessageCondition(PostcardOrder order) {
        this.order = order;
    }

    @Override
    public boolean isConditionMet() {
        return !hasMessage(order);
    }

    /**
     * Returns true at the first postcard whose message StringUtils.isEmpty does not report as
     * empty; with no postcards it returns false, which makes the condition met.
     */
    private boolean hasMessage(PostcardOrder order) {
        for (Postcard pc : order.getPostcards()) {
            if (!StringUtils.isEmpty(pc.getMessage())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(2);
    }

}
