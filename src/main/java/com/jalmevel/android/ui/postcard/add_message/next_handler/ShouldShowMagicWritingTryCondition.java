/*
 * Condition met when the Handwriting component is not active, no postcard uses a magic handwriting
 * style, and the subscription repository reports the try dialog as unseen for Handwriting under
 * "PC"; its event is PostcardEvent 18 built with true. Given the same order and flag, it is never
 * met together with ShouldShowMagicWritingBuyCondition, since that one needs a magic style and
 * this one needs none.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.postcard.PostcardEvent;

public class ShouldShowMagicWritingTryCondition implements NextHandlerCondition {

    private PostcardOrder order;
    private boolean isHandwritingActive;
    private SubscriptionRepository subscriptionRepository;

    public ShouldShowMagicWritingTryCondition(PostcardOrder order, boolean isHandwritingActive, SubscriptionRepository subscriptionRepository) {
        this.order = order;
        this.isHandwritingActive = isHandwritingActive;
        this.subscriptionRepository = subscriptionRepository;
    }

    @Override
    public boolean isConditionMet() {
        // Because && short-circuits, the repository is asked only after both local checks pass.
        return !isHandwritingActive &&
                !hasHandwriting(order) &&
                !subscriptionRepository.hasSeenHandwritingTryDialog(SubscriptionComponent.Handwriting, "PC");
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(18, true);
    }

    private boolean hasHandwriting(PostcardOrder order) {
        boolean hasHandwriting = false;

        // Stops at the first postcard whose style is non-null and magic; a null style counts as no
        // handwriting.
        for (Postcard postcard : order.getPostcards()) {
            if (postcard.getHandwritingStyle() != null && postcard.getHandwritingStyle().isMagic()) {
                hasHandwriting = true;
                break;
            }
        }

        return hasHandwriting;    }
}
