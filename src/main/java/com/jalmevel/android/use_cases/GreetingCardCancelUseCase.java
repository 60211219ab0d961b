/*
 * Cancels shipment of one card in a greeting card order. It asks the server to cancel using the
 * order's and card's server uuids. Only when the response reports success is the card marked
 * Rejected locally. The result is true after a successful update and false when the server
 * refuses.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Observable;

public class GreetingCardCancelUseCase extends UseCase<GreetingCardCancelUseCase.GreetingCardCancelParams, Boolean> {
    private GreetingCardRepository greetingCardRepository;
    private OrderRepository orderRepository;

    public GreetingCardCancelUseCase(GreetingCardRepository greetingCardRepository,
                                     OrderRepository orderRepository) {
        this.greetingCardRepository = greetingCardRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public Observable<Boolean> getAction(GreetingCardCancelParams params) {
        //make a request to cancel the shipment
        return RxV1Data.of(orderRepository.cancelShipment(params.getOrder().getServerUuid(), params.getCard().getServerUuid()))
                //if the request is successful set the card status to Rejected
                .flatMap(response -> response.isSuccessful ? updateGreetingCardStatus(params.getCard()) : Observable.just(false));
    }

    /**
     * Any emission from the status update maps to true. A repository error propagates to the
     * caller instead of becoming false.
     */
    private Observable<Boolean> updateGreetingCardStatus(GreetingCard card) {
        return RxV1Data.of(greetingCardRepository.setGreetingCardStatus(card, "Rejected"))
                .map(r -> true);
    }

    /**
     * Pairs the order with the card to cancel, since the cancel request needs both server uuids.
     */
    public static class GreetingCardCancelParams {
        private GreetingCardOrder order;
        private GreetingCard card;

        public GreetingCardCancelParams(GreetingCardOrder order, GreetingCard card) {
            this.order = order;
            this.card = card;
        }

        public GreetingCardOrder getOrder() {
            return order;
        }

        public GreetingCard getCard() {
            return card;
        }
    }
}
