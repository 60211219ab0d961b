/*
 * Postcard variant of the handwriting style row presenter. It listens to the current postcard
 * order and stores it in the inherited order field. It marks the row selected when the first
 * postcard's handwriting style has the same UUID as this row's style.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HandwritingStylePostcardPresenter extends HandwritingStylePresenter {

    HandwritingStylePostcardPresenter(HandwritingRepository handwritingRepository,
                                      SubscriptionRepository subscriptionRepository,
                                      GreetingCardRepository greetingCardRepository,
                                      OrderRepository orderRepository) {
        super(handwritingRepository, subscriptionRepository, greetingCardRepository, orderRepository);
    }

    @Override
    protected void subscribeToCurrentOrder() {
        // The order is read on the io scheduler and handled on the main thread; the subscription
        // is dropped on unbind.
        Subscription s = orderRepository.getCurrentOrderStream(PostcardOrder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    this.order = order;
                    // Only the first postcard decides the selection, so the order must hold at
                    // least one postcard when it is emitted.
                    Postcard postcard = order.getPostcards().get(0);
                    // With no style on that postcard, setSelected is not called and the row keeps
                    // its earlier state; matching UUIDs give true and differing ones give false.
                    if (postcard.getHandwritingStyle() != null) {
                        view().setSelected(postcard.getHandwritingStyle().getUuid().equals(style.getUuid()));
                    }
                }, new RxErrorHandler());
        unsubscribeOnUnbindView(s);
    }
}
