/*
 * Runs a PayPal checkout through Braintree and reports the outcome through three caller-supplied
 * callbacks. pay() copies the checkout data into fields, then loads the saved PayPal payment
 * methods. For a membership with a reusable saved method, it skips the Braintree UI and runs the
 * payment use case directly. Otherwise it creates a BraintreeFragment and starts a billing
 * agreement or a one-time payment; the returned nonce is stored in the payment repository and the
 * use case runs. Callbacks should be set before pay(), and stop() ends all subscriptions.
 */
package com.jalmevel.android.payment

import androidx.fragment.app.Fragment
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.payments.PayPalPaymentParams
import com.jalmevel.android.use_cases.payments.PayPalPaymentUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.Collections
import javax.inject.Inject

/**
 * Holds one checkout at a time: the fields set by pay() are read later by asynchronous Rx and
 * Braintree callbacks, so a second pay() overwrites the state of any flow still running.
 */
@Deprecated("Use PayPalBraintreeHelper instead")
class PayWithPayPalHelper @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val paymentRepository: PaymentRepository,
    val analyticsRepository: AnalyticsRepository,
    val addOnProductsRepository: AddOnProductsRepository,
    val promotionsRepository: PromotionsRepository,
    val accountRepository: AccountRepository,
    val expiredPaymentAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor,
    val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    val payPalPaymentUseCase: PayPalPaymentUseCase
) {

    inner class PaymentMethodUpdatedComparator : Comparator<PaymentMethod> {
        /**
         * Orders methods by ascending updatedAt, so after sorting the least recently updated
         * method comes first.
         */
        override fun compare(left: PaymentMethod, right: PaymentMethod): Int {
            return left.updatedAt.compareTo(right.updatedAt)
        }
    }

    /**
     * Assigned only on the Braintree branch of initBraintreeFragment; listenToBrainTreeEvents
     * reads it, so it must run after the assignment.
     */
    private lateinit var braintreeFragment: BraintreeFragment
    /**
     * All three callbacks are invoked with a safe call, so an unset listener means that outcome is
     * silently dropped.
     */
    private var successListener: (() -> Unit)? = null
    private var failureListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var compositeDisposable = CompositeDisposable()
    /**
     * Placeholder defaults; pay() overwrites these and the flags below before any request is made.
     */
    private var currencyCode = ""
    private var total: BigDecimal = BigDecimal.ZERO
    private var isMembership: Boolean = false
    private var isChangePayment: Boolean = false
    private var isUpdatingExpiredPayment: Boolean = false
    private var isMembershipUpgrade: Boolean = false
    private var isGiftingMembership: Boolean = false
    private var isChangePaymentGiftingMembership: Boolean = false
    private var giftingProduct: AddOnProduct? = null
    private var promotionHandle: String? = null
    private var fragment: Fragment? = null
    /**
     * Set in pay() and read by sendPaymentRequestToBackend, so a nonce can only be handled after
     * pay() has run.
     */
    private lateinit var paymentData: CheckoutUIState.StartPayPalPayment.PayPalPaymentData

    private fun initBraintreeFragment(braintreeToken: String) {
        compositeDisposable.add(paymentRepository.payPalPaymentMethods
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ payments ->
                run {
                    // Sorted by update time; picks the first reusable and the first single-use method
                    Collections.sort(payments, PaymentMethodUpdatedComparator())
                    // By the code, this is the first method with useableOnce false, and the next
                    // line takes the first with useableOnce true.
                    val oncePayment = payments.firstOrNull { paymentMethod -> !paymentMethod.useableOnce }
                    val expiredPayment = payments.firstOrNull { paymentMethod -> paymentMethod.useableOnce }

                    // Example: a membership whose methods are A (useableOnce=false) and B
                    // (useableOnce=true) runs the use case with A as the vaulted method and B as
                    // the checkout method, with no Braintree UI. A non-membership purchase always
                    // takes the Braintree branch, even when a saved method exists.
                    if (isMembership && oncePayment != null) {
                        payPalUseCase(
                            PayPalPaymentParams(
                                isMembership = isMembership,
                                vaultedPaymentMethod = oncePayment,
                                checkoutPaymentMethod = expiredPayment,
                                isPaymentChange = isChangePayment,
                                isUpdatingExpiredPayment = isUpdatingExpiredPayment,
                                isMembershipUpgrade = isMembershipUpgrade,
                                isGiftingMembership = false,
                                isChangePaymentGifting = false,
                            )
                        )
                    } else {
                        try {
                            // newInstance can throw InvalidArgumentException, which the catch
                            // below turns into a failure report and callback.
                            braintreeFragment = BraintreeFragment.newInstance(fragment, braintreeToken)
                            val paypalRequest: PayPalRequest
                            // Listeners are registered before the request starts, so no nonce,
                            // cancel or error event can arrive without a handler.
                            listenToBrainTreeEvents()
                            // A billing agreement carries no amount; a one-time payment sends the
                            // total as a plain string, e.g. BigDecimal("1E+1") becomes "10" rather
                            // than "1E+1".
                            if (isMembership || isChangePaymentGiftingMembership) {
                                subscriptionRepository.paypalDescriptionText
                                paypalRequest = PayPalRequest()
                                    .currencyCode(currencyCode)
                                PayPal.requestBillingAgreement(braintreeFragment, paypalRequest)
                            } else {
                                paypalRequest = PayPalRequest(total.toPlainString())
                                    .currencyCode(currencyCode)
                                PayPal.requestOneTimePayment(braintreeFragment, paypalRequest)
                            }
                        } catch (e: InvalidArgumentException) {
                            e.printStackTrace()
                            reportPaymentFailed(null, e, PaymentErrorType.PayPal)
                            failureListener?.invoke()
                        }
                    }
                }
            }, RxV2ErrorHandler(RxErrorRunnable { error ->
                run {
                    error.localizedMessage
                    reportPaymentFailed(null, error, PaymentErrorType.PayPal)
                    failureListener?.invoke()
                }
            }))
        )

    }

    private fun listenToBrainTreeEvents() {
        // One anonymous object implements all three Braintree listener interfaces through
        // BraintreeMergeListener.
        braintreeFragment.addListener(object : BraintreeMergeListener {
            override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
                sendPaymentRequestToBackend(paymentMethodNonce)
            }

            // Cancellation only notifies the caller; no failure analytics are sent.
            override fun onCancel(requestCode: Int) {
                cancelListener?.invoke()
            }

            // Unlike the other failure paths, this one invokes the failure callback without an
            // analytics report.
            override fun onError(error: Exception?) {
                failureListener?.invoke()
            }
        })

    }

    /**
     * The action emits a Boolean: true calls the success callback, false reports a failure with no
     * throwable, and a stream error reports that throwable; in both failure cases the failure
     * callback follows.
     */
    private fun payPalUseCase(input: PayPalPaymentParams) {
        compositeDisposable.add(
            payPalPaymentUseCase.getAction(input)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    if (it) {
                        successListener?.invoke()
                    } else {
                        reportPaymentFailed(null, null, PaymentErrorType.PayPal)
                        failureListener?.invoke()
                    }
                }, RxV2ErrorHandler(RxErrorRunnable { error ->
                    reportPaymentFailed(null, error, PaymentErrorType.PayPal)
                    failureListener?.invoke()
                })
                )
        )
    }

    /**
     * Every call in this class passes null for dataError, so the report's converted-error argument
     * is always null here.
     */
    private fun reportPaymentFailed(dataError: DataError?, throwable: Throwable?, errorType: PaymentErrorType) {
        analyticsRepository.reportAnalyticsEvent(
            PaymentFailureAnalyticsReport(
                PaymentFailureAnalyticsReport.Data(errorType, "GooglePay"),
                throwable,
                dataError?.toNewDataError()
            )
        )
    }

    private fun sendPaymentRequestToBackend(paymentMethodNonce: PaymentMethodNonce?) {
        // A null nonce is treated as a failure and stops the flow before anything is written to
        // the repository.
        if (paymentMethodNonce == null) {
            reportPaymentFailed(null, null, PaymentErrorType.PayPal)
            failureListener?.invoke()
            return
        }
        // The nonce and payment type are stored in the repository before the use case is
        // subscribed.
        paymentRepository.setCardToken(paymentMethodNonce.nonce)
        paymentRepository.setPaymentType("cc")

        // Unlike the saved-method path, this passes the gifting flags, gifting product, promotion
        // handle and full payment data, but no vaulted or checkout method.
        payPalUseCase(
            PayPalPaymentParams(
                isMembership = isMembership,
                isPaymentChange = isChangePayment,
                isUpdatingExpiredPayment = isUpdatingExpiredPayment,
                isMembershipUpgrade = isMembershipUpgrade,
                isGiftingMembership = isGiftingMembership,
                isChangePaymentGifting = isChangePaymentGiftingMembership,
                promotionHandle = promotionHandle,
                giftingProduct = giftingProduct,
                paymentData = paymentData
            )
        )
    }

    /**
     * Exposes the repository's token stream; pay() itself takes the token from its data argument
     * instead.
     */
    fun getBraintreeToken(): Flowable<String> {
        return paymentRepository.braintreeToken
    }

    /**
     * Every field is assigned before initBraintreeFragment starts, because the asynchronous
     * callbacks read these fields rather than the data argument.
     */
    fun pay(fragment: Fragment, data: CheckoutUIState.StartPayPalPayment.PayPalPaymentData) {
        this.fragment = fragment
        this.paymentData = data
        currencyCode = data.currencyCode
        total = data.total
        isMembership = data.isMembership
        isChangePayment = data.isChangePayment
        isUpdatingExpiredPayment = data.isUpdatingExpiredPayment
        isMembershipUpgrade = data.isMembershipUpgrade
        isGiftingMembership = data.isGiftingMembership
        isChangePaymentGiftingMembership = data.isChangePaymentGifting
        giftingProduct = data.giftingProduct
        promotionHandle = data.promotionHandle

        initBraintreeFragment(data.braintreeToken)
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setFailureListener(listener: () -> Unit) {
        failureListener = listener
    }

    fun setSuccesListener(listener: () -> Unit) {
        successListener = listener
    }

    fun stop() {
        // A disposed CompositeDisposable immediately disposes anything added later, so after
        // stop() a further pay() starts no working subscriptions.
        compositeDisposable.dispose()
    }

    /**
     * Merges the three Braintree listener interfaces so one object can be passed to addListener.
     */
    interface BraintreeMergeListener : PaymentMethodNonceCreatedListener, BraintreeCancelListener,
        BraintreeErrorListener
}
