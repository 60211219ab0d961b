/*
 * Presenter for the photo-frame inlay screen. It subscribes to the current photo-frame order
 * stream, keeps the latest order and copies its inlay style and message into the view on the main
 * thread. When the user finishes editing, it saves the new message against that stored order. The
 * stored order is set only by the stream, so saving depends on at least one order having arrived.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import io.reactivex.Flowable;

class PFAddInlayPresenter extends Presenter<PFAddInlayView> {

	private OrderRepository orderRepository;
	private PhotoFrameRepository photoFrameRepository;
	private PhotoFrameOrder order;

	public PFAddInlayPresenter(OrderRepository orderRepository, PhotoFrameRepository photoFrameRepository){
		this.orderRepository = orderRepository;
		this.photoFrameRepository = photoFrameRepository;
	}

	public void init(){
		subscribeToCurrentOrder();
	}

	private void subscribeToCurrentOrder() {
		Flowable<PhotoFrameOrder> obs = orderRepository.getCurrentOrderByTypeStreamRefactored(PhotoFrameOrder.class);
		disposeOnUnbindView(obs
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
				.subscribe(order -> {
					// Holds the latest emission, because messageEditFinished saves against this
					// order.
					this.order = order;
					PhotoFrame product = order.getPhotoFrame();
					// An empty style is skipped, so the view keeps whatever style it already
					// shows.
					if(!StringUtils.isEmpty(product.getInlayStyle())) {
						view().setInlayStyle(product.getInlayStyle());
					}
					if(product.getMessage() != null) {
						view().setInlayText(product.getMessage());
					}
				}, new RxV2ErrorHandler())
		);
	}

	public void messageEditFinished(String message) {
		// The save runs on the IO scheduler with no observeOn, because its result is ignored and
		// nothing here touches the view.
		disposeOnUnbindView(photoFrameRepository.saveMessage(order, message)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.subscribe(o -> {
				}, new RxV2ErrorHandler()));
	}
}
