/*
 * Presents one handwriting style entry, with a static factory that picks a postcard or greeting
 * card subclass from a product code. The subclass supplies the current order subscription, and
 * this class handles the style-selection logic. Both presenter kinds share `style` and `order`.
 * `init` wires up the subscriptions, `setStyle` supplies the style the handlers read when they
 * fire, and `styleSelected` writes that style to the order once one is known. The view must be
 * bound before `init` runs, because the subscription handlers call `view()`.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

abstract class HandwritingStylePresenter extends Presenter<HandwritingStyleView> {
    public static HandwritingStylePresenter get(
            String product,
            HandwritingRepository handwritingRepository,
            SubscriptionRepository subscriptionRepository,
            GreetingCardRepository greetingCardRepository,
            OrderRepository orderRepository) {
        // Only "PC" and "GC" are accepted; any other code, including null (since `equals` on the
        // literal returns false), reaches the exception.
        if ("PC".equals(product)) {
            return new HandwritingStylePostcardPresenter(
                    handwritingRepository,
                    subscriptionRepository,
                    greetingCardRepository,
                    orderRepository);
        } else if ("GC".equals(product)) {
            return new HandwritingStyleGreetingCardPresenter(
                    handwritingRepository,
                    subscriptionRepository,
                    greetingCardRepository,
                    orderRepository);
        } else {
            throw new IllegalStateException("Unknown Product Type");
        }
    }

    protected SubscriptionRepository subscriptionRepository;
    protected HandwritingRepository handwritingRepository;
    protected GreetingCardRepository greetingCardRepository;
    protected OrderRepository orderRepository;

    /**
     * Replaced on every `setStyle` call, so the handlers and `styleSelected` act on whichever
     * style was set last.
     */
    protected HandwritingStyle style;
    /**
     * Stays null until something assigns it, and `styleSelected` is a no-op while it is.
     */
    protected Order2 order;

    HandwritingStylePresenter(HandwritingRepository handwritingRepository,
                     SubscriptionRepository subscriptionRepository,
                     GreetingCardRepository greetingCardRepository,
                     OrderRepository orderRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.handwritingRepository = handwritingRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.orderRepository = orderRepository;
    }

    public void setStyle(HandwritingStyle style) {
        this.style = style;
    }

    public void init() {
        subscribeToHandwritingActiveStatus();
        subscribeToCurrentOrder();
    }

    private void subscribeToHandwritingActiveStatus() {
        // Works on the io scheduler but delivers on the main thread, so `view()` is touched only
        // on the UI thread. The price shows only for a magic style without the handwriting
        // component active: magic with inactive shows it, magic with active hides it, and a
        // standard style always hides it.
        Subscription s =
                subscriptionRepository.isComponentActive(SubscriptionComponent.Handwriting)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                handWritingActive-> view().setPriceVisible(style.isMagic() && !handWritingActive),
                                new RxErrorHandler()
                        );
        // Hands the subscription to the base presenter so its lifetime follows the view binding.
        unsubscribeOnUnbindView(s);
    }

    abstract protected void subscribeToCurrentOrder();

    /**
     * No schedulers are set, so the write runs on whatever thread the repository observable uses.
     * Its result is discarded and errors go to `RxErrorHandler`.
     */
    void styleSelected() {
        if(order != null) {
            Subscription s =
                    greetingCardRepository.setHandwritingStyleForOrder(order, style)
                            .subscribe(
                                    result-> {},
                                    new RxErrorHandler()
                            );
            unsubscribeOnUnbindView(s);
        }
    }
}
