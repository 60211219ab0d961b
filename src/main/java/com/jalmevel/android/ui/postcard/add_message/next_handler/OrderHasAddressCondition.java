/*
 * Condition met when no postcard in the held order has an address, in which case it yields
 * PostcardEvent 1.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.postcard.PostcardEvent;

public class OrderHasAddressCondition  implements NextHandlerCondition {

    private PostcardOrder order;

    public OrderHasAddressCondition(PostcardOrder order) {
        this.order = order;
    }

    @Override
    public boolean isConditionMet() {
        return !hasAddress(order);
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(1);
    }

    /**
     * Scans the postcards in order and returns true at the first non-null address; an empty
     * postcard list gives false, so the condition is then met.
     */
    public boolean hasAddress(PostcardOrder order) {
        for (Postcard pc : order.getPostcards()) {
            if (pc.getAddress() != null) {
                return true;
            }
        }

        return false;
    }
}
