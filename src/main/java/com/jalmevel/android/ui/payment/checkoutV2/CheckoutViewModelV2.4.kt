package com.jalmevel.android.ui.payment.checkoutV2

import com.instabug.library.Instabug
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutFormatter
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.payment.checkout.FlowPayFormatter
import com.jalmevel.android.ui.payment.checkout.FlowPayFormatterFactory
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.use_cases.membership.MembershipCheckoutParams
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

@HiltViewModel
class CheckoutViewModelV2  @Inject constructor(
    internal val subscriptionRepository: SubscriptionRepository,
    private val paymentRepository: PaymentRepository,
    private val membershipCheckoutUseCase: MembershipCheckoutUseCase,
    private val completePaymentUseCase: CompletePaymentUseCase,
    private val purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
    internal var paymentMethodViewModel: PaymentMethodViewModel,
    private var checkoutFormatter: CheckoutFormatter,
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>() {

    private var freeTrialMembership: MembershipPlan? = null
    private var selectedMembership: MembershipPlan? = null
    private var currentProduct: Product? = null
    private var currentUserMembershipPlan: MembershipPlan? = null
    private var currentUserMembership: UserSubscription? = null
    private lateinit var paymentDetails: PaymentDetails
    private var order: GreetingCardOrder? = null
    private lateinit var formatter: FlowPayFormatter
    private var showCreditUpsellForMembersExperiment = false
    private var shouldShowChangeButton = false

    internal fun payForMembership(threeDSApprovedPayment: Boolean = false) {
        // Set here as well as by the callers, so the 3DS retry shows progress again.
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getGiftingRedeemProgressMessage()))

        if (!threeDSApprovedPayment) {
            // A fresh attempt clears any intent id left from an earlier 3DS confirmation; only the
            // retry below passes true, so the id it stores survives into the new request.
            paymentRepository.approvedPaymentIntentId = ""
        }
        val addDisposable = membershipCheckoutUseCase.getAction(
            MembershipCheckoutParams(
                selectedMembership = freeTrialMembership ?: selectedMembership,
                currentUserMembership = currentUserMembership,
                paymentMethod = paymentMethodViewModel.paymentMethod!!
            )
        )
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main).subscribe({
                // first is the success flag; second carries the error used when no payment intent
                // is available.
                if(it.first) {
                    if (selectedMembership?.payload?.isFamilyPlan == true) {
                        purchaseAnalyticsInteractor.purchaseFamilyPlan()
                    }
                    // Subscriptions are refreshed before success is reported, so the next screen
                    // sees the new membership.
                    refreshSubscriptions {
                        updateViewState(CheckoutUIStateV2.MembershipPaymentSuccessful)
                    }
                } else {
                    val failedMembershipPayment = subscriptionRepository.getFailedMembershipPayment()

                    val paymentIntent = failedMembershipPayment?.paymentMethodFailure?.paymentIntent

                    // A failed payment with a payment intent needs confirmation, such as 3DS,
                    // rather than an error screen.
                    if (paymentIntent != null) {

                        confirmMembershipPayment(
                            paymentIntent,
                        ) {
                            // Retry the membership payment once the intent has been confirmed
                            paymentRepository.approvedPaymentIntentId = paymentIntent.id
                            // The retry re-enters this method, so the loading state and the
                            // membership params are rebuilt from the current fields.
                            payForMembership(true)
                        }
                    } else {
                        onPaymentProcessingError(
                            dataError = it.second?.toNewDataError(),
                            errorType = PaymentErrorType.Payment,
                        )
                    }
                }
            }, RxV2ErrorHandler {
                onPaymentProcessingError(
                    throwable = it,
                    errorType = PaymentErrorType.Payment,
                )
            })

        addDisposable(addDisposable)
    }

    /**
     * Unlike payForMembership, this does not set a loading state itself; callers do.
     */
    internal fun payForSimpleProduct(threeDSApprovedPayment: Boolean = false) {
        if (!threeDSApprovedPayment) {
            paymentRepository.approvedPaymentIntentId = ""
        }
        // paymentDetails is lateinit and must be assigned before this runs. A missing total is
        // sent as zero.
        addDisposable(
            completePaymentUseCase.getAction(
                CompletePaymentUseCase.Params(
                    paymentMethod = paymentMethodViewModel.paymentMethod!!,
                    totalPrice = paymentDetails.totalPrice ?: BigDecimal.ZERO,
                    credits = paymentDetails.credits,
                    currencyCode = paymentDetails.currencyCode ?: ""
                )
            )
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main).subscribe({
                    // An error that carries a payment intent goes to confirmation instead of being
                    // shown as a failure.
                    if (it.error != null) {
                        val paymentIntent =
                            it.error?.extras?.paymentTransactionErrorResponse?.paymentMethodError?.paymentIntent

                        if (paymentIntent != null) {
                            confirmPayment(paymentIntent)
                        } else {
                            onPaymentProcessingError(
                                dataError = it.error,
                                errorType = PaymentErrorType.Payment,
                            )
                        }
                    } else {
                        updateViewState(CheckoutUIStateV2.SimplePaymentSuccessful(it.transactionId))
                    }
                }, RxV2ErrorHandler {
                    it.printStackTrace()
                    onPaymentProcessingError(
                        throwable = it,
                        errorType = PaymentErrorType.Payment,
                    )

                })
        )
    }

    private fun payWithCreditCard() {
        // Only the card path sets paymentType in this class.
        paymentRepository.paymentType = "cc"
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))
        if (isAMembershipView()) {
            payForMembership()
        } else {
            // With no payment method yet, one is created first instead of paying.
            if (paymentMethodViewModel.paymentMethod == null) {
                createPaymentMethod()
            } else {
                payForSimpleProduct()
            }
        }
    }

    private fun payWithPayPal() {
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))

        if (isAMembershipView()) {
            payForMembership()
        } else {
            if (paymentMethodViewModel.paymentMethod == null) {
                createPaymentMethod()
            } else {
                payForSimpleProduct()
            }
        }
    }

    private fun payWithGooglePay() {
        updateViewState(CheckoutUIStateV2.Loading(checkoutFormatter.getDefaultPaymentProgressMessage()))

        if (isAMembershipView()) {
            payForMembership()
        } else {
            if (paymentMethodViewModel.paymentMethod == null) {
                //If the user presses the change option and then chooses google we will still need to create the googlepay data entry
                createGooglePayPaymentMethod()
            } else {
                payForSimpleProduct()
            }
        }
    }

    private fun refreshPaymentInfo(costCalculation: CostCalculationResult) {
        val showCreditDiscountInMembership = getCorrectPlan(currentUserMembershipPlan)
            ?.payload?.showCreditDiscountsInCheckout ?: false

        val isAFreeTrialPlan = currentUserMembershipPlan?.payload?.isTrial ?: false

        // A trial counts as paid only when its cost is above zero; a null cost falls back to 0, so
        // it counts as unpaid.
        val isPaidTrial = if (isAFreeTrialPlan) {
            currentUserMembershipPlan?.serverMonetaryCost ?: 0 > 0
        } else {
            false
        }
        // A null membership gives false here, because a null isNotExpired is not equal to true.
        val isAPaidPlan = currentUserMembership?.activePlan?.payload?.isTrial != true &&
                currentUserMembership?.isNotExpired == true

        val isMemberOrFreeTrialIncluded = isAFreeTrialPlan || isAPaidPlan

        formatter = FlowPayFormatterFactory.getFormatter(
            showCreditDiscountInMembership,
            isMemberOrFreeTrialIncluded,
            costCalculation,
            paymentMethodViewModel,
            currentProduct?.productDisplayInfo,
            order?.baseCard?.gcPackOption,
            showCreditUpsellForMembersExperiment && !isAFreeTrialPlan
        )

        val checkoutButton = setCheckoutButton(false)

        // An icon is shown only for credit packs bought directly, not for ones that come from a
        // promo code.
        val orderIcon: Int? = if (costCalculation.consumableType.isCreditPack && !costCalculation.isFromPromoCode && isBuyingCredits()) {
            getCreditPackIcon(costCalculation.costInCredits)
        } else null

        updateViewState(
            CheckoutUIStateV2.Success(
                orderPayScreen = CheckoutUIState.PayScreenType.PRODUCT_FLOW_VIEW,
                productFlowState = ProductFlowStatesV2.ProductFlowState(
                    extraCreditTitle = getCorrectPlanHandle(),
                    checkoutMessage = formatter.getCopy(),
                    checkoutExtraMessage = formatter.getExtraCopy(),
                    checkoutButton = checkoutButton,
                    showChangeOption = !shouldShowChangeButton,
                    orderIcon = orderIcon ?: 0,
                )
            )
        )

        // Only the GC and PC groups log a checkout view; other groups log nothing.
        when (currentProduct?.groupHandle) {
            "GC" -> Instabug.logUserEvent("gc_checkout_viewed")
            "PC" -> Instabug.logUserEvent("pc_checkout_viewed")
        }

        // The upsell banner is shown for anything except a credit purchase, and a credit purchase
        // hides it completely.
        if (!isBuyingCredits()) {
            showMembershipUpsellCheckoutBanner(isPaidTrial)
        } else if (isBuyingCredits()){
            updateViewState(CheckoutUIStateV2.CompletelyHideBanner)
        }
    }

}
