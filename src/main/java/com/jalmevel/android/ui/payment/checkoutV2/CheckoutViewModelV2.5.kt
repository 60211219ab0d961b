package com.jalmevel.android.ui.payment.checkoutV2

import android.app.Application
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.analytics.events.payment.PaymentFailureAnalyticsReport
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val paymentRepository: PaymentRepository,
    application: Application,
    private val determinePaymentUseCase: DeterminePaymentUseCase,
    private val membershipFormatter: MembershipFormatter,
    private val paymentParams: DeterminePaymentParams,
    private val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase
) : BaseViewModel<CheckoutUIStateV2, CheckoutUiEventsV2, ViewAction>(
    application
) {
    /**
     * Assigned only when refreshPaymentMethods succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentInfo: DeterminePaymentResult
    private var currentUserMembership: UserSubscription? = null
    private var plans: List<MembershipPlan> = emptyList()
    private var selectedMembership: MembershipPlan? = null
    private var stripeToken: String? = null
    /**
     * Read by reportPaymentFailed, so it must be assigned before any failure is reported, or that
     * call throws.
     */
    private lateinit var paymentMethodViewModel: PaymentMethodViewModel
    private fun refreshPaymentMethods(updateView: Boolean = false) {
        // The work runs on the io scheduler and results arrive on main, so view-state updates
        // happen on the main thread.
        addDisposable(determinePaymentUseCase.getAction(paymentParams)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { executionResult ->
                    paymentInfo = executionResult
                    showPaymentRequest(executionResult, updateView)
                },
                RxV2ErrorHandler { throwable ->
                    updateViewState(CheckoutUIStateV2.Failure(throwable))
                }))
    }

    private fun refreshStripeToken() {
        vmLaunch {
            // Stays null, or keeps its old value, until this coroutine completes, so readers can
            // run before the new token arrives.
            stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
        }
    }

    internal fun refreshSubscriptions(callback: () -> Unit) {
        vmLaunch {
            // The callback runs on the IO dispatcher, so it must not touch views directly.
            withContext(Dispatchers.IO) {
                callback()
            }
        }
    }

    private fun reportPaymentFailed(
        dataError: DataError? = null,
        throwable: Throwable? = null,
        errorType: PaymentErrorType
    ) {
        analyticsRepository.reportAnalyticsEvent(
            PaymentFailureAnalyticsReport(
                PaymentFailureAnalyticsReport.Data(
                    errorType,
                    paymentRepository.getGatewayForPaymentType(
                        paymentMethodViewModel.paymentMethod?.paymentType.orEmpty()
                    ).name
                ),
                throwable,
                dataError
            )
        )
    }

    private fun reportScreenViewed() {
        // Only trial payment screens send this event; other screens report nothing here.
        if (paymentParams.screenType.isTrialPaymentScreen) {
            analyticsRepository.reportAnalyticsEvent(
                SimpleAnalyticsReport(
                    "freeTrialCheckoutViewed",
                    false,
                    false,
                    true
                )
            )
        }
    }

    /**
     * Requires selectedMembership to be set; the `!!` reads below throw NullPointerException
     * otherwise.
     */
    private fun setBuyingMembershipDiscountViewState() {
        val subtitle = membershipFormatter.getMembershipDiscountCheckoutTitle(
            selectedMembership
        )
        val greyText = membershipFormatter.getMembershipDiscountCheckoutSubitle(selectedMembership!!)
        val membershipPlanDiscountTitle = membershipFormatter.getMembershipPlanDiscountTitle(
            selectedMembership
        )
        val title = membershipFormatter.getMembershipDiscountFloatingButtonPrice(selectedMembership!!)
        val greyText2 = membershipFormatter.getMembershipDiscountFloatingButtonTax(selectedMembership!!)
        val map = membershipFormatter.getMembershipPlanDiscountSubtitle(selectedMembership!!)
        val buttonState = setCheckoutButton()
        val membershipState = MembershipStatesV2.BuyingMembershipDiscountState(
            subtitle,
            greyText,
            membershipPlanDiscountTitle,
            map,
            title,
            greyText2,
            buttonState
        )
        updateViewState(
            CheckoutUIStateV2.Success(
                paymentParams.screenType, null, membershipState
            )
        )
    }

    /**
     * Also requires selectedMembership to be set, for the same `!!` reads.
     */
    private fun setBuyingMembershipViewState() {
        val membershipBackground = membershipFormatter.getMembershipBackground(
            selectedMembership?.handle.orEmpty()
        )
        // A non-null currentUserMembership means the user already has a membership; its
        // subscriptionId becomes empty when there is none.
        val title = membershipFormatter.getMembershipCheckoutTitle(
            selectedMembership!!,
            currentUserMembership != null,
            currentUserMembership?.subscriptionId.orEmpty()
        )
        val greyText = membershipFormatter.getFormattedTermsConditions(
            selectedMembership!!,
            ApplicationController.getInstance().translationManagerObject.translate(
                getMembershipBodyKey()
            ),
            null != currentUserMembership,
            currentUserMembership?.subscriptionId.orEmpty()
        )
        // A missing payload counts as not a trial, because only an explicit true passes the check.
        val buttonText = membershipFormatter.getCheckoutCta(
            selectedMembership!!,
            selectedMembership?.payload?.isTrial == true,
            null != currentUserMembership,
            false
        )
        val buttonState = setCheckoutButton()
        val membershipState = MembershipStatesV2.BuyingMembershipState(
            plans,
            membershipBackground,
            title,
            greyText,
            buttonText,
            buttonState
        )
        updateViewState(
            CheckoutUIStateV2.Success(
                paymentParams.screenType, membershipState = membershipState
            )
        )
    }

}
