/*
 * Cancels a greeting card's shipment on the server and, only when the server reports success,
 * marks the card as rejected through the greeting card repository. getAction sends the order and
 * card server UUIDs to the cancel request, continueCancelOnData branches on the response, and
 * updateGreetingCardStatus writes the status. The returned Single emits true after both steps and
 * false when the cancel response is not successful.
 */
package com.jalmevel.android.use_cases.greeting_card;

import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.use_cases.ReactiveUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class GreetingCardCancelUseCase implements ReactiveUseCase.SingleUseCase<GreetingCardCancelUseCase.GreetingCardCancelParams, Boolean> {

	private GreetingCardRepository greetingCardRepository;
	private OrderRepository orderRepository;

	public GreetingCardCancelUseCase(
			GreetingCardRepository greetingCardRepository,
			OrderRepository orderRepository) {
		this.greetingCardRepository = greetingCardRepository;
		this.orderRepository = orderRepository;
	}

	@Override
	public Single<Boolean> getAction(GreetingCardCancelParams object) {
		// The status change is chained after the cancel response, so an unsuccessful cancel never
		// touches the card, and an error from cancelShipment reaches the subscriber instead of a
		// boolean.
		return orderRepository.cancelShipment(object.getOrder().getServerUuid(), object.getCard().getServerUuid())
				.flatMap(data -> continueCancelOnData(object, data));
	}

	private SingleSource<Boolean> continueCancelOnData(GreetingCardCancelParams object, Data data) throws Exception {
		return data.isSuccessful ? updateGreetingCardStatus(object.getCard()) : Single.just(false);
	}

	private Single<Boolean> updateGreetingCardStatus(GreetingCard card) {
		// Whatever the repository emits is discarded; any successful emission becomes true.
		return greetingCardRepository.setGreetingCardStatus(card, "Rejected")
				.map(data -> true);
	}

	public static class GreetingCardCancelParams {
		private GreetingCardOrder order;
		private GreetingCard card;

		public GreetingCardCancelParams(GreetingCardOrder order, GreetingCard card) {
			this.order = order;
			this.card = card;
		}

		public GreetingCard getCard() {
			return card;
		}

		public GreetingCardOrder getOrder() {
			return order;
		}
	}

}
