/*
 * Shows the credit amount and price on the Android Pay choose screen and turns the user's choice
 * into an event on the shared payment bus. init() subscribes to the repository's payment-details
 * stream and forwards each item to the bound view. Both click handlers only post an event code;
 * other bus subscribers act on it.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_choose;

import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.PaymentEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AndroidPayCreditsChoosePresenter extends Presenter<AndroidPayCreditsChooseView> {

	private PaymentRepository paymentRepository;
	private PaymentBus bus;

	AndroidPayCreditsChoosePresenter(PaymentRepository paymentRepository, PaymentBus paymentBus) {
		this.paymentRepository = paymentRepository;
		this.bus = paymentBus;
	}

	void init() {
		subscribeToCreditsAndAmount();
	}

	private void subscribeToCreditsAndAmount() {
		// The repository is read on the IO scheduler and each item is delivered on the main
		// thread, so setInfoText can touch widgets. Errors go to RxErrorHandler instead of
		// crashing the stream.
		Subscription subscription = paymentRepository.getPaymentDetailsStream()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(paymentDetails -> view().setInfoText(paymentDetails),
						new RxErrorHandler());
		// Ties the subscription to the view binding, so a detached screen gets no more setInfoText
		// calls.
		unsubscribeOnUnbindView(subscription);
	}

	void androidPay() {
		// Posts event code 2. The Android Pay button leads here.
		bus.post(new PaymentEvent(2));
	}

	/**
	 * Posts event code 3. The other-method button leads here.
	 */
	void otherPayment() {
		bus.post(new PaymentEvent(3));
	}
}
