/*
 * Cancels the shipment of one postcard on the server and, only when that call reports success,
 * marks the postcard locally as Rejected. The order's and the postcard's server UUIDs identify the
 * shipment. The result is true after a successful cancel and status update and false when the
 * server refuses; errors from either call go to onError.
 */
package com.jalmevel.android.use_cases;

import android.support.annotation.NonNull;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Observable;

public class PostcardCancelUseCase
		extends UseCase<PostcardCancelUseCase.PostcardCancelParams, Boolean> {

	private PostcardRepository postcardRepository;
	private OrderRepository orderRepository;

	public PostcardCancelUseCase(
			PostcardRepository postcardRepository,
			OrderRepository orderRepository) {
		this.postcardRepository = postcardRepository;
		this.orderRepository = orderRepository;
	}

	@Override
	public Observable<Boolean> getAction(PostcardCancelParams input) {
		return RxV1Data.of(orderRepository.cancelShipment(input.getOrder().getServerUuid(),
				input.getPostcard().getServerUuid()))
				.flatMap(response -> response.isSuccessful
						? updatePostcardStatus(input.getPostcard())
						: Observable.just(false));
	}

	private Observable<Boolean> updatePostcardStatus(Postcard pc) {
		return RxV1Data.of(postcardRepository
				.setPostcardStatus(pc, "Rejected"))
				.map(r -> true);
	}

	/**
	 * Both values are marked non-null because getAction reads each one's server UUID without a
	 * check.
	 */
	public static class PostcardCancelParams {
		private PostcardOrder order;
		private Postcard postcard;

		public PostcardCancelParams(
				@NonNull PostcardOrder order,
				@NonNull Postcard postcard) {
			this.order = order;
			this.postcard = postcard;
		}

		@NonNull
		public PostcardOrder getOrder() {
			return order;
		}

		@NonNull
		public Postcard getPostcard() {
			return postcard;
		}
	}
}
