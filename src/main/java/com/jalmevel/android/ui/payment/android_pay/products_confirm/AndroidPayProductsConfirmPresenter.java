/*
 * Presenter for the confirm screen, which drives a progress overlay from bus events. init first
 * shows the loading message and reads one PaymentDetails value into the info text. It then hides
 * the overlay when an event with code 5 arrives and shows the paying message on code 6; pay posts
 * code 4. Every subscription observes on the main thread because each one touches views.
 */
package com.jalmevel.android.ui.payment.android_pay.products_confirm;

import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.PaymentEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AndroidPayProductsConfirmPresenter extends Presenter<AndroidPayProductsConfirmView>
{
	/**
	 * Codes passed to setProgressVisible. The screen maps each code to a string and leaves the
	 * text unchanged for any other value.
	 */
	static final int MESSAGE_LOADING = 1;
	static final int MESSAGE_PAYING = 2;

	private PaymentRepository paymentRepository;
	private PaymentBus bus;

	AndroidPayProductsConfirmPresenter(final PaymentRepository paymentRepository, final PaymentBus bus)
	{
		this.paymentRepository = paymentRepository;
		this.bus = bus;
	}

	public void init()
	{
		// The loading overlay is shown before any subscription exists, so it stays up until a code
		// 5 event hides it.
		view().setProgressVisible(MESSAGE_LOADING);
		this.subscribeToCreditsAndAmount();
		this.subscribeToMaskedWalletAvailable();
		this.subscribeToCreditPackChosen();
	}

	private void subscribeToCreditsAndAmount()
	{
		// take(1) ends this subscription after the first details value, so later emissions from
		// the stream do not rewrite the info text.
		Subscription s = paymentRepository.getPaymentDetailsStream()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.take(1)
				.subscribe(paymentDetailsResult -> view().setInfoText(paymentDetailsResult),
						new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToMaskedWalletAvailable()
	{
		// Bus events get no subscribeOn. Filtering happens before the switch to the main thread,
		// and only matching events are moved there.
		Subscription s = RxV1Data.of(bus.getEvents())
				.filter(paymentEvent -> paymentEvent.getEvent() == 5)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(paymentEvent -> view().setProgressHidden(), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	private void subscribeToCreditPackChosen()
	{
		Subscription s = RxV1Data.of(bus.getEvents())
				.filter(paymentEvent -> paymentEvent.getEvent() == 6)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(paymentEvent -> view().setProgressVisible(MESSAGE_PAYING), new RxErrorHandler());
		unsubscribeOnUnbindView(s);
	}

	public void pay()
	{
		bus.post(new PaymentEvent(4));
	}
}
