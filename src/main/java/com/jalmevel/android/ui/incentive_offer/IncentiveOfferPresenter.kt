/*
 * Drives the incentive offer screen. init stores the options, records that an offer was seen and
 * starts two subscriptions that fill in the active membership and the target plan; the plan
 * subscription also sets the description text. The join click builds checkout parameters once both
 * values are loaded. onPaymentComplete marks the offer bought, logs the upgrade and shows the
 * credits gained. init must run first, since the later calls read options.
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
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import javax.inject.Inject

class IncentiveOfferPresenter @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    promotionsRepository: PromotionsRepository,
    paymentRepository: PaymentRepository,
    analyticsRepository: AnalyticsRepository,
    controlsBus: ControlsBus,
    determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    bus: PremiumBus,
    val membershipAnalyticsInteractor: MembershipAnalyticsInteractor
) :
    ProductFlowPresenter<IncentiveOfferView>(
        promotionsRepository,
        paymentRepository,
        analyticsRepository,
        controlsBus,
        determinePromotionBundlePaymentUseCase,
        bus
    ) {

    /**
     * Both stay null until their subscriptions emit a present value, and onJoinButtonClicked does
     * nothing while either one is null.
     */
    private var activeMembership: UserSubscription? = null
    private var changePlan: MembershipPlan? = null

    private lateinit var options: IncentiveOfferActivityOptions

    private var formatter = MembershipFormatter()

    fun init(options: IncentiveOfferActivityOptions) {
        this.options = options

        // Trial users and home-banner entries mark the incentive offer as seen; every other entry
        // marks the membership upgrade offer instead.
        if (options.isInTrial || options.isFromHomeBanner) {
            subscriptionRepository.setIncentiveOfferSeen()
        } else {
            subscriptionRepository.setMembershipUgradeOfferSeen()
        }

        // options is assigned above before these subscriptions start, because the plan callback
        // reads options.isInTrial.
        subscribeToActiveMembership()
        subscribeToChangePlan(options.changePlanId)
    }

    private fun subscribeToActiveMembership() {
        // Empty optionals are dropped, so an absent subscription leaves activeMembership unchanged
        // rather than clearing it; the work runs on the IO scheduler and results arrive on
        // mainThreadSchedulerv2.
        disposeOnUnbindView(subscriptionRepository.activeSubscription
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe({
                activeMembership = it
            }, RxV2ErrorHandler()))
    }

    private fun subscribeToChangePlan(changePlanId: String?) {
        // The lookup takes the possibly null changePlanId; if it emits an empty optional, nothing
        // is stored and the description is never set.
        disposeOnUnbindView(subscriptionRepository.getPlanByUuidOnce(changePlanId)
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe({
                changePlan = it
                view().setIncentiveOfferDescription(
                    formatter.getIncentiveOfferScreenTitle(
                        options.isInTrial,
                        it,
                        accountRepository.hasNoMembershipCreditsButCredits
                    )
                )
            }, RxV2ErrorHandler()))
    }

    fun onJoinButtonClicked() {
        // These are copied into locals so the null check below can smart-cast them; Kotlin cannot
        // smart-cast mutable properties.
        val changePlan = changePlan
        val activeMembership = activeMembership
        if (changePlan != null && activeMembership != null) {
            val payScreenType = CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW
            val paymentParams = DeterminePaymentParams(
                screenType = payScreenType,
                userMembership = CustomOptional.of(activeMembership),
                defaultMembership = CustomOptional.of(changePlan)
            )
            view().startCheckoutScreen(paymentParams)
        }
    }

    fun onPaymentComplete() {
        subscriptionRepository.setIncentiveOfferBought()
        // This requires changePlan to be loaded and its changePlanCosts to be non-empty. Only the
        // first cost is read, and a null rewards gives 0, so the dialog then shows 0 credits.
        val creditsGained =
            changePlan!!.changePlanCosts[0].rewards?.creditAmount ?: 0
        membershipAnalyticsInteractor.onMembershipUpgrade(
            changePlan,
            options.invokeSource.source,
            null,
            false
        )
        view().showConfirmationDialog(creditsGained)
    }

}
