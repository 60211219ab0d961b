/*
 * Drives the free trial paywall screen: it loads the trial price, the free trial plan group and
 * plan, the default plan of a plan set and the membership components, and pushes formatted titles,
 * call-to-action texts and benefits into the view. Data moves through BehaviorRelays: the loaded
 * plan group is turned into a plan, and that plan is stored in another relay whose subscriber
 * loads the plan's benefits. continueButtonClicked and onPaymentComplete read the relays' latest
 * values directly. init must run first: it sets the flow and intro flags, writes the static texts
 * at once and defers the data subscriptions until the trial price arrives, because the paid trial
 * flag changes headers, CTAs and analytics. Each subscription is registered through
 * disposeOnUnbindView and delivers its results on the main thread.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jakewharton.rxrelay2.BehaviorRelay
import com.leanplum.Leanplum
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.tnpremium.FreeTrialPaywallViewedAnalyticsReport
import com.jalmevel.android.analytics.events.tnpremium.TnPremiumBoughtAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.ComponentType
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.PromotionsRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.payment.PaymentRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.panels.HomeBus
import com.jalmevel.android.ui.panels.HomeEvent
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translation.TranslationManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import java.util.Collections

class FreeTrialPaywallPresenter(
        val subscriptionRepository: SubscriptionRepository,
        val determinePaymentUseCase: DeterminePaymentUseCase,
        val paymentBus: PaymentBus,
        val experimentsRepository: ExperimentsRepository,
        val accountRepository: AccountRepository,
        promotionsRepository: PromotionsRepository,
        paymentRepository: PaymentRepository,
        analyticsRepository: AnalyticsRepository,
        controlsBus: ControlsBus,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        bus: PremiumBus
) : ProductFlowPresenter<FreeTrialPaywallView>(promotionsRepository, paymentRepository, analyticsRepository,
        controlsBus, determinePromotionBundlePaymentUseCase, bus) {

    private val membershipFormatter = MembershipFormatter()

    /**
     * Each relay keeps only its latest value and replays it to new subscribers; readers of .value
     * get null until something has been accepted.
     */
    private val freeTrialPlanGroup = BehaviorRelay.create<MembershipPlanGroup>()
    private val freeTrialPlanSet = BehaviorRelay.create<PlanSetModel>()
    private val freeTrialPlan = BehaviorRelay.create<MembershipPlan>()
    private val planSetDefaultPlan = BehaviorRelay.create<MembershipPlan>()

    /**
     * Replaced as a whole once membership plans load, so onBenefitsClick shows an empty list if it
     * runs before then.
     */
    private var membershipComponents: MutableList<TnPremiumComponent> = mutableListOf()

    /**
     * Derived from the trial price in subscribeTo99pExperiment; it decides the try CTA, the terms
     * text, the header title and which analytics events are sent.
     */
    private var paidTrialExperiment: Boolean = false
    private var paidTrialPlanPrice: Float? = null
    private var paidTrialPlanPriceString = ""
    private var showIntro = false
    /**
     * Guards introCtaClicked so the paywall-viewed events are reported once, not on every intro
     * tap.
     */
    private var isPaywallContentShown = false
    private var isRAFActivated = false
    private lateinit var translationManager: TranslationManager
    private var activePromotion: Promotion? = null
    private var isGcFlow = false

    /**
     * Mutates the given plan in place and returns that same instance, filling
     * translatedDescription from the payload's description key with the "PC" placeholder variant.
     */
    internal fun formatRequiredTexts(
            plan: MembershipPlan
    ) = plan.apply {
        translatedDescription = membershipFormatter.replacePlaceHolderText(
                plan.payload?.descriptionKey, plan, "PC", false)
    }

    private fun getFreeTrialPlanGroup() {
        // A "once" source: an absent optional is ignored, so the group relay stays empty and
        // nothing downstream of it runs.
        disposeOnUnbindView(subscriptionRepository.mainFreeTrialPlanGroupOnce
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    if (it.isPresent) {
                        freeTrialPlanGroup.accept(it.get())
                    }
                }, RxV2ErrorHandler()))
    }

    /**
     * Lists the active plan sets, maps each one to the plan sets that should be shown, and passes
     * errors to the error consumer before they reach the subscriber.
     */
    private fun getMembershipPlansOfPlanSetsToShow(): Single<MutableList<PlanSetModel>> =
            subscriptionRepository
                    .activePlanSets
                    .flatMap(MembershipPlansOfPlanSetsToShowMapper(this))
                    .doOnError(MembershipPlansOfPlanSetsErrorConsumer)

    private fun getPricing99pPricing() = subscriptionRepository
            .freeTrialGroupStream
            .take(1)
            .map(Pricing99pPlanIdMapper)
            .flatMapSingle { subscriptionRepository.getPlanByUuidOnce(it) }
            .map(Pricing99pPlanMapper)
            .map(Pricing99pPriceMapper)
            .single(0F)

    // A trial price above zero means the paid trial experiment is active
    private fun subscribeTo99pExperiment(callback: () -> Unit) {
        // Each emitted price overwrites the stored price, flag and price string before the
        // callback runs. For example, 0.99 turns the experiment on, while 0 leaves it off and
        // selects the plain try CTA.
        disposeOnUnbindView(subscriptionRepository.trialPrice
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    paidTrialPlanPrice = it
                    paidTrialExperiment = (paidTrialPlanPrice ?: 0F) > 0F
                    // The forced unwrap holds because the price was assigned from the emission on
                    // the line above.
                    paidTrialPlanPriceString = membershipFormatter.get99pPriceString(paidTrialPlanPrice!!)
                    callback.invoke()
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToFreeTrialPlan() {
        // hide() keeps downstream code from casting the stream back to the relay; LATEST keeps
        // only the newest plan if the view side falls behind.
        disposeOnUnbindView(freeTrialPlan
                .hide()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapSingle(FreeTrialPlanMapper(this))
                .flatMapSingle(FreeTrialPlanBenefitsMapper(this))
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ it: MembershipPlan ->
                    view().setFreeTrialBenefitsList(it.payload?.freeTrialBenefits ?: mutableListOf())
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToFreeTrialPlanGroup() {
        disposeOnUnbindView(freeTrialPlanGroup
                .hide()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapSingle(FreeTrialPlanGroupMapper(this))
                .flatMap({ plan ->
                    promotionsRepository.getActivePromotionByType("CUSTOM_FREE_TRIAL")
                            .take(1)
                            .map(PromotionPairMapper(plan))
                            .onErrorReturn(PromotionErrorFallback(plan))
                })
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ (plan, promotion) ->
                    activePromotion = promotion.orNull()
                    // The plan is pushed into freeTrialPlan here, which triggers the benefits load
                    // in subscribeToFreeTrialPlan.
                    if (plan.isPresent) {
                        freeTrialPlan.accept(plan.get())
                        view().apply {
                            // The title reads paidTrialExperiment, which is already set because
                            // this subscription is only created inside the trial-price callback.
                            setFreeTrialPaywallHeaderTitle(membershipFormatter.getFreeTrialPaywallHeaderTitle(
                                    plan.get(), activePromotion, if (isGcFlow) "GC" else "PC", paidTrialExperiment))
                        }
                        // With a custom free trial promotion active, this replaces the continue
                        // CTA that init sets from showIntro.
                        activePromotion?.let {
                            view().setFreeTrialPaywallContinueCta(
                                    membershipFormatter.getFreeTrialPaywallContinueCta())
                        }
                    }
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToFreeTrialPlanSet() {
        disposeOnUnbindView(freeTrialPlanSet
                .hide()
                .flatMapSingle { subscriptionRepository.getPlanByUuidOnce(it.defaultPlanId) }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    if (it.isPresent) {
                        planSetDefaultPlan.accept(it.get())
                    }
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToMembershipPlans() {
        disposeOnUnbindView(getMembershipPlansOfPlanSetsToShow()
                .filter(MembershipPlansFilter)
                .flatMapSingle(MembershipPlanComponentsMapper(this))
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    // Takes the components of the first plan set's default plan, or an empty list
                    // when that plan or its components are null.
                    membershipComponents = it[0].defaultPlan?.componentsObjects?.toMutableList()
                            ?: mutableListOf()
                    // The comparison header is inserted before sorting, so its final position is
                    // decided by the weight comparator, not by the insert index.
                    membershipComponents.add(0, TnPremiumComponent(type = ComponentType.COMPARISON_HEADER))
                    Collections.sort(membershipComponents, ManageMembershipPresenter.ComponentWeightComparator())
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToRAFActivated() {
        disposeOnUnbindView(
                promotionsRepository.getActivePromotionByType("REFERRAL")
                        .observeOn(mainThreadSchedulerv2)
                        .subscribe({
                            // Tracks the referral promotion for as long as the stream emits; the
                            // flag switches the checkout screen type and is passed to the
                            // confirmation dialog.
                            isRAFActivated = it.isPresent
                        }, RafActivatedErrorConsumer))
    }

    private fun subscribeToShowAddPaymentScreen() {
        disposeOnUnbindView(paymentBus
                .getEvents()
                .filter(AddPaymentEventFilter)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({
                    // For the filtered payment-bus events, the switch-payment fragment is hidden
                    // before the add-payment activity is launched.
                    view().apply {
                        showSwitchPaymentMethodFragment(false)
                        launchAddPaymentMethodActivity()
                    }
                }, AddPaymentErrorConsumer))
    }

    fun closeScreenButton(showExitCta: Boolean) = view().closeActivity(false, showExitCta, true)

    fun continueButtonClicked() {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("FreeTrialPaywallCtaClicked"))
        // A referral promotion selects the referral free trial checkout view; otherwise the plain
        // free trial view is used.
        val screenType = when (isRAFActivated) {
            true -> CheckoutUIState.PayScreenType.RAF_FREE_TRIAL_FLOW_VIEW
            else -> CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW
        }
        // Wraps the latest relay values at the moment of the click, so these can be empty if the
        // loads have not finished. The planGroup slot is filled from the plan set relay.
        val planSet = CustomOptional.of(planSetDefaultPlan.value)
        val planGroup = CustomOptional.of(freeTrialPlanSet.value)
        val plan = CustomOptional.of(freeTrialPlan.value)
        val flow = if (isGcFlow) "GC" else "PC"
        val params = DeterminePaymentParams(payScreenType = screenType,
                flow = flow, planSetDefault = planSet, planGroup = planGroup,
                plan = plan)
        view().showCheckoutScreen(params)
    }

    fun init(isGcFlow: Boolean, showIntro: Boolean, translationManager: TranslationManager) {
        this.isGcFlow = isGcFlow
        this.showIntro = showIntro
        this.translationManager = translationManager
        // The remaining setup waits for the trial price, so every subscriber and CTA below sees
        // the final paid trial flag and price string.
        subscribeTo99pExperiment {
            getFreeTrialPlanGroup()
            subscribeToFreeTrialPlanGroup()
            subscribeToFreeTrialPlan()
            subscribeToFreeTrialPlanSet()
            subscribeToShowAddPaymentScreen()
            subscribeToMembershipPlans()
            subscribeToRAFActivated()

            view().apply {
                formatTermsConditions(paidTrialExperiment)
                setFreeTrialPaywallTryCta(if (paidTrialExperiment) {
                    membershipFormatter.getPaidTrialCta(paidTrialPlanPriceString)
                } else {
                    membershipFormatter.getTryCta()
                }
                )
            }
            if (paidTrialExperiment) {
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("view4CardsFor99pOffer",
                        AnalyticsService.IN_HOUSE, AnalyticsService.LEANPLUM, AnalyticsService.APPS_FLYER))
            }
        }

        // These texts do not depend on loaded data and are set synchronously, before any callback
        // above has run.
        view().apply {
            setContentBadgeTitle(membershipFormatter.getBadgeTitle())
            setTermsAndConditionsTitle(membershipFormatter.getTermsConditionsTitle())
            setFreeTrialPaywallHeaderSubtitlePrimary(membershipFormatter.getFreeTrialPaywallSubtitlePrimary())
            setFreeTrialPaywallHeaderSubtitle(membershipFormatter.getFreeTrialPaywallSubtitle())
            setFreeTrialPaywallContinueCta(membershipFormatter.getContinueCta(showIntro))
        }
        // When the intro is shown, the paywall-viewed report is deferred until introCtaClicked.
        Leanplum.track(if (showIntro) "View free trial intro screen" else "View free trial paywall")
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(
                if (showIntro) "FreeTrialIntroViewed" else "FreeTrialPaywallViewed",
                AnalyticsService.IN_HOUSE, AnalyticsService.FIREBASE, AnalyticsService.APPS_FLYER))
        // This extra viewed report is sent here only when the paywall itself opens; with the
        // intro, introCtaClicked sends it.
        if (!showIntro) {
            analyticsRepository.reportAnalyticsEvent(FreeTrialPaywallViewedAnalyticsReport())
        }
    }

    fun introCtaClicked() {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("FreeTrialIntroCtaClicked"))
        if (!isPaywallContentShown) {
            isPaywallContentShown = true
            Leanplum.track("View free trial paywall")
            analyticsRepository.reportAnalyticsEvent(FreeTrialPaywallViewedAnalyticsReport())
        }
    }

    fun noThanksClicked() {
        Leanplum.track("Tap no thanks free trial")
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("FreeTrialPaywallNoThanksClicked",
                AnalyticsService.IN_HOUSE, AnalyticsService.FIREBASE, AnalyticsService.APPS_FLYER))
        view().closeActivity(false, true)
    }

    fun onBenefitsClick() {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("FreeTrialPaywallBenefitsClicked"))
        view().showLiteVsMembershipComparison(membershipComponents, paidTrialPlanPriceString)
    }

    fun onPaymentComplete() {
        // The experiment tag is only set when the paid trial experiment is on.
        val experimentType = if (paidTrialExperiment) "4CardsFor99pTrial" else ""
        // freeTrialPlan.value is null if no plan was loaded before payment finished.
        analyticsRepository.reportAnalyticsEvent(TnPremiumBoughtAnalyticsReport(freeTrialPlan.value, experimentType = experimentType))
        val userFirstName = accountRepository.getUserFirstName()
        // A missing first name is passed as an empty string.
        view().showConfirmationDialog(freeTrialPlan.value, userFirstName ?: "", isRAFActivated)
    }

    /**
     * Posts a HomeEvent carrying 4 on the shared HomeBus.
     */
    fun redirectToPremiumTab() = HomeBus.get().post(HomeEvent(4))

    fun onTryItsFreeClicked() = analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("Tap try free trial", AnalyticsService.LEANPLUM))
}
