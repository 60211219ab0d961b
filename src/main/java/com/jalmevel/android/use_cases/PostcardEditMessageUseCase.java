/*
 * Updates the message on the first postcard of an order and reports progress as integers: UPDATING
 * first, then SUCCESS or ERROR depending on whether the server result reports success. Postcards
 * whose handwriting style is magic send the text and style id straight to the repository. All
 * other postcards have the message rendered to an image, its path saved to the order, the image
 * uploaded, and the resulting URL sent with the text. Failures in any step arrive through onError
 * rather than as ERROR.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostcardEditMessageUseCase extends
		UseCase<PostcardEditMessageUseCase.PostcardEditMessageParams, Integer> {

	public static final int UPDATING = 0;
	public static final int SUCCESS = 1;
	public static final int ERROR = 2;

	private PostcardRepository postcardRepository;
	private OrderRepository orderRepository;
	private RenderManager renderManager;

	public PostcardEditMessageUseCase(
			PostcardRepository postcardRepository,
			OrderRepository orderRepository,
			RenderManager renderManager) {

		this.postcardRepository = postcardRepository;
		this.orderRepository = orderRepository;
		this.renderManager = renderManager;
	}

	@Override
	public Observable<Integer> getAction(
			PostcardEditMessageParams input) {

		// Only the first postcard decides which path runs; get(0) assumes the order has at least
		// one postcard.
		Postcard postcard = (Postcard) input.order.getPostcards().get(0);

		boolean isHandwriting =
				(postcard.getHandwritingStyle() != null) && postcard
						.getHandwritingStyle()
						.isMagic();

		// A null style means the standard path, so the style id is read only in the handwriting
		// branch, where the style is known to be non-null.
		return isHandwriting
				? editMessageHandwriting(input.order, input.message,
				postcard.getHandwritingStyle().getStyleId())
				: editMessageStandard(input.order, input.message);
	}

	private Observable<Integer> editMessageStandard(
			PostcardOrder order,
			String message) {
		return renderMessage(order, message)
				.flatMap(path -> orderRepository.uploadImage(path))
				.flatMap(url -> postcardRepository
						.updateMessage(order, url, message))
				.map(result -> result.isSuccessful
						? SUCCESS
						: ERROR).startWith(UPDATING);

	}

	private Observable<Integer> editMessageHandwriting(
			PostcardOrder order,
			String message,
			String handwritingStyleId) {

		return postcardRepository
				.updateMessageHandwriting(order, message,
						handwritingStyleId)
				.map(
						result -> result.isSuccessful ? SUCCESS : ERROR)
				.startWith(UPDATING);

	}

	private Observable<String> renderMessage(
			PostcardOrder order,
			String message) {
		PostcardMessageRenderRequest request =
				new PostcardMessageRenderRequest(order, message);
		// Rendering is requested on the computation scheduler. Saving the rendered path to the
		// order then moves to the io scheduler, and the path itself is re-emitted for the upload.
		return Observable.just(request).observeOn(Schedulers.computation())
				.flatMap(req -> renderManager.requestRender(req))
				.observeOn(
						Schedulers.io()).flatMap(
						path -> postcardRepository
								.saveMessageImagePathToOrder(
										order, path).map(db -> path));
	}

	/**
	 * The params constructor is package-private, so callers outside the package build params
	 * through this factory.
	 */
	public static PostcardEditMessageParams params(
			PostcardOrder order,
			String message) {
		return new PostcardEditMessageParams(order, message);
	}

	public static class PostcardEditMessageParams {
		public final PostcardOrder order;
		public final String message;

		PostcardEditMessageParams(
				PostcardOrder order,
				String message) {
			this.order = order;
			this.message = message;
		}
	}


}
