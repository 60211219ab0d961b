/*
 * Postcard variant of the handwriting style presenter. It pairs the first current postcard order
 * with the postcard address position stream, and stores that order in the shared order field so
 * that styleSelected is allowed to post. It does not set cardId, so its events carry only the code
 * and style. Scheduling and lifecycle handling follow the same chain as the greeting-card variant.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle;
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.Flowable;

public class HandwritingStylePostcardPresenter extends HandwritingStylePresenter {
    /**
     * Used only to get the address position stream that triggers re-emission.
     */
    private final PostcardRepository postcardRepository;

    public HandwritingStylePostcardPresenter(ReactiveActivityLink activityLink,
                                             HandwritingRepository handwritingRepository,
                                             SubscriptionRepository subscriptionRepository, GreetingCardRepository greetingCardRepository, PostcardRepository postcardRepository, OrderRepository orderRepository) {
        super(activityLink, handwritingRepository, subscriptionRepository, greetingCardRepository, orderRepository);
        this.postcardRepository = postcardRepository;
    }

    @Override
    public void subscribeToCurrentOrder() {
        // take(1) fixes the order to the first one seen; later emissions come only from the
        // address position, and each delivers that same order again.
        Flowable<Object> writingPosition = Flowable.combineLatest(orderRepository.getCurrentOrderByTypeStreamRefactored(PostcardOrder.class).take(1),
                postcardRepository.getAddressPosition(),
                ((order, position) -> {
                    this.order = order;
                    return order;
                }));


        disposeOnUnbindView(writingPosition
                .takeUntil(activityLink
                        .lifecycle()
                        .filter(event -> event == ActivityLifecycle.Destroy))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
                .subscribe(greetingCard -> getView().setSelected(greetingCard == style),
                        new RxV2ErrorHandler()));
    }
}
