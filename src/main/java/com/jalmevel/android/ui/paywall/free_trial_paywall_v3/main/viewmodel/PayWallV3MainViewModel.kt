/*
 * Backs the free-trial paywall screen. Construction starts two background loads: country-based
 * header and panel text, and the trial data. It also shows the floating terms text and logs the
 * view. Eligible trial data produces the top header and the plan list, while non-eligible users or
 * an empty plan list close the paywall through handleAbort. Later user input arrives through
 * postAction, and a selected plan turns into checkout parameters plus terms text. The
 * freeTrialPlan field is written by the trial-data callback before setPlanTexts reads it into
 * every Plan, so that order must be kept.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel

import android.graphics.Color

import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.PromotionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate.PayWallV3MainViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate.PayWallV3MainViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate.PayWallV3MainViewState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PayWallV3CoordinatorEvent
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.membership.GetTrialPaywallDataUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * Every state change goes through the BaseViewModel view state, one-shot UI events and coordinator
 * events; productType is the consumable type that filters plans and is passed on to checkout.
 */
class PayWallV3MainViewModel @AssistedInject constructor(
    @Assisted val productType: String,
    private val accountRepository: AccountRepository,
    private val analytics: FreeTrialPayWallV3AnalyticsInteractor,
    private val experimentsRepository: ExperimentsRepository,
    private val userCountryUseCase: GetUserCountryUseCase,
    private val payWallV3StringFormatter: PayWallV3StringFormatter,
    private val membershipFormatter: MembershipFormatter,
    private val promotionsRepository: PromotionRepositoryRefactored,
    private val getTrialPaywallDataUseCase: GetTrialPaywallDataUseCase
) : BaseViewModel<PayWallV3MainViewState, PayWallV3MainViewEvent, PayWallV3MainViewAction>() {

    /**
     * Assisted injection lets the caller give productType at runtime, while every other
     * constructor argument comes from the dependency graph.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(productType: String): PayWallV3MainViewModel
    }

    /**
     * Stays null until eligible trial data arrives, so plans built before then would carry a null
     * free-trial plan.
     */
    private var freeTrialPlan: MembershipPlan? = null

    override var initViewState: PayWallV3MainViewState? = null

    init {
        subscribeToAccountLocale()
        subscribeToTrialData()
        initFloatingTnc()
        analytics.payWallViewed()
    }

    /**
     * With the defaults, the paywall closes as unsuccessful and the flow continues. The skipped
     * flag is stored before the close event is sent, whichever path triggers the abort.
     */
    private fun handleAbort(success: Boolean = false, shouldContinueFlow: Boolean = true, goTo: String? = null) {
        accountRepository.setTrialPaywallSkipped(true)
        sendCoordinatorEvent(
            PayWallV3CoordinatorEvent.ClosePayWall(
                success,
                shouldContinueFlow = shouldContinueFlow,
                goTo = goTo
            )
        )
    }

    private fun handlePaymentFailure() {
        updateViewEvent(PayWallV3MainViewEvent.OnPaymentFailure)
    }

    /**
     * The membership-start event is logged before the UI event, and the user's first name is taken
     * from the account repository at that moment.
     */
    private fun handlePaymentSuccess(selectedPlan: Plan) {

        analytics.onMembershipStart(selectedPlan.membershipPlan)
        updateViewEvent(
            PayWallV3MainViewEvent.OnPaymentSuccess(
                selectedPlan,
                accountRepository.userFirstName
            )
        )
    }

    /**
     * Selection either by the user or automatically always refreshes checkout and terms, but only
     * a user tap is reported to analytics.
     */
    private fun handlePlanSelection(plan: Plan, isSelectedAutomatically: Boolean) {
        setCheckoutFragment(plan)
        setTncText(plan)

        if (!isSelectedAutomatically) {
            analytics.planTapped(plan.membershipPlan.handle, plan.titleWithoutCount)
        }
    }


    private fun initFloatingTnc() {
        val floatingTncText = membershipFormatter.getFloatingTncText()
        updateViewState(PayWallV3MainViewState.FloatingTncText(floatingTncText))
    }

    private fun setCheckoutFragment(
        selectedPlan: Plan
    ) {
        // Waits for the experiment lookup to emit on the main thread before publishing checkout
        // state. The emitted value is ignored, so the checkout parameters depend only on the
        // selected plan and productType.
        experimentsRepository.getGooglePayForMemberships()
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe { _ ->
                val determinePaymentParams = DeterminePaymentParams(
                    screenType = CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING,
                    defaultMembership = com.jalmevel.android.repositories.CustomOptional.of(selectedPlan.membershipPlan),
                    freeTrialMembership = com.jalmevel.android.repositories.CustomOptional.of(selectedPlan.freeTrialPlan),
                    consumableType = productType
                )
                // The CheckoutFragment state pairs the parameters with the Plan so the view can
                // show checkout for exactly the plan that was chosen.
                updateViewState(
                    PayWallV3MainViewState.CheckoutFragment(
                        determinePaymentParams,
                        selectedPlan
                    )
                )
            }.let { addDisposable(it) }
    }

    /**
     * Turns the plan set into display models and publishes them, or aborts when nothing is left
     * after filtering. isRaf comes from whether a REFERRAL promotion is active and only affects
     * the discount text.
     */
    private fun setPlanTexts(
        planSetModel: MembershipPlanSetEntity,
        isRaf: Boolean
    ): List<Plan> {
        // Plans without trial paywall data are dropped, and a missing creditAmount counts as 0, so
        // such plans are hidden for GC. The remaining plans are ordered by weight from highest to
        // lowest, and plans with a null weight sort last.
        val items = planSetModel.membershipPlanEntities.asSequence()
            .filter { it.payload != null }
            .filter { it.payload?.trialPaywall2021_v1 != null }
            // For the "GC" product type only plans with more than one credit are shown
            .filter { if (productType == "GC") ((it.payload?.creditAmount ?: 0) > 1) else true }
            .sortedByDescending { it.payload?.trialPaywall2021_v1?.weight }
            .mapIndexed { i, it ->
                val membershipPlan =
                    ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(it)
                // These non-null assertions hold because the filters above already removed entries
                // whose payload or trial paywall data is null.
                val trialPaywallData = it.payload!!.trialPaywall2021_v1!!
                return@mapIndexed Plan(
                    membershipFormatter.getPlanTitleWithCount(it, productType),
                    trialPaywallData.promoTextKey?.translate() ?: "",
                    android.graphics.Color.parseColor("#" + trialPaywallData.promoTextTextColorHex),
                    membershipFormatter.getFreeTrialPlanMonthlyPriceCopyNonCapital(
                        membershipPlan
                    ),
                    membershipFormatter.getMembershipPlanPrice(
                        membershipPlan,
                        showWithoutS = false,
                        isDiscountAvail = true,
                        removeBold = true
                    ),
                    membershipFormatter.getDiscountText(it, isRaf, productType),
                    android.graphics.Color.parseColor(
                        "#" + trialPaywallData.headerBackgroundColorHex
                    ),
                    membershipFormatter.getBenefitsList(it, productType),
                    (productType != "GC")
                            && ((i == planSetModel.membershipPlanEntities.size - 1)
                                    && (planSetModel.membershipPlanEntities.size > 1)),
                    membershipFormatter.getFreeTrialPlanBillingPriceCopyString(
                        membershipPlan
                    ),
                    membershipFormatter.getPreAuthorisationAmount(),
                    membershipPlan,
                    freeTrialPlan,
                    trialPaywallData.titleKey?.translate()?.lowercase(Locale.ROOT)
                        ?: ""

                )
            }.toList()

        // An empty result is logged to Firebase as emptyPlansIssue and closes the paywall instead
        // of showing an empty list. The list is returned in both cases.
        if (items.isEmpty()) {
            FirebaseAnalytics.getInstance(ApplicationController.appContext).logEvent("emptyPlansIssue", null)
            handleAbort()
        } else {
            updateViewState(PayWallV3MainViewState.PlanData(items))
        }
        return items
    }

    /**
     * The click callback in the terms text opens the terms screen through the coordinator.
     */
    private fun setTncText(selectedPlan: Plan) {
        with(this@PayWallV3MainViewModel) {
            val tncText = membershipFormatter.getTncText(selectedPlan) {
                sendCoordinatorEvent(PayWallV3CoordinatorEvent.ShowTnC)
            }
            updateViewState(PayWallV3MainViewState.TncText(tncText))
        }
    }

    /**
     * The productType parameter shadows the property. The caller passes the property itself, so
     * the two values match.
     */
    private fun setTopHeader(creditAmount: Int, productType: String) {
        val topTitle = membershipFormatter.getTopHeaderText(creditAmount, productType)
        updateViewState(PayWallV3MainViewState.TopHeader(topTitle))
    }

    private fun subscribeToAccountLocale() {

        // Only the first emission is used, so later country changes do not refresh the text. An
        // absent country emits nothing, which leaves the plan header and scrollable panel unset.
        userCountryUseCase.getCountryFromAccount()
            .firstElement()
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                { country ->
                    payWallV3StringFormatter.getPlanHeaderSubtitlePrefix(country).run {
                        updateViewState(PayWallV3MainViewState.PlanHeader(this))
                    }

                    payWallV3StringFormatter.getScrollablePanelData(country).run {
                        updateViewState(PayWallV3MainViewState.ScrollablePanel(this))
                    }

                }, RxV2ErrorHandler()
            ).let { addDisposable(it) }
    }

    /**
     * The three sources run on io threads and are combined by Singles.zip. The callback fires once
     * all three succeed, and an error from any one of them goes to RxV2ErrorHandler, so no plans
     * are shown.
     */
    private fun subscribeToTrialData() {
        val getTrialPaywall = getTrialPaywallDataUseCase.getAction()
            .subscribeOn(Schedulers.io())
        val getReferralPromotion =
            promotionsRepository.getActivePromotionByType("REFERRAL")
                .subscribeOn(Schedulers.io())
        val getTrailFreeProduct =
            promotionsRepository.getActivePromotionByType("CUSTOM_FREE_TRIAL")
                .subscribeOn(Schedulers.io())

        Singles.zip(
            getTrialPaywall,
            getReferralPromotion,
            getTrailFreeProduct
        )
            .uiSubscribe(
                { (trialPaywallResult, optionalReferralPromotion, optionalTrailFreeProduct) ->
                    when (trialPaywallResult) {
                        is GetTrialPaywallDataUseCase.Result.TrialData -> {
                            // This is set before setPlanTexts below, because every Plan copies the
                            // field when it is built.
                            freeTrialPlan =
                                ObjectTypeAdapters.MembershipAdapter.entityToMembershipPlan(
                                    trialPaywallResult.trialPlan
                                )
                            // An active custom free-trial promotion takes precedence over the
                            // plan's credits. For example, a promotion with freeProductCount 3
                            // gives 3 even if the trial plan has creditAmount 1. If the
                            // promotion's payload is null, the result is null, which becomes 0
                            // rather than falling back to the plan.
                            val trialFreeProductsCount = when {
                                optionalTrailFreeProduct.isPresent -> optionalTrailFreeProduct.get().payload?.freeProductCount
                                else -> trialPaywallResult.trialPlan.payload?.creditAmount
                            }
                            setTopHeader(trialFreeProductsCount ?: 0, productType)
                            setPlanTexts(
                                trialPaywallResult.trialPlanSet,
                                optionalReferralPromotion.isPresent
                            )
                        }
                        is GetTrialPaywallDataUseCase.Result.NonEligible -> {
                            handleAbort()
                        }
                    }
                },
                RxV2ErrorHandler()
            )
    }

    /**
     * Analytics receives the time spent on the paywall when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        analytics.payWallTimeSent()
    }

    /**
     * The ConfirmationDialogDismissed action closes the paywall as successful and forwards its
     * deep link.
     */
    override fun postAction(action: PayWallV3MainViewAction) {
        when (action) {
            is PayWallV3MainViewAction.PlanSelected -> handlePlanSelection(
                action.selectedPlan,
                action.isSelectedAutomatically
            )
            is PayWallV3MainViewAction.ConfirmationDialogDismissed -> handleAbort(
                true,
                goTo = action.deepLink
            )
            is PayWallV3MainViewAction.OnPaymentSuccess -> handlePaymentSuccess(action.selectedPlan)
            is PayWallV3MainViewAction.OnPaymentFailure -> handlePaymentFailure()
            is PayWallV3MainViewAction.FloatingTncClicked -> sendCoordinatorEvent(
                PayWallV3CoordinatorEvent.ShowTnC
            )
            is PayWallV3MainViewAction.SkipButtonClicked -> {
                // Skip and X share this path: both close the paywall as not successful and both
                // log the same skip event.
                handleAbort()
                analytics.skipTapped()
            }
            is PayWallV3MainViewAction.XButtonClicked -> {
                handleAbort()
                analytics.skipTapped()
            }
            is PayWallV3MainViewAction.OnScrolledToTreeOnce -> analytics.userScrolledBelowTrees()
            is PayWallV3MainViewAction.OnScrollablePanelsScrolledOnce -> analytics.carouselScroll()
            is PayWallV3MainViewAction.OnOtherPlansTapped -> analytics.otherPlansTapped()
        }
    }
}
