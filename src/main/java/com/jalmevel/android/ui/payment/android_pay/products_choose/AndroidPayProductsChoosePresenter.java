/*
 * Presenter for the screen that offers paying with Android Pay or another method. init subscribes
 * to the repository's payment-details stream and passes each result to the view. The two click
 * handlers post PaymentEvents with codes 2 and 3 on the shared PaymentBus.
 */
package com.jalmevel.android.ui.payment.android_pay.products_choose;

import com.jalmevel.android.repositories.PaymentRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.payment.PaymentEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AndroidPayProductsChoosePresenter extends Presenter<AndroidPayProductsChooseView>
{
	private PaymentRepository paymentRepository;
	private PaymentBus bus;

	AndroidPayProductsChoosePresenter(final PaymentRepository paymentRepository, final PaymentBus bus)
	{
		this.paymentRepository = paymentRepository;
		this.bus = bus;
	}

	public void init()
	{
		this.subscribeToCreditsAndAmount();
	}

	private void subscribeToCreditsAndAmount()
	{
		// Fetching runs on the io scheduler and delivery on the main thread, so setInfoText can
		// touch views. There is no take(1), so every emission rewrites the text, and errors go to
		// RxErrorHandler.
		Subscription s = paymentRepository.getPaymentDetailsStream()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(paymentDetailsResult -> view().setInfoText(paymentDetailsResult), new RxErrorHandler());
		// The subscription is handed to the base class's unsubscribeOnUnbindView, which ties it to
		// the binding that the screen ends in onDetachedFromWindow.
		unsubscribeOnUnbindView(s);
	}

	void androidPay()
	{
		bus.post(new PaymentEvent(2));
	}

	void otherPayment()
	{
		bus.post(new PaymentEvent(3));
	}
}
