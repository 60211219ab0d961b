/*
 * Condition met when any postcard message in the held order contains the literal text <script>, in
 * which case it yields PostcardEvent 3.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.postcard.PostcardEvent;

public class OrderHasScriptTagsCondition implements NextHandlerCondition {

    private PostcardOrder order;

    public OrderHasScriptTagsCondition(PostcardOrder order) {
        this.order = order;
    }

    @Override
    public boolean isConditionMet() {
        return hasScriptTags(order);
    }

    private boolean hasScriptTags(PostcardOrder order) {
        for (Postcard pc : order.getPostcards()) {
            // The null check runs first so a postcard without a message is skipped; the match is
            // exact and case-sensitive, so <SCRIPT> or <script src=x> does not count.
            if (pc.getMessage() != null && pc.getMessage().contains("<script>")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(3);
    }
}
