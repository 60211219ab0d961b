/*
 * Presenter for the message controls. It keeps local copies of the handwriting subscription flag
 * and of the current order's base card, pushes handwriting styles to the view, and turns button
 * taps into events on the shared greeting card bus. init() must run after the view is bound,
 * because the stream callbacks call view(). Each subscription is registered to be dropped when the
 * view is unbound. All four streams deliver on the Android main thread, so the cached fields are
 * read and written there.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class GCAddMessageControlsPresenter extends Presenter<GCAddMessageControlsView> {
    private SubscriptionRepository subscriptionRepository;
    private HandwritingRepository handwritingRepository;
    private OrderRepository orderRepository;
    /**
     * False until the subscription stream emits, so next() called before that falls through to the
     * card and dialog checks.
     */
    private boolean isHandWritingActive;
    /**
     * Null until the current order stream emits; determineNextAction checks for null before
     * reading the style.
     */
    private GreetingCard card;
    private GreetingCardBus bus;

    GCAddMessageControlsPresenter(HandwritingRepository handwritingRepository,
                                  SubscriptionRepository subscriptionRepository,
                                  OrderRepository orderRepository,
                                  GreetingCardBus bus) {
        this.subscriptionRepository = subscriptionRepository;
        this.handwritingRepository = handwritingRepository;
        this.orderRepository = orderRepository;
        this.bus = bus;
    }

    public void init() {
        subscribeToHandwritingActiveStatus();
        subscribeToHandwritingStyles();
        subscribeToCurrentCard();
        subscribeToShowPicker();
    }

    private void subscribeToHandwritingActiveStatus() {
        Subscription s = subscriptionRepository.isComponentActive(SubscriptionComponent.Handwriting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handWritingActive -> isHandWritingActive = handWritingActive,
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToHandwritingStyles() {
        Subscription s = handwritingRepository.getHandwritingStyles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(styles -> view().setStyles(styles),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToCurrentCard() {
        // Only the base card of the current greeting card order is kept; each new order emission
        // replaces it.
        Subscription s = orderRepository.getCurrentOrderStream(GreetingCardOrder.class)
                .map(GreetingCardOrder::getBaseCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> this.card = card,
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToShowPicker() {
        Subscription s = bus.getEvents()
                .filter(e -> e.getEvent() == 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> view().showHandwritingSelector(),
                        new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    void next() {
        determineNextAction(card);
    }

    /**
     * The branches are checked in order. An active subscription posts 3 whatever the card holds.
     * Otherwise a card with a magic style posts 2. Otherwise, if the try dialog for the "GC" key
     * was seen, it posts 3. Failing all of these, it posts (0, 1).
     */
    private void determineNextAction(GreetingCard card) {
        if (isHandWritingActive) {
            bus.post(new GreetingCardEvent(3));
        } else if (card != null && card.getHandwritingStyle() != null && card.getHandwritingStyle().isMagic()) {
            bus.post(new GreetingCardEvent(2));
        } else if (subscriptionRepository.hasSeenHandwritingTryDialog(SubscriptionComponent.Handwriting, "GC")) {
            bus.post(new GreetingCardEvent(3));
        } else {
            bus.post(new GreetingCardEvent(0, 1));
        }
    }

    void editMessage() {
        bus.post(new GreetingCardEvent(4));
    }

    /**
     * Always opens the selector. Before that, it posts (0, 0) only when the user has neither an
     * active subscription nor seen the "GC" try dialog.
     */
    void useHandwriting() {
        boolean hasSeenHandwritingDialog = subscriptionRepository
                .hasSeenHandwritingTryDialog(SubscriptionComponent.Handwriting, "GC");
        boolean isActive = isHandWritingActive;
        if (!hasSeenHandwritingDialog && !isActive) {
            bus.post(new GreetingCardEvent(0, 0));
        }
        view().showHandwritingSelector();

    }
}
