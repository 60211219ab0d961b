/*
 * Greeting-card variant of the handwriting style presenter. It combines the current greeting-card
 * order stream with the card preview position. On each emission it caches the order and its
 * current product id in the base fields, so that styleSelected can post events tagged with that
 * card id. Results arrive on the main thread, and the chain ends when the activity is destroyed.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.Flowable;

public class HandwritingStyleGreetingCardPresenter extends HandwritingStylePresenter {
    public HandwritingStyleGreetingCardPresenter(ReactiveActivityLink activityLink,
            HandwritingRepository handwritingRepository, SubscriptionRepository subscriptionRepository, GreetingCardRepository greetingCardRepository, OrderRepository orderRepository) {
        super(activityLink, handwritingRepository, subscriptionRepository, greetingCardRepository, orderRepository);
    }

    @Override
    public void subscribeToCurrentOrder() {
        // combineLatest emits only after both streams have produced a value, then again on each
        // new order or position; the position value is ignored and only causes the order to be
        // delivered again.
        Flowable<Object> writingPosition = Flowable.combineLatest(orderRepository.getCurrentOrderByTypeStreamRefactored(GreetingCardOrder.class),
                greetingCardRepository.getPreviewPosition(),
                ((order, position) -> {
                    this.order = order;
                    this.cardId = order.getCurrentProductUuid();
                    return order;
                }));


        // takeUntil completes the chain at the first Destroy lifecycle event.
        disposeOnUnbindView(writingPosition
                .takeUntil(activityLink
                        .lifecycle()
                        .filter(event -> event == ActivityLifecycle.Destroy))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2(), false)
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(greetingCard -> getView().setSelected(greetingCard == style),
                        new RxV2ErrorHandler()));
    }
}
