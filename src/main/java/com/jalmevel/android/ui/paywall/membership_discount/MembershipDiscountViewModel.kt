/*
 * Drives the membership discount screen by loading one membership plan, turning it into translated
 * text and benefit entries, and publishing the results through two LiveData streams: one for
 * screen state and one for one-off navigation actions. The host calls init first; it records that
 * the discount was seen, stores the plan uuid, starts the plan subscription and reports the screen
 * view. Each plan that arrives builds a MembershipDiscountData snapshot, which is then copied
 * again with the formatted benefits. The checkout and payment-complete handlers read the loaded
 * plan, so they depend on that subscription having delivered it.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pushtorefresh.storio3.Optional

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipDiscountAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import javax.inject.Inject

class MembershipDiscountViewModel @Inject constructor(val experimentsRepository: ExperimentsRepository,
                                                      val subscriptionRepository: SubscriptionRepository,
                                                      val membershipFormatter: MembershipFormatter,
                                                      val analyticsRepository: AnalyticsRepository,
                                                      val membershipAnalyticsInteractor: MembershipAnalyticsInteractor,
                                                      val membershipDiscountAnalyticsInteractor: MembershipDiscountAnalyticsInteractor) : BaseViewModel() {

    /**
     * Latest screen snapshot; it is set by the plan callback before any benefits are added, so
     * formatMembershipPlanBenefits can copy it safely.
     */
    private lateinit var currentUiState: MembershipDiscountUiState.MembershipDiscountData
    /**
     * Set only when a present plan is delivered; moveToCheckout and onPaymentComplete throw if
     * they are called before that happens.
     */
    lateinit var membershipPlan: MembershipPlan

    private val mUiState = MutableLiveData<MembershipDiscountUiState>()
    /**
     * Exposes the mutable state as read-only LiveData so only this class can post new state.
     */
    val uiState: LiveData<MembershipDiscountUiState> get() = mUiState

    private val mUiAction = MutableLiveData<MembershipDiscountUiAction>()
    val uiAction: LiveData<MembershipDiscountUiAction> get() = mUiAction


    /**
     * The calls run in order on the calling thread, so SetDestinationScreen is posted before the
     * plan, which is loaded asynchronously, reaches the UI.
     */
    fun init(membershipUuid: String) {
        subscriptionRepository.setMembershipDiscountSeen()
        subscriptionRepository.setMembershipDiscountPlanUuid(membershipUuid)
        subscribeToMembershipPlan(membershipUuid)
        reportDetailedScreenEvent()
        setUiAction(MembershipDiscountUiAction.SetDestinationScreen)
    }

    /**
     * Loads the plan on the IO scheduler and handles it on the main thread, because LiveData.value
     * may only be set from the main thread.
     */
    private fun subscribeToMembershipPlan(membershipUuid: String) {
        val membershipDisposable = subscriptionRepository.getPlanByUuid(membershipUuid).map { Optional.of(it) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { membershipPlanOpt ->
                    if (membershipPlanOpt.isPresent) {
                        // Keeps the plan for the later checkout and analytics calls.
                        membershipPlan = membershipPlanOpt.get()
                        val toolbarTitle = membershipFormatter.getMembershipDiscountTitle(membershipPlanOpt.get(), true)
                        val membershipDisclaimer = membershipFormatter.getMembershipDiscountTitle(membershipPlanOpt.get(), true)
                        val membershipTrialSubtitle = membershipFormatter.getMembershipPlanDiscountSubtitle(membershipPlanOpt.get(), true)
                        val mainHeaderText = membershipFormatter.getSimpleTranslation("MEMBERSHIP_DISCOUNT_SUBTITLE")
                        val membershipCta = membershipFormatter.getSimpleTranslation("MEMBERSHIP_DISCOUNT_CTA")
                        val checkoutCta = membershipFormatter.getSimpleTranslation("MEMBERSHIP_DISCOUNT__CHECKOUT_CTA")
                        val trialDisclaimer = membershipFormatter.getMembershipDiscountTc(membershipPlanOpt.get())
                        // Each emitted plan rebuilds the snapshot from scratch, so benefits from a
                        // previous emission are dropped until the benefits step below runs again.
                        currentUiState = MembershipDiscountUiState.MembershipDiscountData(
                            introPageTitle = toolbarTitle,
                            paywallPageTitle = membershipDisclaimer,
                            paywallPageSubtitle = membershipTrialSubtitle,
                            subtitle = mainHeaderText,
                            ctaText = membershipCta,
                            ctaCheckoutText = checkoutCta,
                            discountTcs = trialDisclaimer
                        )
                        setUiState(currentUiState)
                        // Must run after currentUiState is assigned, because it copies that
                        // snapshot.
                        formatMembershipPlanBenefits(membershipPlanOpt.get())
                    }
                },
                RxV2ErrorHandler()
            )
        addDisposable(membershipDisposable)
    }

    private fun formatMembershipPlanBenefits(membershipPlan: MembershipPlan) {
        // A missing payload or a missing rollover count counts as 0. For example, 3 selects the
        // rollover title key, while 0 or 1 selects the no-rollover key.
        val membershipRollOverNumber = membershipPlan.payload?.rollOverMonthsNumber ?: 0
        val benefitThreeTitle = if (membershipRollOverNumber > 1) {
            "MEMBERSHIP_DISCOUNT_BENEFIT_TWO_TITLE"
        } else {
            "MEMBERSHIP_DISCOUNT_BENEFIT_TWO_TITLE_NO_ROLLOVER"
        }
        val freeTrialBenefits = mutableListOf(
            MembershipPlan.FreeTrialBenefit(
                benefitIcon = "MEMBERSHIP_DISCOUNT_BENEFIT_ONE_ICON",
                benefitTitle = "MEMBERSHIP_DISCOUNT_BENEFIT_ONE_TITLE"
            ),
            MembershipPlan.FreeTrialBenefit(
                benefitIcon = "MEMBERSHIP_DISCOUNT_BENEFIT_TWO_ICON",
                benefitTitle = benefitThreeTitle
            ),
            MembershipPlan.FreeTrialBenefit(
                benefitIcon = "MEMBERSHIP_DISCOUNT_BENEFIT_THREE_ICON",
                benefitTitle = "MEMBERSHIP_DISCOUNT_BENEFIT_THREE_TITLE"
            )
        )
        // Replaces any benefits the payload already held. If the payload is null, nothing is
        // stored, benefits stays null, and the UI gets an empty list.
        membershipPlan.payload?.freeTrialBenefits = freeTrialBenefits
        val benefits = membershipPlan.payload?.freeTrialBenefits
        // Mutates each entry in place, swapping its translation keys for display text; a null key
        // is passed to the formatter as an empty string.
        benefits?.forEach { freeTrialBenefit ->
            freeTrialBenefit.benefitIcon = membershipFormatter.getSimpleTranslation(freeTrialBenefit.benefitIcon ?: "")
            freeTrialBenefit.benefitTitle = membershipFormatter.getMembershipDiscountBenefit(freeTrialBenefit.benefitTitle ?: "", membershipPlan)
            freeTrialBenefit.benefitDescription = membershipFormatter.getMembershipDiscountBenefit(freeTrialBenefit.benefitDescription ?: "", membershipPlan)
        }
        // The state is published twice per plan: first without benefits, and then here with them.
        currentUiState = currentUiState.copy(benefits = membershipPlan.payload?.freeTrialBenefits ?: listOf())
        setUiState(currentUiState)
    }

    private fun reportDetailedScreenEvent() {
        membershipDiscountAnalyticsInteractor.viewDetailsScreen()
    }

    fun setUiAction(uiAction: MembershipDiscountUiAction) {
        // LiveData keeps the last action, so an observer that subscribes later receives it again.
        mUiAction.value = uiAction
    }

    private fun setUiState(uiState: MembershipDiscountUiState) {
        mUiState.value = uiState
    }

    fun showPaywallScreen() {
        setUiAction(MembershipDiscountUiAction.SetDestinationScreen)
    }

    fun membershipTermsConditionsClicked() {
        setUiAction(MembershipDiscountUiAction.ShowTermsAndConditions)
    }

    fun moveToCheckout() {
        // Bundles the fixed discount screen type with the loaded plan as the default membership
        // for the checkout flow.
        val payScreenType = CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2
        val membershipPlanOpt = CustomOptional.of(membershipPlan)
        val paymentParams = DeterminePaymentParams(screenType = payScreenType, defaultMembership = membershipPlanOpt)
        // The payment screen view is reported before the checkout action is posted.
        membershipDiscountAnalyticsInteractor.viewPaymentScreen()
        setUiAction(MembershipDiscountUiAction.ShowCheckoutScreenV2(paymentParams))
    }

    fun onPaymentComplete() {
        // Attributes the membership start to the discount screen as its source, and then asks the
        // UI to show the confirmation dialog.
        membershipAnalyticsInteractor.onMembershipStart(membershipPlan, invokeSource = SubscriptionInvokeSource.MembershipDiscountScreen.source)
        setUiAction(MembershipDiscountUiAction.ShowConfirmationDialog)
    }
}
