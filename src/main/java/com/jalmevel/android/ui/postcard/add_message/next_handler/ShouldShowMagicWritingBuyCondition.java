/*
 * Condition met when the Handwriting component is not active and at least one postcard in the
 * order uses a magic handwriting style; its event is PostcardEvent 19. Both inputs are fixed at
 * construction, so an instance reflects state only as of when it was built.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.postcard.PostcardEvent;

public class ShouldShowMagicWritingBuyCondition implements NextHandlerCondition {

    private PostcardOrder order;
    private boolean isHandwritingActive;

    public ShouldShowMagicWritingBuyCondition(PostcardOrder order, boolean isHandwritingActive) {
        this.order = order;
        this.isHandwritingActive = isHandwritingActive;
    }

    @Override
    public boolean isConditionMet() {
        // Example: with the flag false and one of three postcards using a magic style, this gives
        // true. With the flag true it gives false without scanning.
        return !isHandwritingActive && hasHandwriting(order);
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(19);
    }

    private boolean hasHandwriting(PostcardOrder order) {
        boolean hasHandwriting = false;

        for (Postcard postcard : order.getPostcards()) {
            if (postcard.getHandwritingStyle() != null && postcard.getHandwritingStyle().isMagic()) {
                hasHandwriting = true;
                break;
            }
        }

        return hasHandwriting;
    }
}
