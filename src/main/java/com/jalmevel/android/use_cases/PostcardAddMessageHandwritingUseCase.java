/*
 * Turns each signal from an input stream into the handwriting image for the first postcard of the
 * current postcard order. getAction builds one shared postcard stream and stores it in a field
 * that both private paths read, so getAction must run before either path is built. The two paths
 * split each postcard by whether its handwriting style is magic, so each postcard feeds exactly
 * one of them. The active path uses the width and height from setDimensions at the time its
 * switchMap step runs, which is zero if setDimensions was never called.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.objecttypes.handwriting.HandwritingImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.handwriting.HandwritingInputPostcard;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostcardAddMessageHandwritingUseCase
		extends UseCase<Observable<Integer>, HandwritingImage> {

	private OrderRepository orderRepository;
	private HandwritingRepository handwritingRepository;
	private Observable<Postcard> postcardStream;

	private int msgWidth;
	private int msgHeight;

	public PostcardAddMessageHandwritingUseCase(
			OrderRepository orderRepository,
			HandwritingRepository handwritingRepository) {
		this.orderRepository = orderRepository;
		this.handwritingRepository = handwritingRepository;
	}

	public void setDimensions(int msgWidth, int msgHeight) {
		this.msgWidth = msgWidth;
		this.msgHeight = msgHeight;
	}

	@Override
	public Observable<HandwritingImage> getAction(Observable<Integer> input) {

		// share() lets both paths, which merge subscribes to together, use one upstream
		// subscription to the order stream instead of two; get(0) assumes the order holds at least
		// one postcard.
		postcardStream = orderRepository
				.getCurrentOrderStream(PostcardOrder.class)
				.subscribeOn(Schedulers.io()).map(
						order -> (Postcard) order.getPostcards().get(0)).share();

		// Input values are ignored: each emission only restarts both paths, and switchMap drops
		// the pair started by the previous one.
		return input.switchMap(o -> Observable
				.merge(getHandwritingActivePath(), getHandwritingInactivePath()));

	}

	private Observable<HandwritingImage> getHandwritingActivePath() {
		return postcardStream.filter(postcard -> isHandwritingActive(postcard))
				.map(HandwritingInputPostcard::new).switchMap(
						hwInput -> handwritingRepository
								.getHandwritingImage(hwInput, msgWidth,
										msgHeight));
	}

	/**
	 * Postcards without magic handwriting get a fixed HandwritingImage built from the constant 4
	 * and no repository call.
	 */
	private Observable<HandwritingImage> getHandwritingInactivePath() {
		return postcardStream
				.filter(postcard -> !isHandwritingActive(postcard))
				.map(card -> new HandwritingImage(4));
	}

	/**
	 * A null style counts as inactive, so the active path is never reached with a missing style.
	 */
	private boolean isHandwritingActive(Postcard postcard) {
		return (postcard.getHandwritingStyle() != null
				&& postcard.getHandwritingStyle().isMagic());
	}


}
