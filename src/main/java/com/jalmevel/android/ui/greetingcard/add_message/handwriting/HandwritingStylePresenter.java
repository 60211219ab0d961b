/*
 * Base presenter for one handwriting style row. A static factory picks the postcard or
 * greeting-card subclass from a product code. The subclass's subscribeToCurrentOrder fills order
 * and, for greeting cards, cardId. When the row is tapped, styleSelected posts a font-changed
 * event with the row's style on the shared HandwritingBus, but only after an order has arrived.
 * Callers must call setStyle before any tap.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;

public abstract class HandwritingStylePresenter extends Presenter<HandwritingStyleView> {
    /**
     * Replaced on every bind by the view holder, because recycled holders show different styles.
     */
    public HandwritingStyle style;
    private HandwritingBus handwritingBus;
    public ReactiveActivityLink activityLink;
    public SubscriptionRepository subscriptionRepository;
    public HandwritingRepository handwritingRepository;
    public GreetingCardRepository greetingCardRepository;
    public OrderRepository orderRepository;
    /**
     * Both fields are filled by the subclass subscription; order stays null until the first
     * emission, and taps are ignored until then.
     */
    public String cardId;
    public Order2 order;

    public HandwritingStylePresenter(ReactiveActivityLink activityLink, HandwritingRepository handwritingRepository, SubscriptionRepository subscriptionRepository, GreetingCardRepository greetingCardRepository, OrderRepository orderRepository) {
        this.handwritingBus = HandwritingBus.get();
        this.activityLink = activityLink;
        this.subscriptionRepository = subscriptionRepository;
        this.handwritingRepository = handwritingRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.orderRepository = orderRepository;

    }

    /**
     * Example: the product "PC" gives the postcard presenter and "GC" gives the greeting-card
     * presenter; any other value, including null, throws.
     */
    public static HandwritingStylePresenter get(String product,
            ReactiveActivityLink activityLink,
            HandwritingRepository handwritingRepository,
            SubscriptionRepository subscriptionRepository,
            GreetingCardRepository greetingCardRepository,
            PostcardRepository postcardRepository,
            OrderRepository orderRepository) {
        if ("PC".equals(product)) {
            return new HandwritingStylePostcardPresenter(activityLink, handwritingRepository, subscriptionRepository, greetingCardRepository, postcardRepository, orderRepository);
        } else if ("GC".equals(product)) {
            return new HandwritingStyleGreetingCardPresenter(activityLink, handwritingRepository, subscriptionRepository, greetingCardRepository, orderRepository);
        } else {
            throw new IllegalStateException("Unknown Product Type");
        }
    }

    /**
     * Starts the subclass's order subscription, whose results are delivered to getView().
     */
    public void init() {
        subscribeToCurrentOrder();
    }

    abstract public void subscribeToCurrentOrder();

    public void setStyle(HandwritingStyle style) {
        this.style = style;
    }

    /**
     * Returns quietly when no order has loaded yet, so early taps post nothing.
     */
    public void styleSelected() {
        if (order == null) {
            return;
        }
        // With a card id the event names the card it applies to; otherwise only the code and style
        // are sent.
        if (cardId != null) {
            handwritingBus.post(new HandwritingBusEvent(HandwritingBus.EVENT_FONT_CHANGED, style, cardId));
        }else{
            handwritingBus.post(new HandwritingBusEvent(HandwritingBus.EVENT_FONT_CHANGED, style));
        }
    }
}
