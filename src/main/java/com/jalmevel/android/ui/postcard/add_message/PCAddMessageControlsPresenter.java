/*
 * Drives the add-message controls by keeping the current postcard order, refreshing the
 * address-count text and handwriting button from it, passing handwriting styles to the view, and
 * on next() building a chain of conditions that leads to a bus event. init() opens four streams,
 * each observed on the main thread, so all view calls happen there. The latest order and the
 * handwriting-active flag are cached in fields and read later by next(). Every subscription is
 * handed to unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.postcard.add_message;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.PostcardEvent;
import com.jalmevel.android.ui.postcard.add_message.next_handler.DefaultCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.DeviceHasNetworkCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasAddressCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasMessageCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.OrderHasScriptTagsCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.PCAddMessageControlsNextHandler;
import com.jalmevel.android.ui.postcard.add_message.next_handler.ShouldShowMagicWritingBuyCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.ShouldShowMagicWritingTryCondition;
import com.jalmevel.android.ui.postcard.add_message.next_handler.UserIsSignedInCondition;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PCAddMessageControlsPresenter extends Presenter<PCAddMessageControlsView> {

    private PostcardBus bus;
    private OrderRepository orderRepository;
    private AccountRepository accountRepository;
    private HandwritingRepository handwritingRepository;
    private SubscriptionRepository subscriptionRepository;
    /**
     * Latest PostcardOrder from the current-order stream. It stays null until the first one
     * arrives, and while it is null next() does nothing.
     */
    private PostcardOrder order;
    /**
     * Cached answer to whether the Handwriting subscription component is active. It is false until
     * the stream emits, and next() passes it by value into the two magic-writing conditions each
     * time it builds them.
     */
    private boolean isHandWritingActive;

    PCAddMessageControlsPresenter(PostcardBus bus, OrderRepository orderRepository,
            AccountRepository accountRepository, HandwritingRepository handwritingRepository,
            SubscriptionRepository subscriptionRepository) {
        this.bus = bus;
        this.orderRepository = orderRepository;
        this.accountRepository = accountRepository;
        this.handwritingRepository = handwritingRepository;
        this.subscriptionRepository = subscriptionRepository;
    }

    void init() {
        subscribeToCurrentOrder();
        subscribeToHandwritingActiveStatus();
        subscribeToHandwritingStyles();
        subscribeToShowHandwritingPicker();
    }

    private void subscribeToCurrentOrder() {
        // The filter drops orders that are not a PostcardOrder, so this screen ignores other order
        // types; cast then narrows the type for the handler.
        Subscription s = orderRepository.getCurrentOrderStream()
                .filter(order -> order instanceof PostcardOrder)
                .cast(PostcardOrder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    // Cached before the buttons are updated, so next() works on the same order the
                    // buttons were drawn from.
                    PCAddMessageControlsPresenter.this.order = order;
                    setAddressButtonTextFromOrder(order);
                    setLeftButtonFromOrder(order);
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToHandwritingActiveStatus() {
        // Asks about SubscriptionComponent.Handwriting. Each emission overwrites the cached flag,
        // so only the most recent value counts.
        Subscription s = subscriptionRepository.isComponentActive(SubscriptionComponent.Handwriting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handWritingActive -> isHandWritingActive = handWritingActive, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToHandwritingStyles() {
        Subscription s = handwritingRepository.getHandwritingStyles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(styles -> view().setStyles(styles), new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void subscribeToShowHandwritingPicker() {
        // Reacts to event 20 on the shared postcard bus, whoever posts it, by opening the
        // handwriting selector. No subscribeOn is set, so only delivery is moved to the main
        // thread.
        Subscription s = bus.getEvents()
                .filter(e -> e.getEvent() == 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> view().showHandwritingSelector(), new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }

    private void setAddressButtonTextFromOrder(PostcardOrder order) {
        // Counts postcards with a non-null address. For example, three postcards of which two have
        // addresses give 2, and an order with no postcards gives 0.
        int addressCount = 0;
        for (Postcard pc : order.getPostcards()) {
            if (pc.getAddress() != null) {
                addressCount += 1;
            }
        }
        view().setAddressButtonText(addressCount);
    }

    private void setLeftButtonFromOrder(PostcardOrder order) {
        // Becomes true at the first postcard whose message StringUtils.isEmpty does not report as
        // empty, and the loop stops there. If every message is empty, or there are no postcards,
        // the handwriting button is hidden.
        boolean hasMessage = false;
        for (Postcard postcard : order.getPostcards()) {
            if (!StringUtils.isEmpty(postcard.getMessage()) ) {
                hasMessage = true;
                break;
            }
        }
        view().setHandwritingButtonVisible(hasMessage);
    }

    void next() {
        // we do all the necessary checks to prevent the user from skipping required tasks and
        // then post our bus event
        if (order != null) {
            // A new handler is built on every call, using the order and the flag as they are at
            // that moment. Conditions are added in this order and end with DefaultCondition;
            // dispatch() then picks and posts the event.
            new PCAddMessageControlsNextHandler(bus)
                    .addCondition(new OrderHasAddressCondition(order))
                    .addCondition(new OrderHasMessageCondition(order))
                    .addCondition(new OrderHasScriptTagsCondition(order))
                    .addCondition(new DeviceHasNetworkCondition())
                    .addCondition(new ShouldShowMagicWritingTryCondition(order, isHandWritingActive, subscriptionRepository))
                    .addCondition(new ShouldShowMagicWritingBuyCondition(order, isHandWritingActive))
                    .addCondition(new UserIsSignedInCondition(accountRepository))
                    .addCondition(new DefaultCondition())
                    .dispatch();
        }
    }

    void addAddress() {
        bus.post(new PostcardEvent(1));
    }

    /**
     * Opens the selector directly, the same call that bus event 20 triggers in
     * subscribeToShowHandwritingPicker.
     */
    void useHandwriting() {
        view().showHandwritingSelector();
    }

    void addMessage () {
        bus.post(new PostcardEvent(4));
    }
}
