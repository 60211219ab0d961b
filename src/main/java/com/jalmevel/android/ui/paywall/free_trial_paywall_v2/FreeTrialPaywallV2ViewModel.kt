/*
 * Runs the free-trial paywall screen. init stores the flow flags and screen metrics, then opens Rx
 * subscriptions that load the main free-trial plan group, its benefits, the user's active
 * subscription and any custom free-trial promotion. The results reach the screen through LiveData
 * texts, states and actions. BehaviorRelays hold the latest plan group, trial plan and default
 * plan. Publishing the trial plan feeds subscribeToFreeTrialPlansFromPlanSet, which loads the plan
 * rows and selects the popular one through setPlan. User taps (plan row, other plans, continue, no
 * thanks, close) turn into actions for the screen and analytics events. init must run before any
 * other method because translationManager is lateinit and the flow flags are read throughout.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import androidx.lifecycle.LiveData
import com.instabug.library.Instabug
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

/**
 * Every subscription opened here is registered with addDisposable and switches to the main
 * scheduler before it writes fields or LiveData, so all state changes happen on one thread.
 */
class FreeTrialPaywallV2ViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val experimentsRepository: ExperimentsRepository,
    val paymentBus: PaymentBus,
    val accountRepository: AccountRepository,
    val promotionsRepository: PromotionsRepository,
    val paymentRepository: PaymentRepository,
    val analyticsRepository: AnalyticsRepository,
    val controlsBus: ControlsBus,
    val determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    val bus: PremiumBus,
    val payWallV2analyticsInteractor: FreeTrialPayWallV2AnalyticsInteractor,
    val membershipAnalyticsInteractor: MembershipAnalyticsInteractor,
) : BaseViewModel() {

    /**
     * Set at construction and reset by onStartedViewing; onStoppedViewing measures elapsed time
     * from it.
     */
    private var startedViewingAt = System.currentTimeMillis()

    /**
     * Backing fields for the read-only LiveData getters below; only this class writes them.
     */
    private val mViewState = SingleLiveEvent<FreeTrialPaywallState>()
    private val mViewAction = SingleLiveEvent<FreeTrialPaywallAction>()
    private val mTexts = SingleLiveEvent<FreeTrialPaywallTexts>()
    private val mPlansTexts = SingleLiveEvent<List<PlanTexts>>()

    val viewState: LiveData<FreeTrialPaywallState> get() = mViewState
    val viewAction: LiveData<FreeTrialPaywallAction> get() = mViewAction
    val texts: LiveData<FreeTrialPaywallTexts> get() = mTexts
    val plansTexts: LiveData<List<PlanTexts>> get() = mPlansTexts

    private val membershipFormatter = MembershipFormatter()

    /**
     * isGcFlow picks the "GC" or "PC" flow name, the row filter in shownPlans and several
     * formatter texts.
     */
    private var isGcFlow = false
    private var showIntro = false

    /**
     * A BehaviorRelay keeps its latest value and replays it to each new subscriber, so .value can
     * be read synchronously and is null until the first accept. freeTrialPlanGroup feeds both the
     * header pipeline and the benefits pipeline.
     */
    private val freeTrialPlanGroup = BehaviorRelay.create<MembershipPlanGroup>()
    /**
     * Inputs to de-duplicating subscriptions, so pushing the same event twice reports it only
     * once.
     */
    private val reportEventOnce = BehaviorRelay.create<SimpleAnalyticsReport>()
    private val reportCarouselPageSeen = BehaviorRelay.create<Int>()
    private val freeTrialPlanSet = BehaviorRelay.create<PlanSetModel>()
    /**
     * Filled in subscribeToFreeTrialPlanGroup with the resolved trial plan;
     * subscribeToFreeTrialPlansFromPlanSet listens to it.
     */
    private val freeTrialPlan = BehaviorRelay.create<MembershipPlan>()
    private val planSetDefaultPlan = BehaviorRelay.create<MembershipPlan>()
    /**
     * Holds the active subscription, or absent when there is none; continueButtonClicked checks it
     * before starting checkout.
     */
    private var currentMembership = BehaviorRelay.create<Optional<UserSubscription>>()

    /**
     * Stays null until the user taps a row; onOtherPlansClicked then falls back to
     * defaultPlanPosition.
     */
    private var userSelection: Int? = null
    /**
     * Row index of the popular plan within the shown rows; it is 1 until setPlanTexts finds the
     * plan set's default.
     */
    private var defaultPlanPosition = 1
    private var isPaywallContentShown = false

    private var promotion: Promotion? = null
    /**
     * setPlan indexes planSet through shownPlans and does nothing while it is null.
     * selectedScheduledPlan is the plan passed to checkout.
     */
    private var planSet: PlanSetModel? = null
    private var selectedScheduledPlan: MembershipPlan? = null

    /**
     * Used as-is if init is never called; subscribeToExperiments compares them against fixed
     * thresholds.
     */
    private var screenHeight = 0
    private var screenDensity = 3f
    /**
     * Public so the screen can read the layout choice made in subscribeToExperiments.
     */
    var show2PlansOnInit = false

    /**
     * translate throws UninitializedPropertyAccessException if it is called before init assigns
     * this.
     */
    lateinit var translationManager: Translator

    /**
     * Stores the flags and metrics first because subscribeToExperiments reads them, then starts
     * every pipeline, then reports the view event. Calling it twice would open a second set of
     * subscriptions.
     */
    fun init(isGcFlow: Boolean, showIntro: Boolean, translationManager: Translator, height: Int, screenDensity: Float) {
        this.isGcFlow = isGcFlow
        this.showIntro = showIntro
        this.translationManager = translationManager

        screenHeight = height
        this.screenDensity = screenDensity

        // The callback runs synchronously after show2PlansOnInit is set, so every pipeline sees
        // the final layout choice.
        subscribeToExperiments {
            getFreeTrialPlanGroup()
            subscribeToFreeTrialPlanGroupBenefits()
            subscribeToCurrentMembership()
            subscribeToReportEvents()
            subscribeToCarouselPageSeen()
            // The callback receives true when a custom free-trial promotion was found, and that
            // flag is stored in isPaywallContentShown.
            subscribeToFreeTrialPlanGroup {
                isPaywallContentShown = it
            }
        }

        // Logged on each init call, whether or not any plan data loads.
        Instabug.logUserEvent("trial_paywall_viewed")
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                action = "freeTrialPaywallV2Viewed",
                includeFirebase = true,
            )
        )
    }

    private fun subscribeToExperiments(callback: () -> Unit) {
        // A device is small only when both tests hold. Height 1920 with density 2.625 is small, so
        // show2PlansOnInit becomes false and smallSizeDevice is reported. Height 2400 with density
        // 3.0 is not small, and neither is height 1900 with density 3.0.
        val isSmallSizeDevice = screenHeight < 2000 && screenDensity < 2.8

        show2PlansOnInit = !isSmallSizeDevice

        callback.invoke()

        if (isSmallSizeDevice)
            analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("smallSizeDevice"))
    }

    private fun getFreeTrialPlanGroup() {

        // One-shot load. An absent result leaves the relay empty, so neither the header pipeline
        // nor the benefits pipeline fires and no texts are published.
        val subscription = subscriptionRepository.getMainFreeTrialPlanGroupOnce()
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ optional ->
                if (optional.isPresent) {
                    freeTrialPlanGroup.accept(optional.get())
                }
            }, RxV2ErrorHandler())
        addDisposable(subscription)
    }

    /**
     * Writes translatedDescription onto the given plan and returns that same instance. The flow
     * name passed is always "PC", whatever isGcFlow says.
     */
    private fun formatRequiredTexts(plan: MembershipPlan): MembershipPlan {
        plan.translatedDescription = membershipFormatter.replacePlaceHolderText(plan.payload?.descriptionKey, plan, "PC", false)
        return plan
    }

    /**
     * Sends CloseActivity with positional flags; onConfirmationDialogDismissed and noThanksClicked
     * pass other combinations to the same action.
     */
    fun closeScreenButton(showExitButton: Boolean) {
        mViewAction.value =
            FreeTrialPaywallAction.CloseActivity(false, showExitButton, true)
    }

    /**
     * The possibly-null deeplink is forwarded with the close action.
     */
    fun onConfirmationDialogDismissed(deeplink: String?) {
        mViewAction.value = FreeTrialPaywallAction.CloseActivity(true, true, false, deeplink)
    }

    fun onPaymentFailure() {
        mViewAction.value = FreeTrialPaywallAction.ShowPaymentErrorDialog
    }

    /**
     * freeTrialPlan.value is null if the plan-group pipeline never resolved a plan; analytics is
     * recorded before the confirmation dialog is shown.
     */
    fun onPaymentComplete() {
        membershipAnalyticsInteractor.onMembershipStart(freeTrialPlan.value, selectedScheduledPlan)
        Instabug.logUserEvent("trial_confirmed")
        mViewAction.value = FreeTrialPaywallAction.ShowConfirmationDialog(freeTrialPlan.value)
    }

    private fun subscribeToCurrentMembership() {
        // For an active subscription, the plan is looked up by planId and attached to a rebuilt
        // UserSubscription. If that lookup finds nothing, absent is emitted, the same result as
        // having no subscription.
        val subscription = subscriptionRepository.getActiveSubscription()
            .flatMap { userMembership: Optional<UserSubscription> ->
                if (userMembership.isPresent) {
                    subscriptionRepository.getPlanByUuidOnce(userMembership.get().planId)
                        .map { plan ->
                            if (plan.isPresent) {
                                // Copies every field of the active subscription and fills the plan
                                // slot with a MembershipPlan built from the found plan.
                                return@map Optional.of(
                                    UserSubscription(
                                        userMembership.get().userSubscriptionId,
                                        userMembership.get().name,
                                        userMembership.get().status,
                                        userMembership.get().dateStarted,
                                        userMembership.get().dateEnded,
                                        userMembership.get().payload,
                                        userMembership.get().planId,
                                        Optional.of(MembershipPlan(plan.get())),
                                        userMembership.get().tcUserId,
                                        userMembership.get().autoRenewalOn
                                    )
                                )
                            }
                            return@map Optional.absent<UserSubscription>()
                        }
                } else {
                    // With no subscription, the absent optional passes through unchanged.
                    Single.just(userMembership)
                }
            }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ optional -> currentMembership.accept(optional) }, RxV2ErrorHandler())
        addDisposable(subscription)
    }

    fun continueButtonClicked() {
        // Reads the latest relay value; a null value (not yet loaded) and an absent one both fall
        // through to checkout.
        if (currentMembership.value?.isPresent == true) {
            mViewAction.value = FreeTrialPaywallAction.ShowMembershipExistsErrorDialog
            return
        }

        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("FreeTrialPaywallCtaClicked"))

        // currentPlan is either the default plan set by the plan-set pipeline or the row last
        // selected through setPlan.
        val paramsPair = DeterminePaymentParams(
            payScreenType = CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2,
            currentPlan = CustomOptional.of(selectedScheduledPlan),
            planSet = CustomOptional.of(freeTrialPlanSet.value),
            freeTrialPlan = CustomOptional.of(freeTrialPlan.value),
            flowName = if (isGcFlow) "GC" else "PC",
        )

        // Only tells the screen to open checkout with these params; no subscription starts here.
        mViewAction.value = FreeTrialPaywallAction.StartCheckoutScreen(paramsPair)
    }

    /**
     * The tap is recorded before setPlan so a later onOtherPlansClicked reopens at this row. The
     * event carries the handle of selectedScheduledPlan as it stands after setPlan.
     */
    fun onPlanClick(position: Int) {
        userSelection = position
        setPlan(position)
        selectedScheduledPlan?.apply {
            analyticsRepository.reportAnalyticsEvent(
                SingleExtraAnalyticsReport("freeTrialPaywallV2PlanTapped", AnalyticsConstants.KEY_HANDLE, handle, true)
            )
        }
    }

    /**
     * isExpanded is the state before the tap: an expanded list collapses back to the chosen row,
     * and a collapsed list expands with the default row. With no tap yet, defaultPlanPosition 1
     * and show2PlansOnInit true, this sends Collapsed(1, true); after a tap on row 2 it sends
     * Collapsed(2, false).
     */
    fun onOtherPlansClicked(isExpanded: Boolean) {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("freeTrialPaywallV2OtherPlansTapped"))
        val position = userSelection ?: defaultPlanPosition
        val userHasntSelectedPlan = userSelection == null && show2PlansOnInit
        mViewState.value = if (isExpanded) FreeTrialPaywallState.Collapsed(position, userHasntSelectedPlan) else FreeTrialPaywallState.Expanded(defaultPlanPosition)
    }

    /**
     * position indexes shownPlans, so GC flow skips the filtered plans. An out-of-range index sets
     * selectedScheduledPlan to null and only logs.
     */
    fun setPlan(position: Int) {
        planSet?.let { shownPlans(it) }?.apply {
            selectedScheduledPlan = getOrNull(position)
            selectedScheduledPlan?.apply {
                // Each call starts a fresh checkout-fragment setup for the newly selected plan.
                setCheckoutFragment()

                mViewAction.value = FreeTrialPaywallAction.SetSelectedPlan(position)
                // A missing or zero rollover picks the no-rollover terms key. copy changes only
                // termsContent and keeps every other field of the last published texts.
                val rollover = selectedScheduledPlan?.payload?.rollOverMonthsNumber ?: 0
                mTexts.value = texts.value?.copy(termsContent = membershipFormatter.getTrialTermsV2(freeTrialPlan.value, this, translate(getTermsKey(rollover)), isGcFlow, promotion))
            } ?: Timber.i("plan in position ($position) is null")
        }
    }

    /**
     * subscribeToReportEvents drops repeats, so the screen scroll is reported once per
     * subscription.
     */
    fun onScrollEvent() {
        reportEventOnce.accept(SimpleAnalyticsReport(action = "freeTrialPaywallV2ScreenScroll"))
    }

    /**
     * Each position is reported the first time it is centred, not on later visits.
     */
    fun onBenefitShown(position: Int) {
        reportCarouselPageSeen.accept(position)
    }

    fun onCarouselScrollEvent() {
        reportEventOnce.accept(SimpleAnalyticsReport(action = "freeTrialPaywallV2CarouselScroll"))
    }

    fun subscribeToCarouselPageSeen() {
        // distinct remembers every seen position for the life of the subscription; the event
        // itself carries no position.
        val subscription = reportCarouselPageSeen.distinct()
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({
                analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("freeTrialPaywallV2CarouselPanelCentered"))
            }, RxV2ErrorHandler())
        addDisposable(subscription)
    }

    /**
     * BehaviorRelay replays only its latest value, so this must be subscribed before events are
     * pushed or earlier ones are lost; init does this right away.
     */
    fun subscribeToReportEvents() {
        // each event is reported once, keyed by its action name
        val reportEventDisposable = reportEventOnce.distinct { it.action }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ report -> analyticsRepository.reportAnalyticsEvent(report) }, RxV2ErrorHandler())
        addDisposable(reportEventDisposable)
    }

    /**
     * Chains plan group, default plan, scheduled plan name and promotion, then publishes the full
     * texts. Because it uses BackpressureStrategy.LATEST, a burst of groups keeps only the newest
     * one waiting.
     */
    private fun subscribeToFreeTrialPlanGroup(isPartnerTrial: (Boolean) -> Unit) {
        val subscription = freeTrialPlanGroup.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapSingle { planGroup: MembershipPlanGroup ->
                val defaultPlanId = if (planGroup.payload?.defaultPlanId.isNullOrEmpty()) {
                    // When the payload has no defaultPlanId, the first id in plansIds is used, or
                    // "" when that list is empty or null. For example, no defaultPlanId with
                    // plansIds [a, b] gives a.
                    if (!planGroup.plansIds.isNullOrEmpty()) planGroup.plansIds!![0] else ""
                } else {
                    planGroup.payload?.defaultPlanId
                }
                // The lookup result is paired with its group so later steps keep both.
                subscriptionRepository.getPlanByUuidOnce(defaultPlanId!!)
                    .flatMap { membershipPlan ->
                        val selectedPlan = if (membershipPlan.isPresent) {
                            MembershipPlan(membershipPlan.get())
                        } else {
                            null
                        }
                        return@flatMap Single.just(Pair(Optional.fromNullable(selectedPlan), planGroup))
                    }
            }.flatMap { pair: Pair<Optional<MembershipPlan>, MembershipPlanGroup> ->
                if (pair.first.isPresent) {
                    // The scheduled plan is loaded only to copy its systemName into
                    // scheduledSystemName; every other field comes from the default plan, which
                    // passes unchanged if the scheduled plan is missing.
                    subscriptionRepository.getPlanByUuidOnce(pair.first.get().scheduledPlanId).toFlowable()
                        .map {
                            if (it.isPresent) {
                                MembershipPlan(
                                    planUuid = pair.first.get().planUuid,
                                    scheduledPlanId = pair.first.get().scheduledPlanId,
                                    firstContractPricePlanUuid = pair.first.get().firstContractPricePlanUuid,
                                    firstContractPricePlanSetUuid = pair.first.get().firstContractPricePlanSetUuid,
                                    systemName = pair.first.get().systemName,
                                    price = pair.first.get().price,
                                    discount = pair.first.get().discount,
                                    discountPrice = pair.first.get().discountPrice,
                                    billingPeriod = pair.first.get().billingPeriod,
                                    interval = pair.first.get().interval,
                                    intervalDesignation = pair.first.get().intervalDesignation,
                                    status = pair.first.get().status,
                                    isRecurrent = pair.first.get().isRecurrent(),
                                    billingOption = pair.first.get().billingOption,
                                    payload = pair.first.get().payload,
                                    uuid = pair.first.get().uuid,
                                    oldId = pair.first.get().oldId,
                                    arp = pair.first.get().arp,
                                    handle = pair.first.get().handle,
                                    translatedTitle = pair.first.get().translatedTitle,
                                    scheduledSystemName = it.get().systemName,
                                    groupId = pair.first.get().groupId,
                                )
                            } else pair.first.get()
                        }
                        .map { Pair(Optional.of(it), pair.second) }
                } else {
                    // With no default plan, the pair goes on with an absent plan, and the header
                    // falls back to the group's title key.
                    Flowable.just(pair)
                }
            }.flatMap { pair: Pair<Optional<MembershipPlan>, MembershipPlanGroup> ->
                promotionsRepository.getActivePromotionByType("CUSTOM_FREE_TRIAL").take(1)
                    .map { promotions ->
                        Triple(pair.first, pair.second, Optional.fromNullable(promotions.firstOrNull { it.isFreeTrial }))
                    }
                    .onErrorReturn {
                        // A promotions error becomes an absent promotion so the texts still
                        // publish. Otherwise take(1) uses the first emission and keeps its first
                        // promotion flagged isFreeTrial.
                        Triple(pair.first, pair.second, Optional.absent<Promotion>())
                    }
            }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ triple: Triple<Optional<MembershipPlan>, MembershipPlanGroup, Optional<Promotion>> ->
                val plan = triple.first.orNull()
                // Runs on main. The promotion is kept in the field so setPlan reuses it when
                // rebuilding the terms.
                val group = triple.second
                promotion = triple.third.orNull()

                // Reports whether a promotion was found; init stores this result.
                isPartnerTrial.invoke(promotion != null)

                var freeCardsAmount = ""
                var rollover = 0

                // Group title used when no plan was resolved; it is replaced below when one was.
                var header = translate(group.payload?.v2?.titleKey)

                if (plan != null) {
                    // Accepting the plan triggers subscribeToFreeTrialPlansFromPlanSet whenever
                    // that subscription is active.
                    freeTrialPlan.accept(plan)

                    membershipFormatter.getFreeCardsAmountCopy(plan, isGcFlow, promotion)

                    // Decides which terms key getTermsKey returns.
                    rollover = plan.payload?.rollOverMonthsNumber ?: 0

                    // Header and subtitle come from the formatter, using the plan, the group, the
                    // promotion and the flow name.
                    header = membershipFormatter.getFreeTrialPaywallV3HeaderTitle(plan, group, promotion, if (isGcFlow) "GC" else "PC")
                    freeCardsAmount = membershipFormatter.getFreeTrialPaywallV3HeaderSubtitle(plan, group, promotion)
                }

                // True only with no promotion and a non-empty subtitle; without a resolved plan
                // the subtitle stays "", so it is false.
                val showPartnerTrialScrollView = promotion == null && freeCardsAmount.isNotEmpty()

                // Replaces all texts, so any termsContent set earlier by setPlan is overwritten.
                // When a plan was found, freeTrialPlan.value here equals that plan because it was
                // accepted above.
                mTexts.value = FreeTrialPaywallTexts(
                    header = header,
                    benefit = freeCardsAmount,
                    otherPlansButton = membershipFormatter.getOtherPlansButton(),
                    termsTitle = membershipFormatter.termsConditionsTitle,
                    termsContent = membershipFormatter.getTrialTermsV2(freeTrialPlan.value, plan, translate(getTermsKey(rollover)), isGcFlow, promotion),
                    trialTerms = translate(group.payload?.v2?.ctaKey),
                    isPartnerTrial = showPartnerTrialScrollView
                )
            }, RxV2ErrorHandler())
        addDisposable(subscription)
    }

    /**
     * Called when the screen becomes visible again, so time is counted per visit.
     */
    fun onStartedViewing() {
        startedViewingAt = System.currentTimeMillis()
    }

    /**
     * Integer division reports whole seconds: 95,400 ms becomes "95" and anything under 1000 ms
     * becomes "0".
     */
    fun onStoppedViewing() {
        val endTime = System.currentTimeMillis()
        val timeViewing = endTime - startedViewingAt
        analyticsRepository.reportAnalyticsEvent(
            SingleExtraAnalyticsReport("freeTrialPaywallV2TimeInScreen", AnalyticsConstants.KEY_SECONDS, (timeViewing / 1000).toString())
        )
    }

    /**
     * For example, rollover 0 gives the NO_ROLL_OVER key and rollover 3 gives the plain terms key.
     */
    private fun getTermsKey(rollover: Int = 0) = if (rollover == 0) "TRIAL_PAYWALL_V2_TERMS_CONTENT_NO_ROLL_OVER" else "TRIAL_PAYWALL_V2_TERMS_CONTENT"

    /**
     * The key, including "" or null from missing payloads, goes straight to the translator, so the
     * result depends on it alone.
     */
    fun translate(key: String? = ""): String {
        return translationManager.translate(key)
    }

    /**
     * Marks the paywall as skipped in the account repository and reports the tap before closing
     * with named flags.
     */
    fun noThanksClicked() {
        accountRepository.setTrialPaywallSkipped(true)
        payWallV2analyticsInteractor.skipTapped()
        mViewAction.value = FreeTrialPaywallAction.CloseActivity(isReportActionEnabled = false, fromTurbine = true)
    }

    fun setCheckoutFragment() {
        // The emitted value is not read; only success or error matters. On success the embedded
        // checkout is shown and the start-trial button hidden. On error the button is shown
        // instead.
        val disposable = experimentsRepository.googlePayForMemberships
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                {
                    // Built from the same fields as continueButtonClicked, but with the floating
                    // V3 screen type.
                    val paramsPair = DeterminePaymentParams(
                        payScreenType = CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING,
                        currentPlan = CustomOptional.of(selectedScheduledPlan),
                        planSet = CustomOptional.of(freeTrialPlanSet.value),
                        freeTrialPlan = CustomOptional.of(freeTrialPlan.value),
                        flowName = if (isGcFlow) "GC" else "PC",
                    )
                    // Two actions are set back to back on the same LiveData.
                    mViewAction.value = FreeTrialPaywallAction.SetCheckoutFragment(paramsPair)
                    mViewAction.value = FreeTrialPaywallAction.StartFreeTrialButtonVisible(false)
                },
                RxV2ErrorHandler {
                    mViewAction.value = FreeTrialPaywallAction.StartFreeTrialButtonVisible(true)
                }
            )
        addDisposable(disposable)
    }

    private fun subscribeToFreeTrialPlanGroupBenefits() {
        // For each group, every benefit is translated and the whole list is sent as one
        // SetBenefits action.
        val subscription = freeTrialPlanGroup.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapSingle { planGroup: MembershipPlanGroup ->
                Flowable.fromIterable(
                    planGroup.payload?.v2?.benefits
                )
                    .map { benefit: MembershipPlanGroup.Benefit ->
                        benefit.apply {
                            // apply changes the benefit objects inside the relay's group itself
                            // rather than copies of them.
                            translatedText = translate(textKey)
                            translatedBannerText = translate(bannerTextKey)
                        }
                    }
                    .toList()
            }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ list -> mViewAction.value = FreeTrialPaywallAction.SetBenefits(list) }, RxV2ErrorHandler())
        addDisposable(subscription)
    }

    /**
     * Follows freeTrialPlan: loads the plan set named by scheduledPlanSetId (an empty id if
     * missing), drops absent results, loads and formats that set's plans, and rebuilds the
     * PlanSetModel with them. Nothing here runs until a caller subscribes.
     */
    internal fun subscribeToFreeTrialPlansFromPlanSet() {
        val subscribeDisposable = freeTrialPlan.hide()
            .flatMapSingle { plan: MembershipPlan ->
                subscriptionRepository.getPlanSetByIdOnce(plan.scheduledPlanSetId.orEmpty())
            }.filter(Optional<PlanSetModel>::isPresent)
            .map { it.get() }
            .flatMapSingle { planSet ->
                subscriptionRepository.getPlansByUuidOnce(planSet.planIds)
                    .map { plans -> plans.map { plan -> formatRequiredTexts(MembershipPlan(plan)) } }
                    .map { plans ->
                        PlanSetModel(
                            summary = planSet.summary,
                            description = planSet.description,
                            footer = planSet.footer,
                            plans = plans,
                            planIds = planSet.planIds,
                            planType = planSet.planType,
                            defaultPlanId = planSet.defaultPlanId,
                            uuid = planSet.uuid,
                            oldId = planSet.oldId,
                        )
                    }
            }
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ planSet ->
                this.planSet = planSet

                // this.planSet is assigned just before these lines because setPlanTexts calls
                // setPlan, which reads it. selectedScheduledPlan starts as the default plan and
                // may then be replaced by the popular row.
                planSetDefaultPlan.accept(planSet.defaultPlan)
                selectedScheduledPlan = planSet.defaultPlan
                // Must run after the two assignments above so setPlan finds the loaded set.
                setPlanTexts(planSet)
            }, RxV2ErrorHandler())

        addDisposable(subscribeDisposable)
    }

    // The plans shown as rows, which setPlan indexes. GC flow keeps only plans with creditAmount
    // above 1. A missing amount counts as 0 and is dropped.
    private fun shownPlans(planSet: PlanSetModel) =
        if (isGcFlow) planSet.plans.filter { it.payload?.creditAmount ?: 0 > 1 } else planSet.plans

    /**
     * Publishes one PlanTexts per shown row, then the collapsed state built from the same row
     * list.
     */
    private fun setPlanTexts(planSet: PlanSetModel) {
        val plans = shownPlans(planSet)
        mPlansTexts.setValue(
            plans.map {
                // Capitalizes the formatter's title for display.
                val title = membershipFormatter.getFreeTrialPlanTitle(it, isGcFlow).capitalize()
                val billingPrice = membershipFormatter.getFreeTrialPlanBillingPriceCopy(it)
                val monthlyPrice = membershipFormatter.getFreeTrialPlanMonthlyPriceCopy(it)
                // A row is popular when its subscriptionId equals the set's defaultPlanId.
                val isPopular = planSet.defaultPlanId == it.subscriptionId
                val discount = membershipFormatter.getFreeTrialPlanDiscountTextCopy(
                    freeTrialPlan = freeTrialPlan.value,
                    scheduledPlan = it
                )
                // setPlan runs inside the map, so the popular row is selected and its terms
                // refreshed before mPlansTexts is published. If several rows match, the last one
                // wins.
                if (isPopular) {
                    // This index is into the shown rows, the same list that setPlan indexes.
                    defaultPlanPosition = plans.indexOf(it)
                    setPlan(defaultPlanPosition)
                }
                PlanTexts(title, monthlyPrice, billingPrice, isPopular, discount)
            }.toList()
        )

        // Example: show2PlansOnInit true with 2 rows gives false and with 3 rows gives true;
        // show2PlansOnInit false with 2 rows gives true; a single row always gives false.
        val showSecondPlan = (!show2PlansOnInit || plans.size > 2) && plans.size > 1

        // The discount banner shows only when the trial plan's bannerPercentage is above 0; a
        // missing value counts as 0.
        val showDiscount = (freeTrialPlan.value?.payload?.bannerPercentage ?: 0) > 0

        // defaultPlanPosition is the popular row found above, or keeps its earlier value (1 at
        // first) when no row matched.
        mViewState.value = FreeTrialPaywallState.Collapsed(defaultPlanPosition, show2PlansOnInit, showSecondPlan, showDiscount)
    }
}
