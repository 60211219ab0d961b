package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.GiftRedeemSuccessful
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.Loading
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.MembershipPaymentSuccessful
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.PayScreenType
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.SimplePaymentSuccessful
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.StartGooglePayPayment
import com.jalmevel.android.ui.payment.checkout.CheckoutUiActions.ShowGiftExpiredDialog
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.membership.MembershipCheckoutParams
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val membershipCheckoutUseCase: MembershipCheckoutUseCase,
    private val completePaymentUseCase: CompletePaymentUseCase,
    private val addOnProductsRepository: AddOnProductsRepository,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    var paymentMethodViewModel: PaymentMethodViewModel,
    private var checkoutFormatter: CheckoutFormatter,
    private val mViewState: SingleLiveEvent<CheckoutUIState>,
    private val mViewAction: SingleLiveEvent<CheckoutUiActions>
) : BaseViewModel() {

    private var selectedMembership: MembershipPlan? = null
    private var giftingProduct: AddOnProduct? = null
    private var freeTrialMembership: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    /**
     * Must be assigned before any pay path runs. handleGooglePayToken and payForSimpleProduct read
     * it, and reading it unassigned throws.
     */
    private lateinit var paymentDetails: PaymentDetails
    /**
     * Must be assigned before any pay path runs. The isMembershipCheckoutV3/V4 checks read it, as
     * does handleGooglePayToken.
     */
    private lateinit var paymentParams: DeterminePaymentParams

    /**
     * The "V3" group also includes the MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2 screen type, so that
     * discount screen is charged through payForMembership.
     */
    private fun isMembershipCheckoutV3(): Boolean =
        paymentParams.screenType == PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING || paymentParams.screenType == PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2

    private fun isMembershipCheckoutV4(): Boolean =
        paymentParams.screenType == PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING

    /**
     * An HTTP "cannot process" error shows the gift-expired dialog instead of the generic payment
     * error. Any other failure goes to the generic path.
     */
    private fun handleRedeemGiftResult(data: Data<*, com.jalmevel.android.repositories.data.DataError>) {
        if (!data.isSuccessful) {
            if (data.error.isHTTPCannotProcessError) {
                mViewAction.value = ShowGiftExpiredDialog
            } else {
                onPaymentProcessingError(errorType = PaymentErrorType.Payment)
            }
            return
        }
        mViewState.value = GiftRedeemSuccessful
    }

    private fun handleRedeemGiftError(e: Throwable) {
        onPaymentProcessingError(throwable = e, errorType = PaymentErrorType.Payment)
    }

    private fun payForGifting() {
        val request = MembershipGiftingRequest(
            giftingProduct?.recipientData?.email ?: "",
            giftingProduct?.recipientData?.name ?: "",
            giftingProduct?.recipientData?.message ?: "",
            giftingProduct?.monetaryCost ?: 0,
            paymentMethodViewModel.paymentMethod?.paymentMethodId ?: ""
        )

        val disposable = addOnProductsRepository.payForAddOnProduct(giftingProduct?.addonProductId ?: "", request)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handlePayForGiftingResult, RxV2ErrorHandler(this::handlePayForGiftingError))

        addDisposable(disposable)
    }

    private fun handlePayForGiftingResult(data: Data<AddOnProductResponse, com.jalmevel.android.repositories.data.DataError>) {
        if (!data.isSuccessful) {
            onPaymentProcessingError(errorType = PaymentErrorType.Payment, dataError = data.error.toNewDataError())
            return
        }

        // Only the "credit" and "membership" content types log analytics. Other types, or a null
        // type, still end in MembershipPaymentSuccessful.
        when (giftingProduct?.content?.type) {
            "credit" -> purchaseAnalyticsInteractor.purchaseGiftCreditCardPack()
            "membership" -> purchaseAnalyticsInteractor.purchaseGiftMembership()
        }

        mViewState.value = MembershipPaymentSuccessful
    }

    private fun handlePayForGiftingError(e: Throwable) {
        onPaymentProcessingError(throwable = e, errorType = PaymentErrorType.Payment)
    }

    private fun payForMembership() {
        // A free-trial plan takes precedence over the selected plan when both are set.
        val membership = freeTrialMembership ?: selectedMembership
        val params = MembershipCheckoutParams(
            membership,
            currentUserMembership,
            paymentMethodViewModel.paymentMethod!!
        )

        val disposable = membershipCheckoutUseCase.getAction(params)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handlePayForMembershipResult, RxV2ErrorHandler(this::handlePayForMembershipError))

        addDisposable(disposable)
    }

    private fun handlePayForMembershipResult(pair: Pair<Boolean, com.jalmevel.android.repositories.data.DataError?>) {
        val (isSuccessful, error) = pair

        if (!isSuccessful) {
            onPaymentProcessingError(errorType = PaymentErrorType.Payment, dataError = error?.toNewDataError())
            return
        }

        // The family-plan check reads selectedMembership even when the free-trial plan was
        // charged. With freeTrialMembership set and selectedMembership null, no family-plan event
        // is logged.
        val isFamilyPlan = selectedMembership?.payload?.isFamilyPlan ?: false
        if (isFamilyPlan) {
            purchaseAnalyticsInteractor.purchaseFamilyPlan()
        }
        mViewState.value = MembershipPaymentSuccessful
    }

    private fun handlePayForMembershipError(e: Throwable) {
        onPaymentProcessingError(errorType = PaymentErrorType.Payment, throwable = e)
    }

    private fun payForSimpleProduct() {
        val disposable = completePaymentUseCase.getAction(
            CompletePaymentUseCase.Params(
                paymentMethodViewModel.paymentMethod!!,
                paymentDetails.totalPrice ?: BigDecimal.ZERO,
                paymentDetails.credits,
                paymentDetails.currencyCode ?: ""
            )
        )
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handlePayForSimpleProductResult, RxV2ErrorHandler(this::handlePayForSimpleProductError))

        addDisposable(disposable)
    }

    private fun handlePayForSimpleProductResult(result: PayForBundleUseCase.Result) {
        // Success is judged only by a null error. No other field of the result is inspected.
        if (result.error != null) {
            onPaymentProcessingError(errorType = PaymentErrorType.Payment, dataError = result.error)
            return
        }

        mViewState.value = SimplePaymentSuccessful
    }

    private fun handlePayForSimpleProductError(e: Throwable) {
        e.printStackTrace()
        onPaymentProcessingError(errorType = PaymentErrorType.Payment, throwable = e)
    }

    private fun payWithCreditCard() {
        // With no payment method this returns before Loading is emitted, so the screen state does
        // not change.
        paymentMethodViewModel.paymentMethod ?: return
        paymentRepository.paymentType = "cc"

        val progressMessage = if (isGiftingCheckoutChangePayment()) {
            checkoutFormatter.getGiftingRedeemProgressMessage()
        } else {
            checkoutFormatter.getDefaultPaymentProgressMessage()
        }

        mViewState.value = Loading(progressMessage)

        // The first matching branch wins, so the order matters. The gifting-change-payment check
        // must come before the gifting check, and membership checks before the simple-product
        // fallback.
        when {
            isGiftingCheckoutChangePayment() -> onRedeemGift()
            isGiftingCheckout() -> payForGifting()
            isMembershipCheckout() || isMembershipCheckoutV2() || isMembershipCheckoutV3() || isMembershipCheckoutV4() -> payForMembership()
            else -> payForSimpleProduct()
        }
    }

    private fun payWithGooglePay() {
        val progressMessage = if (isGiftingCheckoutChangePayment()) {
            checkoutFormatter.getGiftingRedeemProgressMessage()
        } else {
            checkoutFormatter.getDefaultPaymentProgressMessage()
        }

        mViewState.value = Loading(progressMessage)

        // take(1) uses only the first token, then completes. Later emissions from the repository
        // do not restart Google Pay.
        val disposable = paymentRepository.braintreeToken.take(1)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::handleGooglePayToken, RxV2ErrorHandler(this::handleGooglePayError))

        addDisposable(disposable)
    }

    private fun handleGooglePayToken(braintreeToken: String) {
        // Both flags depend on isMembershipCheckout() alone. The V2, V3 and V4 membership screens
        // report false here even when a plan is set.
        val isMembership = isMembershipCheckout() && (selectedMembership != null || freeTrialMembership != null)
        val isRenewingMembership = isMembershipCheckout() && currentUserMembership != null
        val googlePayPaymentData = StartGooglePayPayment.GooglePayPaymentData(
            currency = paymentDetails.currencyCode,
            amount = paymentDetails.totalPrice,
            credits = paymentDetails.credits,
            braintreeToken = braintreeToken,
            membership = isMembership,
            isRenewingMembership = isRenewingMembership,
            giftingProduct = giftingProduct,
            isGiftingCheckoutChangePayment = isGiftingCheckoutChangePayment(),
            promotionHandle = paymentParams.promotionHandle
        )

        // This only hands the payment data to the observer. The Google Pay sheet and the charge
        // happen outside this view model.
        mViewState.value = StartGooglePayPayment(googlePayPaymentData)
    }

    private fun handleGooglePayError(e: Throwable) {
        onPaymentProcessingError(errorType = PaymentErrorType.Payment, throwable = e)
    }

    private fun payWithPayPal() {
        val progressMessage = if (isGiftingCheckoutChangePayment()) {
            checkoutFormatter.getGiftingRedeemProgressMessage()
        } else {
            checkoutFormatter.getDefaultPaymentProgressMessage()
        }

        mViewState.value = Loading(progressMessage)

        // Same token flow as Google Pay: one token is taken, then PayPal is started with it.
        val disposable = paymentRepository.braintreeToken.take(1)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(this::startPayPal, RxV2ErrorHandler(this::handlePayPalError))

        addDisposable(disposable)
    }
}
