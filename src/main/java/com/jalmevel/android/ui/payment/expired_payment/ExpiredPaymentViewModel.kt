/*
 * Drives the full-screen notice shown after a membership payment has failed. init stores the
 * past-due details, decides whether to show expired-card copy, starts the checkout lookup, records
 * that the screen was shown, and posts the exit-button and copy actions. All UI output goes
 * through the one-shot viewAction stream. After a successful payment, subscriptions and credits
 * are refreshed before the screen closes, and reloadCheckout repeats the checkout lookup from the
 * stored failure details.
 */
package com.jalmevel.android.ui.payment.expired_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.core.asLiveData
import com.jalmevel.android.core.event.Event
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.responses.membership.PastDueSubscription
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExpiredPaymentViewModel @Inject constructor(
    val analyticsRepository: AnalyticsRepository,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository,
    val paymentFailureAnalyticsInteractor: ExpiredPaymentAnalyticsInteractor
) : BaseViewModel() {

    /**
     * Stays as an empty default until init replaces it, so calling reloadCheckout before init
     * reads this default's planId.
     */
    private var failInfo = PastDueSubscription()
    /**
     * Starts true and is overwritten by init; it is sent with the credits so the copy can tell an
     * expired card from other failures.
     */
    private var cardExpired = true

    private val mViewState = SingleLiveEvent<ExpiredPaymentState>()
    val viewState: LiveData<ExpiredPaymentState> get() = mViewState

    private val mViewAction = SingleLiveEvent<ExpiredPaymentAction>()
    val viewAction: LiveData<ExpiredPaymentAction> get() = mViewAction

    private val _coordinatorEvent = MutableLiveData<Event<CoordinatorEvent>>()
    val coordinatorEvent: LiveData<Event<CoordinatorEvent>> = _coordinatorEvent.asLiveData()

    private fun getCreditsAndSetCopy() {
        // Credits are read synchronously on the calling thread and posted together with
        // cardExpired in one UpdateCopy action.
        val membershipCredits = accountRepository.getMembershipCredits()
        mViewAction.value =
            ExpiredPaymentAction.UpdateCopy(cardExpired, membershipCredits)
    }

    // Pairs the last subscription with the expired plan and opens checkout for the failed payment
    private fun launchCheckout(expiredPlanId: String) {
        // Each emission of the last subscription triggers a plan lookup by UUID, and take(1) keeps
        // only the first pair, so later subscription updates never relaunch checkout. Work runs on
        // the io scheduler and the result is posted on main.
        val stream = subscriptionRepository.lastSubscriptionStream
            .map { CustomOptional.of(it.orNull()) }
            .flatMap { membership ->
                subscriptionRepository.getPlanByUuid(expiredPlanId)
                    .map { CustomOptional.of(it) }
                    .map { expiredPlan ->
                        Pair(membership, expiredPlan)
                    }
            }
            .take(1)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ (membership, expiredPlan) ->
                val params = DeterminePaymentParams(
                    screenType = CheckoutUIState.PayScreenType.MEMBERSHIP_PAYMENT_FAILURE_UPDATE,
                    defaultMembership = expiredPlan,
                    userMembership = membership,
                    isPaymentExpiredUpdate = true
                )
                mViewAction.value = ExpiredPaymentAction.LaunchCheckout(params)

            }, RxV2ErrorHandler())

        addDisposable(stream)
    }

    fun init(failInfo: PastDueSubscription) {
        this.failInfo = failInfo
        // For example, errorCode "CARD_EXPIRED" gives true, and any other code with a non-null
        // paymentMethodFailure also gives true; otherwise false.
        val isExpired = failInfo.errorCode == "CARD_EXPIRED" || failInfo.paymentMethodFailure != null
        this.cardExpired = isExpired

        // A null planId is passed on as an empty string rather than skipping the lookup.
        launchCheckout(failInfo.planId ?: "")
        paymentFailureAnalyticsInteractor.fullScreenShown()
        subscriptionRepository.setMembershipPaymentFailFullScreenShown(true)

        mViewAction.value = ExpiredPaymentAction.ShowExitButton(true)
        getCreditsAndSetCopy()
    }

    fun onMembershipPaymentProcessingSuccess() {
        // Credits are re-checked for every subscription emission, and CloseScreen is posted on
        // both success and error, so the screen closes either way.
        val stream = subscriptionRepository.jalmevelSubscriptions
            .flatMapSingle { accountRepository.checkAccountCredits() }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({
                mViewAction.value = ExpiredPaymentAction.CloseScreen
            }, RxV2ErrorHandler {
                mViewAction.value = ExpiredPaymentAction.CloseScreen
            })
        addDisposable(stream)
    }

    fun reloadCheckout() {
        launchCheckout(failInfo.planId ?: "")
    }
}
