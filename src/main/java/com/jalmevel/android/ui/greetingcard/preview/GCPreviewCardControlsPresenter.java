/*
 * Drives the recipient controls shown over a greeting card preview. It keeps an index into the
 * current order's addressed cards, steps that index left or right with wrap-around, and pushes the
 * matching card's details and its "n of total" place to the view. Order updates arrive from the
 * order repository's stream on an I/O scheduler and are delivered on the main thread, replacing
 * the held order each time. Navigation is ignored until an order has arrived and while a step is
 * still marked as animating. send posts a bus event whose code depends on whether the user is
 * signed in. bindView must run before init, because the subscription writes to view().
 */
package com.jalmevel.android.ui.greetingcard.preview;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;
import com.jalmevel.android.utils.validation.CollectionUtils;

public class GCPreviewCardControlsPresenter extends Presenter<GCPreviewCardControlsView> {

    private GreetingCardRepository greetingCardRepository;
    private OrderRepository orderRepository;
    private AccountRepository accountRepository;
    private GreetingCardOrder order;

    /**
     * Zero-based index. The view receives position + 1, so the first card shows as 1 of total.
     */
    private int position = 0;
    /**
     * Set at the start of a step and cleared by a task run 600 ms later on the main thread, so
     * taps within that window are dropped.
     */
    private boolean isAnimating;

    private GreetingCardBus bus;

    public GCPreviewCardControlsPresenter(GreetingCardBus bus,
                                          GreetingCardRepository greetingCardRepository,
                                          OrderRepository orderRepository,
                                          AccountRepository accountRepository) {
        this.bus = bus;
        this.greetingCardRepository = greetingCardRepository;
        this.orderRepository = orderRepository;
        this.accountRepository = accountRepository;
    }

    public void init() {
        subscribeToCurrentOrder();
    }

    private void subscribeToCurrentOrder() {
        // Null orders and orders without products are filtered out, so they never replace the held
        // order. The subscription is disposed when the view unbinds.
        disposeOnUnbindView(orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder.class)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .filter(greetingCardOrder -> greetingCardOrder != null && !greetingCardOrder.getProducts().isEmpty())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(greetingCardOrder -> {
                    order = greetingCardOrder;

                    // hasIndex covers a new order that has fewer addressed cards than the current
                    // position. In that case the view keeps its old texts.
                    if (CollectionUtils.hasIndex(order.getAddressedCards(), position)) {
                        GreetingCard card = (GreetingCard) order.getAddressedCards().get(position);
                        view().setTexts(card, position + 1, order.getAddressedCards().size());
                    }
                }, new RxV2ErrorHandler()));
    }

    public void send() {
        // A signed-out user triggers event 13 instead of 11, and the method returns before 11 is
        // posted.
        if (!accountRepository.isUserSignedIn()) {
            bus.post(new GreetingCardEvent(13));
            return;
        }

        bus.post(new GreetingCardEvent(11));
    }

    public void left() {
        changePosition(false);
    }

    public void right() {
        changePosition(true);
    }

    private void changePosition(boolean direction) {
        // Both guards come before isAnimating is set, so an ignored tap does not start the 600 ms
        // lock.
        if (isAnimating || order == null) {
            return;
        }

        isAnimating = true;
        calculateNewPosition(direction);
        // Saves the new index in the greeting card repository before the view is updated.
        greetingCardRepository.setPreviewPosition(position);
        GreetingCard card = (GreetingCard) order.getAddressedCards().get(position);
        view().setTexts(card, position + 1, order.getAddressedCards().size());
        RunOn.mainThreadDelayed(() -> isAnimating = false, 600L);
    }

    /**
     * Example with 3 cards: from index 2, a right step gives 3, which wraps to 0. From index 0, a
     * left step gives -1, which wraps to 2.
     */
    private void calculateNewPosition(boolean direction) {
        int last = order.getAddressedCards().size();
        position = direction ? ++position : --position;

        if (position < 0) {
            position = last - 1;
        } else if (position >= last) {
            position = 0;
        }
    }
}
