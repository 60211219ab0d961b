/*
 * Backs a screen that offers a change of membership plan. init records that the offer was seen,
 * then loads the user's active membership and the target plan on the IO scheduler. When the plan
 * arrives on the main thread, it builds the translated screen texts and the checkout parameters
 * and pushes both as one-shot events. After payment, onPaymentComplete records the purchase,
 * reports analytics and emits the reward credit. init must run before any other call, and
 * onPaymentComplete needs the plan to have loaded.
 */
package com.jalmevel.android.ui.incentive_offer

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

class IncentiveOfferViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    val promotionsRepository: PromotionsRepository,
    val paymentRepository: PaymentRepository,
    val analyticsRepository: AnalyticsRepository,
    val membershipAnalyticsInteractor: MembershipAnalyticsInteractor
) : BaseViewModel() {

    /**
     * Assigned only in init; reading it earlier throws.
     */
    private lateinit var options: IncentiveOfferActivityOptions

    /**
     * Holds the latest present value from the active-subscription stream, or null until one
     * arrives.
     */
    private var activeMembership: UserSubscription? = null
    /**
     * Holds the plan loaded for changePlanId, or null until that load emits.
     */
    private var changePlan:MembershipPlan? = null

    private var formatter = MembershipFormatter()

    /**
     * The three events below are exposed through the accessor methods at the end of the class.
     */
    private val mUpdateOfferData = SingleLiveEvent<IncentiveOfferUiData>()

    private val mRewards = SingleLiveEvent<Int>()

    private val mStartCheckout = SingleLiveEvent<DeterminePaymentParams>()

    fun init(options: IncentiveOfferActivityOptions) {
        this.options = options
        when {
            // Users in trial, or arriving from the home banner, mark the incentive offer as seen;
            // every other entry marks the upgrade offer as seen.
            options.isInTrial || options.isFromHomeBanner ->
                subscriptionRepository.setIncentiveOfferSeen()
            else -> subscriptionRepository.setMembershipUgradeOfferSeen()
        }
        subscribeToActiveMembership()
        // Both loads run independently, so the checkout built for the plan uses whatever
        // membership had arrived by then, possibly null.
        subscribeToChangePlan(options.changePlanId)
    }

    //region subscriptions =========================================================================
    private fun subscribeToActiveMembership() {
        // Empty optionals are dropped, and results are delivered on the main thread, so the field
        // is written there.
        val disposable = subscriptionRepository.activeSubscription
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                activeMembership = it
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    private fun subscribeToChangePlan(changePlanId : String?) {
        // If no plan matches, nothing is emitted, and neither the screen texts nor checkout are
        // ever set.
        val disposable = subscriptionRepository.getPlanByUuidOnce(changePlanId)
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                changePlan = it
                // Of the seven texts, the title and the three benefit lines are formatted with the
                // plan; the rest are fixed translations.
                mUpdateOfferData.value =
                    IncentiveOfferUiData(
                        formatter.getIncentiveScreensText("INCENTIVE_OFFER_SCREEN_TITLE_V2",it),
                        formatter.getSimpleTranslation("INCENTIVE_OFFER_SCREEN_SUBTITLE"),
                        formatter.getIncentiveBenefitText("INCENTIVE_OFFER_SCREEN_BENEFIT_ONE_V2",it),
                        formatter.getIncentiveBenefitText("INCENTIVE_OFFER_SCREEN_BENEFIT_TWO_V2",it),
                        formatter.getIncentiveBenefitText("INCENTIVE_OFFER_SCREEN_BENEFIT_THREE_V2",it),
                        formatter.getSimpleTranslation("INCENTIVE_OFFER_SCREEN_CTA_BUTTON_TITLE"),
                        formatter.getSimpleTranslation("INCENTIVE_OFFER_SCREEN_CANCEL_BUTTON_TITLE")
                    )
                // Checkout is triggered right after the texts, as the incentive-flow pay screen.
                mStartCheckout.value = DeterminePaymentParams(
                    CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW,
                    defaultMembership = CustomOptional.of(changePlan),
                    userMembership = CustomOptional.of(activeMembership)
                )
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }
    //endregion

    //region payment_result ========================================================================
    fun onPaymentComplete(){
        subscriptionRepository.setIncentiveOfferBought()
        // Reads the credit from the first change-plan cost entry; missing rewards or credit give
        // 0.
        val rewards = changePlan!!.changePlanCosts[0].rewards?.creditAmount ?: 0

        // options.invokeSource must be set, or the non-null assertion throws.
        membershipAnalyticsInteractor.onMembershipUpgrade(
            changePlan,
            options.invokeSource!!.source,
            null,
            false
        )

        // Emitted last, after the purchase is recorded and analytics are sent.
        mRewards.value = rewards
    }

    fun rewards(): SingleLiveEvent<Int> {
        return mRewards
    }

    fun startCheckout(): SingleLiveEvent<DeterminePaymentParams> {
        return mStartCheckout
    }

    fun updateOfferData(): SingleLiveEvent<IncentiveOfferUiData> {
        return mUpdateOfferData
    }
    //endregion

}
