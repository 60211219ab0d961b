/*
 * Keeps the three-step size slider, its price blurb and the stored canvas size in step.
 * Current-canvas updates move the slider and feed a position subject, and user picks feed the same
 * subject. That subject's stream maps positions to size codes and saves them through
 * CanvasRepository. A separate order stream recomputes credits for the blurb, and every
 * subscription is handed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasEvent;
import com.jalmevel.android.utils.credits.CreditCostCalculator;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

class CanvasChooseSizeControlsPresenter extends Presenter<CanvasChooseSizeControlsView> {
	private CanvasRepository canvasRepository;
	private OrderRepository orderRepository;
	private ProductRepository productRepository;
	private CanvasBus bus;
	private Canvas canvas;
	/**
	 * Carries slider positions 0 to 2 from both user picks and canvas updates; it does not replay,
	 * so values sent before subscribeToSize runs are lost.
	 */
	private PublishSubject<Integer> position = PublishSubject.create();

	public CanvasChooseSizeControlsPresenter(
		CanvasRepository canvasRepository,
		OrderRepository orderRepository,
		ProductRepository productRepository) {
		this.canvasRepository = canvasRepository;
		this.orderRepository = orderRepository;
		this.productRepository = productRepository;
		bus = CanvasBus.get();
	}

	/**
	 * Size codes other than 7, 6 and 8 map to position 1, the middle step.
	 */
	private int canvasSizeToPosition(int canvasSize) {
		if (canvasSize == 7) { // small
			return 0;
		} else if (canvasSize == 6) { // medium
			return 1;
		} else if (canvasSize == 8) { //large
			return 2;
		}
		return 1;
	}

	/**
	 * Inverse of canvasSizeToPosition; any index other than 0, 1 or 2 maps to size 6.
	 */
	private int positionToCanvasSize(int position) {
		if (position == 0) { // small
			return 7;
		} else if (position == 1) { // medium
			return 6;
		} else if (position == 2) { //large
			return 8;
		}
		return 6;
	}

	private void subscribeToCanvasPrices() {
		disposeOnUnbindView(orderRepository.getCurrentOrderByTypeStreamRefactored(CanvasOrder.class)
			.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
			.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
			.subscribe(order -> {
				// Casts each order to CanvasOrder, and the blurb position comes from that order's
				// canvas size.
				int canvasSize = ((CanvasOrder) order).getCanvas().getSize();
				int position = canvasSizeToPosition(canvasSize);

				int credits = CreditCostCalculator.calculate(order);
				view().setSizeText(position, credits);
			}, new RxV2ErrorHandler()));
	}

	private void subscribeToCurrentCanvas() {
		// After the first canvas, one passes only when its size or order UUID differs from the
		// previous one. Then the first matching product is read and set as current, and the canvas
		// is passed on unchanged.
		disposeOnUnbindView(canvasRepository

			.getCurrentCanvasStream()
			.distinctUntilChanged((previous, current) -> previous.getSize() == current.getSize() && previous.getOrderUuid().equals(current.getOrderUuid()))
			.flatMap(
				canvasLocal -> productRepository.getProductByUuidStream(canvasLocal.getProductUuid()).take(1),
				(canvasLocal, product) -> {
					productRepository.setCurrentProduct(product);
					return canvasLocal;
				} )
			.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
			.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
			.subscribe(canvasLocal -> {
				this.canvas = canvasLocal;
				view().setSliderPosition(canvasSizeToPosition(this.canvas.getSize()));
				// Echoing the stored size into the subject is mapped back to a size code, and
				// distinctUntilChanged drops it if it repeats the last code sent.
				position.onNext(canvasSizeToPosition(this.canvas.getSize()));
			}, new RxV2ErrorHandler()));
	}

	private void subscribeToSize() {
		// Latest-value backpressure and a 100 ms throttleLast mean fast slider moves save only the
		// last size code in each window. saveSize gets whatever canvas the field holds at that
		// moment.
		disposeOnUnbindView(
			position
				.hide()
				.toFlowable(BackpressureStrategy.LATEST)
				.map(this::positionToCanvasSize)
				.distinctUntilChanged()
				.throttleLast(100, TimeUnit.MILLISECONDS)
				.flatMap(s -> canvasRepository.saveSize(canvas, s))
				.subscribe((ignored) -> {}, new RxV2ErrorHandler())
		);
	}

	public void init() {
		subscribeToCurrentCanvas();
		subscribeToSize();
		subscribeToCanvasPrices();
	}

	public void next() {
		// Posts a CanvasEvent with code 8 on the shared canvas bus, and what follows is up to its
		// listeners.
		bus.post(new CanvasEvent(8));
	}

	public void sizeSelected(int selection) {
		position.onNext(selection);
	}
}
