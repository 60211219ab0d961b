/*
 * Drives the family plan paywall screen by keeping one screen state and sending one-off screen
 * actions. At construction the state holds only fixed translated texts. The state is first
 * published by init, which also starts loading the plan set by its handle. When the load succeeds,
 * the plan set gets its translated plans and a default plan, and the plan-dependent texts, perks
 * and FAQ are merged in. User events log analytics and emit actions for the share dialog, the
 * checkout and the confirmation dialog.
 */
package com.jalmevel.android.ui.family_plan.paywall

import androidx.lifecycle.LiveData
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.common.adapters.ExpandableCellData
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallUiState.FamilyPlanPaywallState
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

/**
 * The repositories supply the plan set, its plans and the active subscription; the two interactors
 * receive every analytics event this class sends.
 */
class FamilyPlansPaywallViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val analyticsRepository: AnalyticsRepository,
    val membershipAnalyticsInteractor: MembershipAnalyticsInteractor,
    val familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor,
) : BaseViewModel() {
    /**
     * Assigned only when the plan set load succeeds, so onContinueBtnClicked must not run before
     * then or reading it throws.
     */
    lateinit var planSet: PlanSetModel
    /**
     * Set to the default plan on load and replaced by onPlanTap; it stays null if no plan has
     * loaded or been tapped.
     */
    private var selectedPlan: MembershipPlan? = null
    /**
     * Passed to each loaded plan's translate call in subscribeToPlanSet.
     */
    var translationManager: Translator = ApplicationController.getInstance().translationManagerObject
    private val formatter = FamilyPlanFormatter()
    private val mUiState = SingleLiveEvent<FamilyPlansPaywallUiState>()
    private val mUiAction = SingleLiveEvent<FamilyPlansPaywallUiAction>()
    /**
     * The fixed texts are resolved once here; later updates use copy, so these values carry into
     * every published state.
     */
    private var currentState = FamilyPlanPaywallState(
        headerTitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_HEADER_TITLE"),
        howItWorksTitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_HOW_IT_WORKS_TITLE"),
        howItWorksSecondSubtitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_HOW_IT_WORKS_SECOND_SUBTITLE"),
        shareTitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_SHARE_TITLE"),
        shareCta = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_SHARE_CTA"),
        shareText = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_SHARE_TEXT"),
        collageSubtitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_COLLAGE_SUBTITLE"),
        comparisonTitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_COMPARISON_TITLE"),
        perksDataTitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_PERKS_IN_DETAIL"),
        floatingButtonSubtitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_FLOATING_BUTTON_SUBTITLE"),
        floatingButtonCta = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_FLOATING_BUTTON_CTA"),
        policyTitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_POLICY_TITLE"),
        policySubtitle = formatter.getSimpleTranslation("FAMILY_PLAN_PAYWALL_POLICY_SUBTITLE")
    )

    /**
     * Publishing the fixed state first lets the screen show its static texts while the plan set is
     * still loading.
     */
    fun init(planSetHandle: String) {
        setUiState(currentState)
        subscribeToPlanSet(planSetHandle)
        familyPlanAnalyticsInteractor.familyPlanPaywallViewed()
    }

    fun onFaqQuestionTapped(question: String) {
        familyPlanAnalyticsInteractor.familyPlanPaywallFaqOptionTapped(question)
    }
    /**
     * Each benefit's icon, title and description key is translated, with a null key sent as an
     * empty string. A missing payload or benefit list gives an empty list.
     */
    private fun getPerksData(planSet: PlanSetModel): List<MembershipPlanGroup.Benefit> {
        val data = mutableListOf<MembershipPlanGroup.Benefit>()
        planSet.planSetPayload?.subscriptionBenefits?.onEach {
            val benefit = MembershipPlanGroup.Benefit(
                icon = formatter.getSimpleTranslation(it.benefitIcon ?: ""),
                title = formatter.getSimpleTranslation(it.benefitTitle ?: ""),
                description = formatter.getSimpleTranslation(it.benefitDescription ?: "")
            )
            data.add(benefit)
        }
        return data
    }

    /**
     * Cells keep the input order, and both question and answer are translated with the plan passed
     * in.
     */
    private fun getFaqData(faqQuestions: List<PlanSetModel.Payload.FaqQuestion>, plan: MembershipPlan): List<ExpandableCellData> {
        val faqData = mutableListOf<ExpandableCellData>()
            faqQuestions.onEach {
                val cellData = ExpandableCellData(
                    formatter.getFaqTranslation(it.question ?: "", plan),
                    formatter.getFaqTranslation(it.answer ?: "", plan),
                )
                faqData.add(cellData)
            }
        return faqData
    }

    /**
     * Falls back to an empty string when the share text is null.
     */
    fun onShareButtonClicked() {
        familyPlanAnalyticsInteractor.familyPlanPaywallShareTapped()
        setUiAction(
            FamilyPlansPaywallUiAction.ShowShareDialog(
                currentState.shareText ?: ""
            )
        )
    }
    /**
     * Reads the active subscription off the main thread on each tap and emits the checkout action
     * on the main thread. On error, RxV2ErrorHandler receives it and no action is emitted.
     */
    fun onContinueBtnClicked() {
        familyPlanAnalyticsInteractor.familyPlanPaywallCTATapped()
        val initialData = subscriptionRepository.activeSubscription
        addDisposable(
            initialData
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe( {
                    // Checkout is built from the plan set's default plan. Here, selectedPlan is
                    // not read.
                    val plan = CustomOptional.of(planSet.defaultPlan)
                    // An absent subscription becomes null before it is wrapped.
                    val currentSub = CustomOptional.of(it.orNull())
                    val setModel = CustomOptional.of(planSet)
                    val familyPlanPayment =
                        DeterminePaymentParams(
                            CheckoutUIState.PayScreenType.FAMILY_PLAN,
                            defaultMembership = plan,
                            planSetModel = setModel,
                            consumableType = "PC",
                            userMembership = currentSub
                        )
                    setUiAction(FamilyPlansPaywallUiAction.ShowCheckoutScreen(familyPlanPayment))
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Order: the membership start event with the selected plan, then the family plan payment
     * event, then the confirmation dialog.
     */
    fun onPaymentSuccess() {
        membershipAnalyticsInteractor.onMembershipStart(
            chosenPlan = selectedPlan,
            invokeSource = SubscriptionInvokeSource.FamilyPlansPaywall.source
        )
        familyPlanAnalyticsInteractor.familyPlanPaymentSuccess()
        setUiAction(FamilyPlansPaywallUiAction.ShowConfirmationDialog)
    }

    /**
     * Any tapped plan becomes the selected plan, but only some durations are logged. For example,
     * validMonths 1 logs monthly and 12 logs yearly, while 6 logs nothing.
     */
    fun onPlanTap(it: MembershipPlan) {
        selectedPlan = it
        when (it.validMonths) {
            1 -> familyPlanAnalyticsInteractor.familyPlanMonthlyTapped()
            12 -> familyPlanAnalyticsInteractor.familyPlanYearlyTapped()
        }
    }

    fun onScrollEvent() {
        familyPlanAnalyticsInteractor.familyPlanPaywallScrolled()
    }

    val uiAction: LiveData<FamilyPlansPaywallUiAction>
        get() = mUiAction

    val uiState: LiveData<FamilyPlansPaywallUiState>
        get() = mUiState
    
    fun setUiAction(action: FamilyPlansPaywallUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: FamilyPlansPaywallUiState) {
        mUiState.value = state
    }

    /**
     * An absent plan set is dropped by the filter, so no state follows. Otherwise the plans listed
     * in planIds are fetched and joined onto the same plan set object.
     */
    private fun subscribeToPlanSet(planSetHandle: String) {
        addDisposable(
            subscriptionRepository.getPlanSetByHandleOnce(planSetHandle)
                .filter { it.isPresent }
                .map { it.get() }
                .flatMapSingle { planSet ->
                    subscriptionRepository.getPlansByUuidOnce(planSet.planIds)
                        .map { plans ->
                            plans.map {
                                // Translation works on the plan itself, which is then kept as the
                                // mapped value.
                                it.translate(translationManager)
                                it
                            }
                        }
                        .map {
                            // Replaces any plans the plan set already held.
                            planSet.plans = it.toMutableList()
                            // Fall back to the first plan when the default plan id matches none
                            val defaultPlan = planSet.plans.find { it.subscriptionId == planSet.defaultPlanId }
                            // With an empty plans list this gives null, and the subscriber then
                            // publishes nothing.
                            planSet.defaultPlan = defaultPlan ?: planSet.plans.firstOrNull()
                            planSet
                        }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    this.planSet = it
                    val plan = it.defaultPlan
                    // Without a default plan, the screen keeps only the fixed texts and
                    // selectedPlan is left as it was.
                    if (plan != null) {
                        selectedPlan = plan
                        // Only plan-dependent fields are filled here. FAQ questions fall back to
                        // an empty list when the payload or its list is null.
                        currentState = currentState.copy(
                            headerSubtitle = formatter.getHeaderSubtitle(plan),
                            howItWorksSubtitle = formatter.getHowItWorksSubtitle(plan),
                            comparisonIndividualTitle = formatter.getComparisonIndividualTitle(plan),
                            comparisonFamilyPlanTitle = formatter.getComparisonFamilyPlanTitle(),
                            comparisonIndividualSubtitle = formatter.getComparisonIndividualSubtitle(plan),
                            comparisonFamilyPlanSubtitle = formatter.getComparisonFamilyPlanSubtitle(plan),
                            comparisonSubtitle = formatter.getComparisonSubtitle(plan),
                            comparisonFamilyPlanDiscount = formatter.getComparisonFamilyPlanDiscount(plan),
                            floatingButtonTitle = formatter.getFloatingButtonTitle(plan),
                            perksData = getPerksData(it),
                            faqData = getFaqData(it.planSetPayload?.faqQuestions ?: arrayListOf(), plan)
                        )
                        setUiState(currentState)
                    }
                }, RxV2ErrorHandler())
        )
    }


}
