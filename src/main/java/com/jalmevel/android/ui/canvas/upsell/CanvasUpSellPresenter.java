/*
 * Presenter behind the canvas upsell screen. init() reads the singleton order and, when one
 * exists, sends its first card's orientation and front image to the view. It then subscribes to
 * the 9x12 canvas price and passes each value on as required credits. tryCanvas takes the first
 * image of that first card and saves it through CanvasRepository on the IO scheduler, then tells
 * the view to open the canvas activity. Both subscriptions are handed to disposeOnUnbindView.
 */
package com.jalmevel.android.ui.canvas.upsell;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.prefs.PricesPrefs;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.disposables.Disposable;

public class CanvasUpSellPresenter extends Presenter<CanvasUpSellView> {

	/**
	 * Both repositories are created directly with new rather than injected.
	 */
	private ImageRepository imageRepository = new ImageRepository();
	private CanvasRepository canvasRepository = new CanvasRepository();

	public void init() {
		TNOrder order = TNOrder.getInstance();
		// With no order the view gets neither orientation nor image, so it keeps its landscape
		// default.
		if (order != null) {
			// Only the first card is used, and it is cast to TNCard; another card type would throw
			// ClassCastException.
			view().isLandscape(((TNCard) order.getCards().get(0)).isLandscape);
			view().setImage(((TNCard) order.getCards().get(0)).frontBitmap);
		}
		PricesPrefs pricesPrefs = new PricesPrefs();
		final Disposable priceSubscription = pricesPrefs.getCanvas9x12Price()
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(credits -> view().setCanvasCreditsRequired(credits), new RxV2ErrorHandler());
		disposeOnUnbindView(priceSubscription);
	}

	public void saveImageAndCreateOrder(TNImage image, boolean isLandscape) {
		// 0 = landscape, 1 = portrait
		int orientation = (isLandscape) ? 0 : 1;
		final Disposable subscription = canvasRepository
				.saveImage(null, image.getUri(), orientation)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(result -> {
					// The save result itself is ignored: success only triggers navigation, and
					// errors go to RxV2ErrorHandler.
					view().startCanvasActivity();
				}, new RxV2ErrorHandler());
		disposeOnUnbindView(subscription);
	}

	public void tryCanvas() {
		TNOrder order = TNOrder.getInstance();
		// With no order, tapping try does nothing.
		if (order != null) {
			saveImageAndCreateOrder(((TNCard) order.getCards().get(0)).images.get(0),
					((TNCard) order.getCards().get(0)).isLandscape);
		}
	}

}
