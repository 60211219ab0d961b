package com.jalmevel.android.ui.base

import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.PaymentEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter of a screen that takes payments. While the screen is in front it acts on the payment
 * method the user taps to pay with.
 */
open class PaymentFlowPresenter<V : PaymentFlowView>(
    val paymentRepository: PaymentRepository
) : Presenter<V>() {

    /**
     * Kept apart from the unbind subscriptions, because screens start these in onResume and clear
     * them in onPause.
     */
    private val paymentDisposables = CompositeDisposable()

    fun startPaymentSubscriptions() {
        paymentDisposables.add(PaymentBus.get().getEvents()
            .filter { it.event == PaymentBus.EVENT_PAY_WITH_TAPPED }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ payWith(it) }, RxV2ErrorHandler())
        )
    }

    fun clearPaymentSubscriptions() {
        paymentDisposables.clear()
    }

    /**
     * Called once a payment has gone through. The default does nothing.
     */
    open fun onPaymentDone() {}

    /**
     * A new card is added on its own screen, which pays as well. PayPal and Google Pay are paid
     * here, for the current payment details and with a fresh Braintree token. A stored card needs
     * nothing more.
     */
    private fun payWith(event: PaymentEvent) {
        val type = event.paymentMethodViewModel.type
        if (type == PaymentMethodType.AddPaymentMethod) {
            view().launchAddPaymentMethodActivity(event.isChangePayment)
            return
        }
        if (!type.isPayPal && !type.isGooglePay) return
        paymentDisposables.add(Flowable
            .combineLatest(paymentRepository.paymentDetailsStream, paymentRepository.braintreeToken) { details, token -> details to token }
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ (details, token) ->
                if (type.isPayPal) {
                    view().payWithPayPal(details.currencyCode, details.totalPrice, token,
                        event.isMembership, event.isChangePayment, event.isMembershipUpgrade)
                } else {
                    view().payWithGoogle(details.currencyCode, details.totalPrice, token)
                }
            }, RxV2ErrorHandler())
        )
    }
}
