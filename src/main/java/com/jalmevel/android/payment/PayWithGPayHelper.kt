/*
 * Runs a Google Pay purchase through Braintree, then sends the resulting nonce to the backend for
 * one of several kinds of order. pay() stores the checkout data in fields and creates a
 * BraintreeFragment on the caller's fragment. It then registers one merged listener and asks
 * Google Pay to charge total in currencyCode. When Braintree delivers a nonce,
 * sendPaymentRequestToBackend stores it on the PaymentRepository and starts one Rx chain chosen by
 * the order flags; each chain ends in the success or failure callback, and most failure paths also
 * report to analytics. Set the listeners before calling pay(), because a setup error fires
 * failureListener immediately.
 */
package com.jalmevel.android.payment

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.GooglePayment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.GooglePaymentRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.reactive.ActivityResult
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import com.jalmevel.android.utils.rx.AutoDisposalObserver
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxSingle

/**
 * Deprecated in favour of GPayBraintreeHelper.
 */
@Deprecated("Use GPayBraintreeHelper instead")
class PayWithGPayHelper @Inject constructor(
    val paymentRepository: PaymentRepository,
    val analyticsRepository: AnalyticsRepository,
    val addOnProductsRepository: AddOnProductsRepository,
    val promotionsRepository: PromotionsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    val reportOrderForRAFUseCase: ReportOrderForRAFUseCase,
    val payForBundleUseCase: PayForBundleUseCase,
) {

    /**
     * Each call overwrites every order field, so a second pay() replaces the state of the first
     * rather than queuing behind it.
     */
    fun pay(fragment: Fragment, data: CheckoutUIState.StartGooglePayPayment.GooglePayPaymentData) {
        this.fragment = fragment
        this.currencyCode = data.currencyCode
        this.total = data.total
        this.numOfCredits = data.numOfCredits
        this.isPayingForMembership = data.isMembership
        this.isChangePayment = data.isChangePayment
        this.isUpgradingMembership = data.isMembershipUpgrade
        this.giftingProduct = data.giftingProduct
        this.isChangePaymentGifting = data.isChangePaymentGifting
        this.promotionHandle = data.promotionHandle
        // This must come after the assignments above, because initBraintreeFragment reads
        // fragment, currencyCode and total from the fields rather than from data.
        this.initBraintreeFragment(data.braintreeToken)
    }

    /**
     * Listeners stay null until set; every call site uses ?.invoke, so an unset listener is
     * skipped silently instead of throwing.
     */
    fun setSuccesListener(listener: () -> Unit) {
        this.successListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        this.cancelListener = listener
    }

    fun setFailureListener(listener: () -> Unit) {
        this.failureListener = listener
    }

    /**
     * Under RxJava rules a disposed CompositeDisposable stays disposed, and anything added to it
     * afterwards is disposed at once.
     */
    fun stop() {
        compositeDisposable.dispose()
    }

    private var compositeDisposable = CompositeDisposable()
    private var fragment: Fragment? = null
    /**
     * Assigned only in initBraintreeFragment; touching it before pay() succeeds (for example in
     * setResult) throws UninitializedPropertyAccessException.
     */
    private lateinit var braintreeFragment: BraintreeFragment
    private var successListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var failureListener: (() -> Unit)? = null
    private var isPayingForMembership = false
    private var isChangePayment = false
    private var isUpgradingMembership = false
    private var isChangePaymentGifting = false
    /**
     * internal rather than private, so other code in the same module can read and change these
     * values.
     */
    internal var giftingProduct: AddOnProduct? = null
    private var currencyCode = ""
    internal var total = BigDecimal.ZERO
    private var numOfCredits = 0
    internal var promotionHandle: String? = null

    /**
     * Order matters: the listener is attached before requestPayment, so no Braintree callback can
     * arrive before there is something to receive it. If newInstance throws, neither step runs and
     * the flow ends with a single failure callback.
     */
    private fun initBraintreeFragment(braintreeToken: String) {
        try {
            braintreeFragment = BraintreeFragment.newInstance(fragment, braintreeToken)
            listenToBrainTreeEvents()
            getGooglePayDataRequest(currencyCode, total)
        } catch (authenticationException: InvalidArgumentException) {
            authenticationException.printStackTrace()
            reportPaymentFailed(null, authenticationException, PaymentErrorType.GooglePay)
            failureListener?.invoke()
        }
    }

    private fun listenToBrainTreeEvents() {
        // One anonymous object covers the nonce, cancel and error events, so a single addListener
        // call wires the whole flow.
        braintreeFragment.addListener(object : BraintreeMergeListener {
            override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
                // The nonce may be null; sendPaymentRequestToBackend turns that case into a
                // reported failure.
                sendPaymentRequestToBackend(paymentMethodNonce)
            }

            override fun onCancel(requestCode: Int) {
                cancelListener?.invoke()
            }

            override fun onError(error: Exception?) {
                reportPaymentFailed(null, error, PaymentErrorType.GooglePay)
                failureListener?.invoke()
            }
        })
    }

    /**
     * A successful result carrying an intent is tokenized through Braintree, which later surfaces
     * as onPaymentMethodNonceCreated. Any other result, including a missing intent, is treated as
     * a cancel rather than a failure.
     */
    private fun setResult(result: ActivityResult) {
        if (result.isSuccessful && result.intent != null) {
            val paymentData = PaymentData.getFromIntent(result.intent)
            GooglePayment.tokenize(braintreeFragment, paymentData)
        } else {
            cancelListener?.invoke()
        }
    }

    /**
     * toPlainString keeps the price out of scientific notation: BigDecimal("1E+2") gives "1E+2"
     * from toString but "100" here. TOTAL_PRICE_STATUS_FINAL marks the amount as final rather than
     * an estimate.
     */
    private fun getGooglePayDataRequest(currencyCode: String, total: BigDecimal) {
        // BraintreeApi to GPay
        val request = GooglePaymentRequest()
            .transactionInfo(
                TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setTotalPrice(total.toPlainString())
                    .setCurrencyCode(currencyCode)
                    .build()
            )
            .billingAddressRequired(true)
            .googleMerchantId("YOUR_GOOGLE_MERCHANT_ID")

        // Launches the Google Pay sheet through the BraintreeFragment; its outcome comes back
        // through the listener set up in listenToBrainTreeEvents.
        GooglePayment.requestPayment(braintreeFragment, request)
    }

    /**
     * The dataError parameter is the modules.network DataError, a different type from the imported
     * repositories.data.DataError. Both it and exception may be null, as when the backend simply
     * answers false.
     */
    private fun reportPaymentFailed(
        dataError: com.jalmevel.android.modules.network.data.DataError?,
        exception: Throwable?,
        errorType: PaymentErrorType
    ) {
        val analyticsEvent =
            PaymentFailureAnalyticsReport(
                PaymentFailureAnalyticsReport.Data(errorType, "GooglePay"),
                exception,
                dataError
            )
        analyticsRepository.reportAnalyticsEvent(analyticsEvent)
    }

    /**
     * Each read of this property calls getBraintreeToken again; nothing is cached here.
     */
    val braintreeToken: Flowable<String>
        get() {
            return paymentRepository.getBraintreeToken()
        }

    @SuppressLint("CheckResult")
    private fun sendPaymentRequestToBackend(paymentMethodNonce: PaymentMethodNonce?) {
        // A null nonce is reported with neither a data error nor an exception, so the analytics
        // event carries only the error type.
        if (paymentMethodNonce == null) {
            reportPaymentFailed(null, null, PaymentErrorType.GooglePay)
            failureListener?.invoke()
            return
        }
        // The nonce and the "cc" payment type are stored on the shared repository before any chain
        // is built and subscribed.
        paymentRepository.setCardToken(paymentMethodNonce.getNonce())
        paymentRepository.setPaymentType("cc")
        // The flags are not exclusive, so the order of these checks decides the flow; the first
        // true case wins. With both isChangePaymentGifting and giftingProduct set,
        // changePaymentForGifting runs, not payForGift. A non-null giftingProduct outranks the
        // upgrade and membership flags, and simplePayment runs only when nothing else applies.
        if (isChangePaymentGifting) {
            changePaymentForGifting()
        } else if (isChangePayment) {
            changeMembershipPaymentMethod()
        } else if (giftingProduct != null) {
            payForGift()
        } else if (isUpgradingMembership) {
            upgradeMembership()
        } else if (isPayingForMembership) {
            joinMembership()
        } else {
            simplePayment()
        }
    }

    @SuppressLint("CheckResult")
    private fun changePaymentForGifting() {
        // Same shape as the other Boolean chains: the work runs on the IO scheduler and the result
        // is observed on the main thread. A false result is reported with no error or exception
        // and then fails.
        paymentRepository.getOrCreatePaymentMethod("GooglePay")
            .map(PayWithGPayHelperChangePaymentForGifting1)
            .flatMap(PayWithGPayHelperChangePaymentForGifting2(this))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(object : AutoDisposalObserver<Boolean>() {
                override fun onSuccessCall(success: Boolean) {
                    if (success) {
                        successListener?.invoke()
                    } else {
                        reportPaymentFailed(null, null, PaymentErrorType.GooglePay)
                        failureListener?.invoke()
                    }
                }

                override fun onErrorCall(e: Throwable) {
                    reportPaymentFailed(null, e, PaymentErrorType.GooglePay)
                    failureListener?.invoke()
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun changeMembershipPaymentMethod() {
        // Like changePaymentForGifting, but with a single flatMap step after fetching the payment
        // method.
        paymentRepository.getOrCreatePaymentMethod("GooglePay")
            .flatMap(PayWithGPayHelperChangeMembershipPaymentMethod1(this))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(object : AutoDisposalObserver<Boolean>() {
                override fun onSuccessCall(success: Boolean) {
                    if (success) {
                        successListener?.invoke()
                    } else {
                        reportPaymentFailed(null, null, PaymentErrorType.GooglePay)
                        failureListener?.invoke()
                    }
                }

                override fun onErrorCall(e: Throwable) {
                    reportPaymentFailed(null, e, PaymentErrorType.GooglePay)
                    failureListener?.invoke()
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun simplePayment() {
        // rxSingle bridges the suspending SimplePaymentBundle call into a Single, so it can sit
        // between the Rx map and flatMap steps.
        paymentRepository.getOrCreatePaymentMethod("GooglePay")
            .map(UnwrapPaymentMethod)
            .flatMap { paymentMethod: PaymentMethod ->
                rxSingle(block = SimplePaymentBundle(this, paymentMethod)::invoke)
            }
            .flatMap(CheckCreditsAfterPayment(this))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(object : AutoDisposalObserver<PayForBundleUseCase.Result>() {
                override fun onSuccessCall(result: PayForBundleUseCase.Result) {
                    // Success is judged by the transaction id, not by an exception: a null or
                    // blank id counts as failure and passes result.error on as the data error.
                    if (result.transactionId.isNullOrBlank()) {
                        reportPaymentFailed(result.error, null, PaymentErrorType.GooglePay)
                        failureListener?.invoke()
                    } else {
                        successListener?.invoke()
                        // The analytics values come from the fields set in pay(), not from the
                        // result, apart from isFirstTransaction.
                        analyticsRepository.reportCreditsPaymentDone(
                            result.isFirstTransaction,
                            total,
                            numOfCredits,
                            currencyCode
                        )
                        runBlocking { onSuccessCall(result) }
                    }
                }

                override fun onErrorCall(e: Throwable) {
                    reportPaymentFailed(null, e, PaymentErrorType.GooglePay)
                    failureListener?.invoke()
                }
            })
    }

    @SuppressLint("CheckResult")
    fun payForGift() {
        paymentRepository.getOrCreatePaymentMethod("GooglePay")
            .flatMap(PayForGiftRequest(this))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(object : AutoDisposalObserver<Boolean>() {
                override fun onSuccessCall(success: Boolean) {
                    if (success) {
                        successListener?.invoke()
                    } else {
                        reportPaymentFailed(null, null, PaymentErrorType.GooglePay)
                        failureListener?.invoke()
                    }
                }

                override fun onErrorCall(e: Throwable) {
                    reportPaymentFailed(null, e, PaymentErrorType.GooglePay)
                    failureListener?.invoke()
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun joinMembership() {
        // The chain ends in a Data wrapper rather than a Boolean, and success is read from
        // response.isSuccessful.
        paymentRepository.getOrCreatePaymentMethod("GooglePay")
            .map(PayWithGPayHelperJoinMembership1)
            .flatMap(JoinMembershipDetails(this))
            .flatMap(JoinMembershipRequest(this))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(
                object : AutoDisposalObserver<Data<UserSubscriptionsResponse, DataError>>() {
                    override fun onSuccessCall(response: Data<UserSubscriptionsResponse, DataError>) {
                        if (response.isSuccessful) {
                            successListener?.invoke()
                        } else {
                            // On this path the failure callback fires without a
                            // reportPaymentFailed call, so no analytics event is sent here.
                            failureListener?.invoke()
                        }
                    }

                    override fun onErrorCall(e: Throwable) {
                        reportPaymentFailed(null, e, PaymentErrorType.GooglePay)
                        failureListener?.invoke()
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun upgradeMembership() {
        // Three steps follow fetching the payment method, a map and two flatMaps, and together
        // they produce the Boolean outcome.
        paymentRepository.getOrCreatePaymentMethod("GooglePay")
            .map(PayWithGPayHelperUpgradeMembership1)
            .flatMap(PayWithGPayHelperUpgradeMembership2(this))
            .flatMap(PayWithGPayHelperUpgradeMembership3(this))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(object : AutoDisposalObserver<Boolean>() {
                override fun onSuccessCall(success: Boolean) {
                    if (success) {
                        successListener?.invoke()
                    } else {
                        reportPaymentFailed(null, null, PaymentErrorType.GooglePay)
                        failureListener?.invoke()
                    }
                }

                override fun onErrorCall(e: Throwable) {
                    reportPaymentFailed(null, e, PaymentErrorType.GooglePay)
                    failureListener?.invoke()
                }
            })
    }

    /**
     * Merges Braintree's three listener interfaces so one object can implement them all and be
     * registered in a single call.
     */
    interface BraintreeMergeListener : PaymentMethodNonceCreatedListener,
        BraintreeCancelListener, BraintreeErrorListener
}
