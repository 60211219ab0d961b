/*
 * Presenter for the add-address step of the canvas. init() first posts a canvas event announcing
 * the step, then follows the current canvas from CanvasRepository. For each emission it updates
 * the send-to-self counter in AddressRepository and passes the address to the bound view.
 * changeAddress() forwards an address-change request as an event on the controls bus. The screen
 * binds itself before it calls init(), and the subscription is tied to that binding.
 */
package com.jalmevel.android.ui.canvas.add_address;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasEvent;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

class CanvasAddAddressPresenter extends Presenter<CanvasAddAddressView> {

	private ControlsBus bus;
	private CanvasBus canvasBus;
	private CanvasRepository canvasRepository;
	private PromotionsRepository promotionsRepository;
	private AddressRepository addressRepository;

	public CanvasAddAddressPresenter(ControlsBus bus, CanvasBus canvasBus,
	                                 CanvasRepository canvasRepository,
	                                 AddressRepository addressRepository,
	                                 PromotionsRepository promotionsRepository) {
		this.bus = bus;
		this.canvasBus = canvasBus;
		this.canvasRepository = canvasRepository;
		this.promotionsRepository = promotionsRepository;
		this.addressRepository = addressRepository;
	}

	/**
	 * Sends only the event on the bus; the screen calls this only while it is accepting clicks.
	 */
	public void changeAddress() {
		bus.post(new ControlsEvent(624));
	}

	public void init() {
		canvasBus.post(new CanvasEvent(12));
		// The stream is read on the IO scheduler and delivered on the main thread so that
		// view().setAddress touches the view on the UI thread; the subscription is disposed when
		// the view unbinds.
		disposeOnUnbindView(
				canvasRepository.getCurrentCanvasStream()
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						.observeOn(BaseRxSchedulers.INSTANCE.getMainThreadSchedulerv2())
						.subscribe(canvas -> {
							AddressUi address = canvas.getAddress();
							// Every emission sets the counter: a home address sets it to 1, while
							// a null or non-home address resets it.
							if (address != null && address.isHomeAddress()) {
								addressRepository.setSendToSelfCount(1);
							} else addressRepository.resetSTSCount();

							// The address may be null here and is passed to the view as is.
							view().setAddress(address);
						}, new RxV2ErrorHandler()));

	}
}
