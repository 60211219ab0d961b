/*
 * Greeting card variant of the handwriting style row presenter. It listens to the current greeting
 * card order and stores it in the inherited order field. It marks the row selected when the base
 * card's handwriting style has the same UUID as this row's style.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HandwritingStyleGreetingCardPresenter extends HandwritingStylePresenter {

    HandwritingStyleGreetingCardPresenter(HandwritingRepository handwritingRepository,
                                          SubscriptionRepository subscriptionRepository,
                                          GreetingCardRepository greetingCardRepository,
                                          OrderRepository orderRepository) {
        super(handwritingRepository, subscriptionRepository, greetingCardRepository, orderRepository);
    }

    @Override
    protected void subscribeToCurrentOrder() {
        // The order is read on the io scheduler and handled on the main thread; the subscription
        // is dropped on unbind.
        Subscription s = orderRepository.getCurrentOrderStream(GreetingCardOrder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    this.order = order;
                    GreetingCard card = order.getBaseCard();
                    // With no style on the card, setSelected is not called and the row keeps its
                    // earlier state. For example, if the card's style UUID is A, a row for A gets
                    // true and a row for B gets false.
                    if (card.getHandwritingStyle() != null) {
                        view().setSelected(card.getHandwritingStyle().getUuid().equals(style.getUuid()));
                    }
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }
}
