/*
 * Declares a use case that takes a String and yields an Observable of PostcardAddMessageResult. It
 * has private steps for uploading images by order UUID, rendering a message for an order and
 * checking credits, and fields for order, rendering, credits, payment and postcard repositories.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.data.PostcardAddMessageResult;

import rx.Observable;

public class PostcardAddMessageNextUseCase
		extends UseCase<String, PostcardAddMessageResult> {

	private OrderRepository orderRepository;
	private RenderManager renderManager;
	private CreditsRepository creditsRepository;
	private PaymentRepository paymentRepository;
	private PostcardRepository postcardRepository;

	@Override
	public Observable<PostcardAddMessageResult> getAction(String input) {
		return null;
	}

	private Observable<PostcardAddMessageResult> uploadImages(String orderUuid) {
		return null;
	}

	private Observable<PostcardAddMessageResult> renderMessage(PostcardOrder order) {
		return null;
	}

	private Observable<PostcardAddMessageResult> checkCredits() {
		return null;
	}
}
