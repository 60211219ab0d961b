/*
 * Drives the Android Pay confirmation screen. init() first shows a loading state, then subscribes
 * to payment details for the amount text and to bus events so the progress hides once event 5
 * arrives. pay() posts event 1 and switches the progress to the paying message, and back() posts
 * event 0. Both subscriptions end when the view unbinds.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_confirm;

import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.PaymentEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AndroidPayCreditsConfirmPresenter extends Presenter<AndroidPayCreditsConfirmView> {

	/**
	 * Message codes that setProgressVisible turns into the progress text. Any other value leaves
	 * the text unchanged.
	 */
	static final int MESSAGE_LOADING = 1;
	static final int MESSAGE_PAYING = 2;

	private PaymentRepository paymentRepository;
	private PaymentBus bus;

	AndroidPayCreditsConfirmPresenter(PaymentRepository paymentRepository, PaymentBus paymentBus) {
		this.paymentRepository = paymentRepository;
		this.bus = paymentBus;
	}

	public void init() {
		// Shows the progress layout before subscribing, so the screen stays in loading until event
		// 5 hides it.
		view().setProgressVisible(MESSAGE_LOADING);
		subscribeToCreditsAndPrice();
		subscribeToMaskedWalletAvailable();
	}

	private void subscribeToCreditsAndPrice() {
		Subscription subscription = paymentRepository.getPaymentDetailsStream()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(paymentDetails -> view().setCreditsAndPrice(paymentDetails), new RxErrorHandler());
		unsubscribeOnUnbindView(subscription);
	}

	private void subscribeToMaskedWalletAvailable() {
		// event 5: the masked wallet is available
		Subscription subscription = RxV1Data.of(bus.getEvents())
				.filter(event -> event.getEvent() == 5)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(event -> view().setProgressHidden(), new RxErrorHandler());
		unsubscribeOnUnbindView(subscription);
	}

	public void pay() {
		// Posts the pay event first, then replaces the main layout with the paying progress until
		// something else changes the view.
		bus.post(new PaymentEvent(1));
		view().setProgressVisible(MESSAGE_PAYING);
	}

	public void back() {
		// Posts event code 0. A tap on the container background leads here.
		bus.post(new PaymentEvent(0));
	}
}
