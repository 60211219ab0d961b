/*
 * Presenter for the manage-membership screen, which lists upgrade plans, routes plan taps to
 * checkout and walks the user through a state-driven cancellation flow. init must run after the
 * view is bound, because it subscribes to repositories, the premium bus and the payment bus, and
 * their results call view() on the main thread. The relays selectedMembership, currentMembership
 * and manageMembershipState hold the latest values, which the public tap handlers read
 * synchronously. Each state pushed through setCurrentViewState is rendered by
 * handleCurrentViewState. onPaymentComplete then uses the stored CancellationOffer and
 * isDowngrading to pick the confirmation dialog. Dialogs that need the wider app are sent as
 * one-shot Event values on coordinatorEvent.
 */
package com.jalmevel.android.ui.paywall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.manage_membership.ManageMembershipAnalyticsReport
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport
import com.jalmevel.android.core.asLiveData
import com.jalmevel.android.core.event.Event
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data as NetworkData
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.membership.ApiChangePlanCostsResponse
import com.jalmevel.android.modules.network.data.responses.components.ComponentType
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.MembershipCancellationFlowType
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.dialogs.CancellationOtherReasonEmailBuilder
import com.jalmevel.android.ui.dialogs.TrialCancelationEmailBuilder
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.PaymentEvent
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState.PayScreenType
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers.mainThreadSchedulerv2
import com.jalmevel.android.utils.rx.BaseRxSchedulers.schedulerIoV2
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.TimeUnit
import com.pushtorefresh.storio3.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Subscriptions are registered with disposeOnUnbindView, so they live until the view is unbound,
 * and unbindView also cancels the coroutine job behind sendCoordinatorEvent.
 */
class ManageMembershipPresenter @Inject constructor(
    val experimentsRepository: ExperimentsRepository,
    val productRepository: ProductRepository,
    val subscriptionRepository: SubscriptionRepository,
    val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    val analyticsRepository: AnalyticsRepository,
    // use-cases
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val userCountryUseCase: GetUserCountryUseCase,
    // other
    val bus: PremiumBus,

    val analyticsInteractor: MembershipAnalyticsInteractor
) : Presenter<ManageMembershipView>() {

    /**
     * Set only inside init, so startCancellationFlow and isAllowedToCancelMembershipOnSpot throw
     * UninitializedPropertyAccessException if they are called before init.
     */
    private lateinit var cancellationFlowType: MembershipCancellationFlowType

    /**
     * Records which offer led into checkout, so that onPaymentComplete can choose the matching
     * analytics event and success dialog; null means a plain plan purchase.
     */
    enum class CancellationOffer {
        BillingPeriod,
        DowngradeTier,
    }

    /**
     * Every value has its own branch in handleCurrentViewState, which renders the matching screen
     * or dialog whenever the state relay emits.
     */
    enum class ManageMembershipFlowState {
        UPGRADE_MEMBERSHIP,
        CANCELLATION_FLOW_OFFERS,
        CANCELLATION_FLOW_BOTTOM_SHEET,
        CANCELLATION_FLOW_REASONS,
        CANCELLATION_FLOW_CREDITS,
        CANCEL_ON_DESKTOP_DIALOG,
    }

    /**
     * Read when building the offers screen options and by onSwitchBillingPeriodOfferClick, which
     * starts checkout only while this is non-null.
     */
    internal var alternatePeriodPlan: MembershipPlan? = null
    private var b2bPromotion: Promotion? = null
    /**
     * Filled by getHighestPriorityPlan after the plans load; when it is non-null,
     * endBenefitsTapped opens the offers screen instead of the reasons screen.
     */
    private var highestPriorityDowngrade: Pair<MembershipPlan, MembershipPlan.ChangePlanCosts>? = null
    lateinit var options: MembershipActivityOptions
    private var membershipComponents = mutableListOf<TnPremiumComponent>()

    /**
     * Three-valued flag passed to showConfirmationDialog: reset to null on each plan tap and set
     * to true only on the downgrade checkout branch, so false is never assigned.
     */
    private var isDowngrading: Boolean? = null

    /**
     * Set by subscribeToPlanClicked before checkout starts, and read afterwards for analytics and
     * in onPaymentComplete.
     */
    private var selectedMembership = BehaviorRelay.create<MembershipPlan>()
    private var currentProduct = BehaviorRelay.create<Product>()
    /**
     * Filled by subscribeToCurrentMembership; its emissions also drive
     * subscribeToSimplifiedCancellationFlowExperiment, and its value decides Stripe eligibility
     * and cancellation rules.
     */
    private var currentMembership = BehaviorRelay.create<UserSubscription>()

    /**
     * Holds every plan set for the product before upgrade filtering, so the downgrade search, the
     * plan-set lookups for checkout and the offers screen see all plans.
     */
    private var activePlanSets: List<PlanSetModel> = listOf()
    private var upgradeActivePlanSets: List<PlanSetModel> = listOf()
    private var currentCancellationOffer: CancellationOffer? = null
    /**
     * createDefault makes the state subscription emit at once, so the upgrade screen is shown as
     * soon as init subscribes.
     */
    private val manageMembershipState =
        BehaviorRelay.createDefault(ManageMembershipFlowState.UPGRADE_MEMBERSHIP)

    lateinit var translationManager: Translator
    private val formatter: MembershipFormatter = MembershipFormatter()
    /**
     * True for trial members. It switches the order of the reasons, bottom sheet and credits
     * screens in the cancellation handlers.
     */
    var simplifiedCancellationExperiment: Boolean = false

    private val _coordinatorEvent = MutableLiveData<Event<CoordinatorEvent>>()
    val coordinatorEvent: LiveData<Event<CoordinatorEvent>> = _coordinatorEvent.asLiveData()

    /**
     * presenterScope runs on the main dispatcher under this job. Once unbindView cancels the job,
     * later launches in sendCoordinatorEvent do not run, so events sent after unbind are dropped.
     */
    private val presenterJob = Job()
    private val presenterScope = CoroutineScope(Dispatchers.Main + presenterJob)

    override fun unbindView(view: ManageMembershipView) {
        super.unbindView(view)
        presenterJob.cancel()
    }

    /**
     * Stores the options first because several subscriptions read them, then blocks the calling
     * thread until the cancellation flow type is known, so that lateinit is set before any tap
     * handler can use it.
     */
    fun init(options: MembershipActivityOptions, translationManager: Translator) {
        this.options = options
        this.translationManager = translationManager
        runBlocking {
            cancellationFlowType = subscriptionRepository.getMembershipCancellationFlow()
        }
        // The state subscription comes first, so the default upgrade screen renders before plans,
        // membership and bus subscriptions start emitting.
        subscribeToCurrentState()
        subscribeToShowExitButton()

        subscribeToMembershipPlans()
        subscribeToComponentClicked()
        subscribeToPlanClicked()
        subscribeToShowAddPaymentScreen()
        subscribeToCurrentMembership()
        subscribeToSimplifiedCancellationFlowExperiment()
        analyticsInteractor.manageMembershipViewed()
    }

    /**
     * Loads the active plan sets and prepares their membership plans for display.
     */
    private fun getMembershipPlansOfPlanSetsToShow(): Single<List<PlanSetModel>> {
        // Errors are logged here and still passed on, so the subscriber's error handler also
        // receives them.
        return subscriptionRepository.getActivePlanSets()
            .flatMap { planSets ->
                return@flatMap membershipPlansForPlanSets(planSets = planSets)
            }
            .doOnError { exception ->
                membershipPlansErrorLogged(exception)
            }
    }

    /**
     * When there is a current plan, keeps only the plans that can be changed to and drops plan sets left
     * without plans unless they include the current plan. Stripe members additionally get a change estimate
     * for the largest tier.
     */
    private fun getUpgradePlanSets(planSets: List<PlanSetModel>): Single<List<PlanSetModel>> {
        // Works on a copy of the list, so the caller's list keeps its order and contents.
        val planSetsWithoutSamePlan = planSets.toMutableList()

        // A null or empty current plan id falls through to the final return and gives back the
        // input unchanged.
        options.currentActivePlanId?.let { currentPlanId ->
            if (currentPlanId.isNotEmpty()) {
                val planSetsWithoutAlternativesAndElevated = mutableListOf<PlanSetModel>()
                planSetsWithoutSamePlan.forEach { model ->
                    val copy = model.copy()
                    // A plan survives only if it has a change cost or change info; for example, a
                    // set whose plans all lack both is dropped unless it contains the current
                    // plan.
                    copy.plans = copy.plans.filterNot { plan ->
                        plan.changePlanCosts.isEmpty() &&
                            plan.changePlanInfo.isEmpty()
                    }.toMutableList()

                    if (copy.plans.isNotEmpty() || copy.includesCurrentPlan) {
                        planSetsWithoutAlternativesAndElevated.add(copy)
                    }
                }

                // A membership counts as Stripe when either its last or its initial payment used
                // the "stripe" gateway.
                val subscriptionPaymentGateway = currentMembership.value?.lastPayment?.paymentGateway
                val isMemberOfStripePlan = (
                    subscriptionPaymentGateway == "stripe" ||
                        currentMembership.value?.initialPayment?.paymentGateway == "stripe"
                    )
                val subscriptionId = currentMembership.value?.subscriptionId
                // The last set is taken as the largest tier, so this relies on the order of the
                // list passed in.
                val largestTier = planSetsWithoutAlternativesAndElevated.lastOrNull()
                val largestTierPlanId = largestTier?.defaultPlanId

                if (
                    isMemberOfStripePlan &&
                    !largestTierPlanId.isNullOrBlank() &&
                    !subscriptionId.isNullOrBlank()
                ) {
                    // The estimate request runs only for Stripe members that have both a
                    // subscription id and a largest-tier default plan id; otherwise the filtered
                    // list is returned as it is.
                    val maxTierEstimate = subscriptionRepositoryRefactored.changeMembershipEstimate(
                        userMembershipUuid = subscriptionId,
                        planId = largestTierPlanId
                    )
                    return maxTierEstimate.map { estimate ->
                        return@map upgradePlanSetsWithEstimate(planSets = planSetsWithoutAlternativesAndElevated, changeEstimate = estimate)
                    }
                } else {
                    return Single.just(planSetsWithoutAlternativesAndElevated)
                }
            }
        }

        return Single.just(planSets)
    }

    /**
     * Emits exactly one item in either case, so the plan-loading chain below runs once; the item
     * is ignored by the next flatMapSingle.
     */
    private fun getCurrentProduct(): Flowable<*> {
        return if (currentProduct.hasValue()) {
            Flowable.just(currentProduct.value)
        } else {
            Flowable.just(true)
        }
    }

    /**
     * Uses the product handle only when opened from a flow and a product is held; otherwise, or
     * when the handle is null, the type falls back to "PC".
     */
    private fun getCorrectProductType(): String {
        val productType = if (options.isFromFlow && currentProduct.hasValue()) {
            currentProduct.value?.handle
        } else {
            "PC"
        }
        return productType ?: "PC"
    }

    /**
     * Payment events that pass the add-card filter close the switch-payment fragment before the
     * add-payment activity launches.
     */
    private fun subscribeToShowAddPaymentScreen() {
        disposeOnUnbindView(
            PaymentBus.get().events
                .filter { element -> isPaymentEventForAddCard(element) }
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ event ->
                    view().showSwitchPaymentMethodFragment(false)
                    view().launchAddPaymentMethodActivity()
                }, { throwable ->
                    logPaymentScreenError(throwable)
                })
        )
    }

    /**
     * Pipeline: load and prepare active plan sets, keep non-empty results, map them to the current
     * product, store them as activePlanSets, then apply the upgrade filtering; the main-thread
     * subscriber renders the plans and builds the comparison components.
     */
    private fun subscribeToMembershipPlans() {
        disposeOnUnbindView(
            getCurrentProduct()
                .flatMapSingle { getMembershipPlansOfPlanSetsToShow() }
                .filter { hasCurrentProduct(it) }
                .flatMapSingle { membershipPlanSetsForProduct(currentProductObject = it) }
                .flatMapSingle { planSetsForCurrentProduct ->
                    activePlanSets = planSetsForCurrentProduct

                    // activePlanSets is assigned before upgrade filtering, so
                    // getHighestPriorityPlan, called at the end of this subscriber, searches the
                    // unfiltered sets.
                    return@flatMapSingle getUpgradePlanSets(planSets = planSetsForCurrentProduct)
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe(({ upgradePlanSets ->

                    upgradeActivePlanSets = upgradePlanSets

                    // The sorted copy goes to the view, while upgradeActivePlanSets keeps the
                    // unsorted order for picking the first set's components just below.
                    prepareAndSetPlans(upgradePlanSets)

                    // With no upgrade plan set, only the header is shown.
                    membershipComponents =
                        upgradeActivePlanSets.firstOrNull()?.defaultPlan?.componentsObjects?.toMutableList() ?: mutableListOf()

                    // The default plan's components are retyped in place for the cancellation-flow
                    // layout.
                    for (item: TnPremiumComponent in membershipComponents) {
                        item.componentType = ComponentType.COMPONENT_CANCELLATION_FLOW
                    }

                    // The header is inserted at index 0 and then sorted together with the rest by
                    // weight, so its final position depends on its weight; Collections.sort is
                    // stable, so equal weights keep the header first.
                    membershipComponents.add(
                        0,
                        TnPremiumComponent(
                            componentType = ComponentType.COMPARISON_HEADER_CANCELLATION_FLOW
                        )
                    )
                    Collections.sort(membershipComponents, ComponentWeightComparator())

                    // Jumps straight to the cancellation bottom sheet only after the components
                    // exist, because that screen's options read membershipComponents.
                    if (options.showOnlyCancellation) {
                        manageMembershipState.accept(ManageMembershipFlowState.CANCELLATION_FLOW_BOTTOM_SHEET)
                    }
                    getHighestPriorityPlan()
                }), RxV2ErrorHandler())
        )
    }

    /**
     * Each of these one-line helpers hands its argument to a separate callable object, and some
     * also pass this presenter; the pipelines above call them by these names.
     */
    private fun membershipPlansForPlanSets(planSets: List<PlanSetModel>) = PlanSetsLoader(this)(planSets)

    private fun membershipPlansErrorLogged(exception: Throwable) = MembershipPlansErrorLogger(exception)

    private fun upgradePlanSetsWithEstimate(planSets: List<PlanSetModel>, changeEstimate: NetworkData<ApiChangePlanCostsResponse>) =
        ChangePlanCostsAttacher(ArrayList(planSets))(changeEstimate)

    private fun isPaymentEventForAddCard(event: PaymentEvent) = IsAddPaymentEvent(event)

    private fun logPaymentScreenError(throwable: Throwable) = ShowAddPaymentErrorHandler(throwable)

    private fun hasCurrentProduct(planSets: List<PlanSetModel>) = NonEmptyPlanSetsFilter(planSets)

    private fun membershipPlanSetsForProduct(currentProductObject: List<PlanSetModel>) =
        MembershipPlansOfPlanSetsToShowMapper(this)(currentProductObject)

    private fun isPlanClickEvent(event: PremiumEvent) = IsPlanClickEvent(event)

    private fun planSetClickSource(planClickEvent: PremiumEvent) = PlanSetFromEvent(planClickEvent)

    private fun hasDefaultPlan(planSetModel: PlanSetModel) = HasDefaultPlan(planSetModel)

    private fun currentMembershipSource(membership: Optional<UserSubscription>) = CurrentMembershipResolver(this)(membership)

    private fun currentMembershipPlans(currentMembership: Optional<UserSubscription>) =
        AlternatePeriodPlanResolver(this)(currentMembership)

    private fun isPremiumComponentClick(event: PremiumEvent) = PremiumClickedEventFilter(event)

    private fun logComponentClickError(error: Throwable) = ComponentClickErrorHandler(error)

    /**
     * Sorting a new ArrayList leaves the caller's list untouched; PlanWeightComparator puts the
     * heaviest default plan first.
     */
    private fun prepareAndSetPlans(plans: List<PlanSetModel>) {
        val plansToAdd = ArrayList<PlanSetModel>(plans)
        Collections.sort(plansToAdd, PlanWeightComparator())
        view().setMembershipPlanSets(plansToAdd)
    }

    /**
     * throttleFirst keeps only the first bus event in each one-second window, so rapid double taps
     * start at most one checkout. Plan sets without a default plan are dropped before the !!
     * below.
     */
    private fun subscribeToPlanClicked() {
        disposeOnUnbindView(
            bus.events.throttleFirst(1, TimeUnit.SECONDS)
                .filter { event -> isPlanClickEvent(event) }
                .subscribeOn(mainThreadSchedulerv2)
                .subscribeOn(schedulerIoV2)
                .observeOn(schedulerIoV2)
                .flatMapSingle { planClickEvent -> planSetClickSource(planClickEvent = planClickEvent) }
                .filter { planSetModel -> hasDefaultPlan(planSetModel = planSetModel) }
                .doOnNext { planSetModel ->
                    selectedMembership.accept(planSetModel.defaultPlan!!)
                }
                .toFlowable(BackpressureStrategy.LATEST)
                .map { planClickModel ->
                    val defaultPlan = planClickModel.defaultPlan
                    // The clicked plan set itself goes into the payment params, and the pair also
                    // carries it to the subscriber for the routing decision.
                    val planSet = planClickModel

                    val determinePaymentParams = DeterminePaymentParams(
                        defaultMembership = CustomOptional.of(defaultPlan),
                        planSetModel = CustomOptional.of(planSet),
                        userMembership = CustomOptional.of(currentMembership.value),
                    )

                    return@map Pair(determinePaymentParams, planClickModel)
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe(({ paymentParamsWithClickedPlanSet ->
                    isDowngrading = null

                    val planParams = paymentParamsWithClickedPlanSet.first
                    val planClickModel = paymentParamsWithClickedPlanSet.second

                    // An empty or missing current plan id means the user has no plan yet, so the
                    // analytics report marks this as a first purchase and not a plan change.
                    val notFromFlow = options.currentActivePlanId.isNullOrEmpty()

                    analyticsRepository.reportAnalyticsEvent(
                        ManageMembershipAnalyticsReport(
                            choosenPlanHandle = selectedMembership.value?.handle,
                            isChangePlan = !notFromFlow,
                            isUpgrade = true,
                        )
                    )

                    val containsAlternativePlans = planClickModel.includesCurrentPlan
                    // True only when the first change cost exists and is not marked as a
                    // downgrade; a plan with no change costs gives false.
                    val newPlanUpgrades = selectedMembership.value?.changePlanCosts?.let { planCosts ->
                        planCosts.firstOrNull()?.let { planCost -> planCost.payload?.isDowngrade != true }
                    } ?: false

                    val canPurchaseSelectedPlan = (
                        currentMembership.value?.lastPayment?.paymentGateway == "stripe" ||
                            currentMembership.value?.initialPayment?.paymentGateway == "stripe"
                        )
                    // Cleared before routing, so only the billing-period branch leaves an offer
                    // set for onPaymentComplete.
                    currentCancellationOffer = null

                    // Routing example: a set that contains the current plan with an upgrade cost
                    // opens the change-period checkout. A different set with an upgrade cost opens
                    // the upgrade checkout. A different set without one opens the downgrade
                    // checkout for Stripe members, and for other members shows the unavailable
                    // dialog. A set containing the current plan without an upgrade cost, on a
                    // Stripe membership, matches no branch and shows nothing.
                    if (containsAlternativePlans && newPlanUpgrades) {
                        analyticsInteractor.manageMembershipHigherPackTapped()
                        currentCancellationOffer = CancellationOffer.BillingPeriod
                        view().startCheckoutScreen(planParams.copy(screenType = PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW))
                    } else if (!containsAlternativePlans && newPlanUpgrades) {
                        view().startCheckoutScreen(planParams.copy(screenType = PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW))
                    } else if (!containsAlternativePlans && canPurchaseSelectedPlan) {
                        isDowngrading = true
                        view().startCheckoutScreen(planParams.copy(screenType = PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW))
                    } else if (!canPurchaseSelectedPlan) {
                        showActionUnavailableDialog()
                    }
                }), RxV2ErrorHandler())
        )
    }

    /**
     * The country lookup blocks the calling thread until the account country arrives; a missing
     * country is passed on as null.
     */
    private fun subscribeToShowExitButton() {
        val country = userCountryUseCase.getCountryFromAccount().blockingFirst()
        val disposable =
            subscriptionRepository.getPaywallConditionBasedOnCountry(country = country.orNull())
                .filter { responseConditionAndTextContent ->
                    // check that we have something to display
                    IsPaywallPresent(responseConditionAndTextContent)
                }
                .map { responseConditionAndContent ->
                    val content = ExtractPaywallConditions(responseConditionAndContent) as MembershipPlan.PaywallConditions
                    return@map content
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe(({ membershipPlan ->
                    view().showExitButton(show = membershipPlan.showExitButton)
                }), RxV2ErrorHandler())
        disposeOnUnbindView(disposable)
    }

    /**
     * Each active-subscription emission is resolved to a membership and then through the
     * alternate-period resolver, before being stored and used to colour the header.
     */
    private fun subscribeToCurrentMembership() {
        val disposable =
            subscriptionRepository.activeSubscription
                .flatMap { currentMembershipSource(it) }
                .flatMap { currentMembership ->
                    currentMembershipPlans(currentMembership = currentMembership)
                }
                .subscribeOn(schedulerIoV2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe(({ currentMembership ->
                    this.currentMembership.accept(currentMembership.orNull()!!)

                    this.currentMembership.value?.let { membership ->
                        val currentActivePlan = membership.activePlan?.handle ?: ""
                        // With no active plan the handle is empty, and both formatter calls get ""
                        // for the header background and text colour.
                        view().setHeader(
                            formatter.getMembershipTabHeaderBg(currentActivePlan),
                            formatter.getMemberTabHeaderTextColor(currentActivePlan)
                        )
                    }
                }), RxV2ErrorHandler())
        disposeOnUnbindView(disposable)
    }

    /**
     * Runs once per currentMembership emission and reads the relay's current value, so the flag
     * stays false until the first membership arrives.
     */
    private fun subscribeToSimplifiedCancellationFlowExperiment() {
        disposeOnUnbindView(
            currentMembership
                .map { // map to boolean
                    return@map currentMembership.value?.activePlan?.payload?.isTrial ?: false
                }
                .subscribeOn(mainThreadSchedulerv2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe(({ isTrialUser ->
                    simplifiedCancellationExperiment = isTrialUser
                }), RxV2ErrorHandler())

        )
    }

    /**
     * hide() gives the subscriber a plain observable; LATEST keeps only the newest state if
     * rendering falls behind.
     */
    private fun subscribeToCurrentState() {
        disposeOnUnbindView(
            manageMembershipState.hide()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(mainThreadSchedulerv2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ state ->
                    handleCurrentViewState(state)
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Throttled like plan clicks, so only the first component tap in each second reaches the view.
     */
    private fun subscribeToComponentClicked() {
        disposeOnUnbindView(
            bus.events.throttleFirst(1, TimeUnit.SECONDS)
                .filter { event -> isPremiumComponentClick(event) }
                .subscribeOn(mainThreadSchedulerv2)
                .observeOn(mainThreadSchedulerv2)
                .subscribe({ event ->
                    view().membershipComponentClicked(event.component)
                }, { error ->
                    logComponentClickError(error)
                })
        )
    }

    /**
     * Called for every emitted state, including repeats, so setting the same state again renders
     * its screen again.
     */
    private fun handleCurrentViewState(state: ManageMembershipFlowState?) {
        when (state) {
            ManageMembershipFlowState.UPGRADE_MEMBERSHIP -> {
                view().showUpgradeScreen()
            }
            ManageMembershipFlowState.CANCELLATION_FLOW_OFFERS -> {
                // The family-plan flag comes from the plan last tapped, not the active membership,
                // and is false when nothing was tapped.
                val shouldShowSavingViewText = selectedMembership.value?.payload?.isFamilyPlan ?: false
                view().showCancellationOffersScreen(
                    show = true,
                    options = CancellationOffersFragmentOptions(
                        highestPriorityPlan = highestPriorityDowngrade?.first,
                        onFamilyPlan = shouldShowSavingViewText,
                        alternativePeriodPlan = alternatePeriodPlan,
                        activeMembership = currentMembership.value,
                        b2bPromotion = b2bPromotion
                    )
                )
                analyticsInteractor.manageMembershipAlternativesScreenViewed()
            }
            ManageMembershipFlowState.CANCELLATION_FLOW_BOTTOM_SHEET -> {
                // Credits are read from a new account manager each time this state renders, so the
                // sheet shows the balance at that moment.
                view().showCancellationBottomSheetScreen(
                    show = true,
                    options = CancellationBenefitsFragmentOptions(
                        headerDrawable = formatter.getMembershipTabHeaderBg(
                            handle = currentMembership.value?.activePlan?.handle
                                ?: ""
                        ),
                        components = membershipComponents,
                        activeMembership = currentMembership.value,
                        creditsLeft = TNAccountManager().userCredits
                    )
                )
            }
            ManageMembershipFlowState.CANCELLATION_FLOW_REASONS -> {
                view().showCancellationReasonsScreen(
                    show = true,
                    options = CancellationReasonsFragmentOptions(
                        headerDrawable = formatter.getMembershipTabHeaderBg(
                            handle = currentMembership.value?.activePlan?.handle
                                ?: ""
                        ),
                        activeMembership = currentMembership.value,
                        showingAfterCancellation = simplifiedCancellationExperiment
                    )
                )
            }
            ManageMembershipFlowState.CANCELLATION_FLOW_CREDITS -> {
                // Marks the offer before the credits screen shows; onPaymentComplete still checks
                // the state first and reports a credit purchase.
                currentCancellationOffer = CancellationOffer.DowngradeTier
                view().showCancellationCreditsScreen(
                    show = true,
                    options = AddCreditNewFragmentOptions(
                        activeMembership = currentMembership.value
                    )
                )
            }
            ManageMembershipFlowState.CANCEL_ON_DESKTOP_DIALOG -> {
                // Blocks the main thread until the repository answers; when in-app cancellation is
                // on, the cancellation flow starts directly instead of showing the desktop dialog.
                val isInAppCancellationEnabled = runBlocking { subscriptionRepositoryRefactored.isInAppCancellationEnabled() }
                if (isInAppCancellationEnabled) {
                    startCancellationFlow()
                } else {
                    view().showCancelOnDesktopDialog()
                }
            }
            // The relay never emits null; this branch exists because the parameter is nullable.
            null -> {}
        }
    }

    /**
     * Mutates the given plan and returns the same instance, so callers see the new handle and
     * description on their own reference.
     */
    internal fun formatRequiredTexts(plan: MembershipPlan): MembershipPlan {
        plan.currentProductHandle = getCorrectProductType()
        plan.translatedDescription = formatter.replacePlaceHolderText(
            plan.payload?.descriptionKey,
            plan,
            getCorrectProductType(),
            false
        )
        return plan
    }

    /**
     * The exit dialog appears only on the first cancel; the flag is saved before it shows, so
     * every later cancel closes the activity at once.
     */
    fun cancel() {
        if (!subscriptionRepository.isPremiumArtworkDialogSeen) {
            subscriptionRepository.setPremiumArtworkDialogSeen(true)
            view().showExitDialog()
        } else {
            view().closeActivity(false)
        }
    }

    /**
     * The web-cancel check runs first and returns early, so when it is enabled the offers and
     * reasons screens are never reached from here.
     */
    fun endBenefitsTapped() {
        analyticsInteractor.manageMembershipEndBenefits1Tapped()

        val isWebCancelDialogEnabled = runBlocking { subscriptionRepositoryRefactored.isCancelWebDialogEnabled() }
        if (isWebCancelDialogEnabled) {
            setCurrentViewState(ManageMembershipFlowState.CANCEL_ON_DESKTOP_DIALOG)
            return
        }

        if (highestPriorityDowngrade != null) {
            setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_OFFERS)
        } else {
            setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_REASONS)
        }
    }

    /**
     * Does nothing when no downgrade was found; the plan set is looked up among all active sets so
     * checkout gets the set holding that plan, or null.
     */
    fun onLessCardsOfferClick() {
        analyticsInteractor.managedMembershipAlternativeDowngradeTapped()

        highestPriorityDowngrade?.let { plan ->
            val planModel = activePlanSets.find { it.plans.contains(plan.first) }
            val planParams = DeterminePaymentParams(
                screenType = PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW,
                defaultMembership = CustomOptional.of(plan.first),
                planSetModel = CustomOptional.of(planModel),
                userMembership = CustomOptional.of(currentMembership.value),
            )
            currentCancellationOffer = CancellationOffer.DowngradeTier
            view().startCheckoutScreen(planParams)
        }
    }

    /**
     * Simplified flow goes offers, then bottom sheet, then reasons; the other flow goes offers,
     * then reasons, then bottom sheet.
     */
    fun onOffersCancelClick() {
        analyticsInteractor.manageMembershipAlternativeNoThanksTapped()

        if (simplifiedCancellationExperiment) {
            setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_BOTTOM_SHEET)
        } else {
            setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_REASONS)
        }
    }

    fun onOffersKeepMembership() {
        analyticsInteractor.manageMembershipAlternativeKeepMyMembershipTapped()
        view().closeActivity(success = false)
    }

    /**
     * Skips the offers and reasons screens and goes straight to the type-specific cancellation
     * handling.
     */
    fun cancelClicked() {
        analyticsInteractor.manageMembershipEndBenefits1Tapped()
        startCancellationFlow()
    }

    /**
     * Checks run in order: no membership or a non-active status refuses; the Direct flow allows;
     * trials allow; otherwise the next billing date must lie in the next 48 hours.
     */
    private fun isAllowedToCancelMembershipOnSpot(): Boolean {
        val userMembership = currentMembership.value ?: return false

        // invalid subscriptions can not be cancelled
        if (userMembership.status != "active") return false

        // the direct cancellation flow always allows cancelling on the spot
        if (cancellationFlowType == MembershipCancellationFlowType.Direct) return true

        val now = System.currentTimeMillis()
        val isTrial: Boolean = userMembership.activePlan?.payload?.isTrial ?: false
        // A scheduled plan change's payment date takes precedence over the regular next payment;
        // with neither, the date is 0.
        val nextBillingDate: Long = if (userMembership.scheduledPlanChange?.scheduledPayment != null) {
            userMembership.scheduledPlanChange!!.scheduledPayment!!.billingDate
        } else {
            userMembership.nextPayment?.billingDate ?: 0
        }

        // Billing dates are in seconds, and multiplying by 1000 compares them with the millisecond
        // clock.
        val nextBillingDateMs = nextBillingDate * 1000

        return if (isTrial) {
            true
        } else {
            // only allowed within the 48 hours before the next billing date
            nextBillingDateMs >= now && (nextBillingDateMs - now < 7200000 * 24L)
        }
    }

    /**
     * Flow types other than the three checked here do nothing.
     */
    private fun startCancellationFlow() {
        if (cancellationFlowType == MembershipCancellationFlowType.ChurnKey) {
            view().startInAppCancellation()
        } else if (cancellationFlowType == MembershipCancellationFlowType.ContactCS) {
            showActionUnavailableDialog("There seems to be a problem cancelling your membership.  Please contact customer support.")
        } else if (cancellationFlowType == MembershipCancellationFlowType.Direct) {
            if (isAllowedToCancelMembershipOnSpot()) {
                cancelMembershipImmediate()
            } else {
                // When the Direct flow cannot cancel on the spot, a cancellation email is prepared
                // instead. An empty current plan id is treated as a trial for that email.
                view().sendCancelationEmail(
                    email = TrialCancelationEmailBuilder(
                        accountManager = TNAccountManager(),
                        membershipPlanHandle = currentMembership.value?.activePlan?.handle ?: "",
                        isTrial = options.currentActivePlanId.isNullOrEmpty(),
                        membershipEndDate = DateFormatter(currentMembership.value?.validUntil).currentDateWithDayNumberSuffix
                    )
                )
            }
        }
    }

    /**
     * Returns silently without a membership. The eligibility check runs again here because this
     * method is public and can be called from the view directly.
     */
    fun cancelMembershipImmediate() {
        val userMembership = currentMembership.value ?: return
        val isTrial = userMembership.activePlan?.payload?.isTrial ?: false
        analyticsInteractor.cancellationConfirmationEndMyMembershipTapped()

        if (isAllowedToCancelMembershipOnSpot()) {
            disposeOnUnbindView(
                subscriptionRepository.unsubscribeFromPlan(subscription = userMembership)
                    .subscribeOn(schedulerIoV2)
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ data: Data<UserSubscription, DataError> ->
                        when {
                            // A not-found error is checked before success, so it always gives the
                            // unavailable dialog and removes the bottom sheet.
                            data.error.isHTTPResourceNotFound -> {
                                showActionUnavailableDialog()
                                view().removeCancellationBottomSheet()
                            }
                            data.isSuccessful -> {
                                // Trial members move on to the credits offer after cancelling;
                                // other members see the success screen.
                                if (isTrial) {
                                    view().removeCancellationBottomSheet()
                                    setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_CREDITS)
                                } else {
                                    view().showCancellationFlowSuccess()
                                }
                            }
                            else -> {
                                view().cancellationRequestFailed()
                            }
                        }
                    }, RxV2ErrorHandler {
                        // Stream errors are shown as the same failed-request message as an
                        // unsuccessful response.
                        view().cancellationRequestFailed()
                    })
            )
        } else { // Do not try to cancel on the backend for invalid subscriptions
            // Without eligibility no backend request is made and the view shows its cancellation
            // dialog.
            view().showCancellationDialog()
        }
    }

    /**
     * A null message falls back to the generic text; only a positive tap sends a second
     * coordinator event asking to email support.
     */
    private fun showActionUnavailableDialog(message: String? = null) {
        val dialogData = DialogData(
            description = message
                ?: "This action could not be performed. Please contact customer service at support@helpdesk.example for further assistance.",
            positiveCta = "Contact",
            negativeCta = "Okay",
        )
        sendCoordinatorEvent(GlobalCoordinatorEvent.ShowGenericDialog(dialogData) { tap ->
            if (tap == DialogTap.Positive) {
                sendCoordinatorEvent(GlobalCoordinatorEvent.SendEmailToSupport)
            }
        })
    }

    /**
     * In the simplified flow this moves on to the reasons screen; otherwise the credit screen is
     * the last step and success is shown.
     */
    fun clickedNoThanksForCreditPack() {
        analyticsInteractor.creditScreenNoThanksTapped()

        if (simplifiedCancellationExperiment) {
            setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_REASONS)
        } else {
            view().showCancellationFlowSuccess()
        }
    }

    /**
     * The reasons list is sent to analytics as its toString form; the simplified flow closes after
     * the survey, while the other flow goes on to the bottom sheet.
     */
    fun sendCancellationReasons(reasons: List<String>) {
        analyticsInteractor.sentCancellationSurvey(reasons.toString())

        if (simplifiedCancellationExperiment) {
            view().closeActivity(true)
        } else {
            setCurrentViewState(ManageMembershipFlowState.CANCELLATION_FLOW_BOTTOM_SHEET)
        }
    }

    /**
     * The activity closes successfully; startPc is true only when the user holds more than zero
     * credits.
     */
    fun startCardClicked() {
        analyticsInteractor.manageMembershipSendMyFreeCardsTapped()
        view().closeActivity(success = true, startPc = TNAccountManager().userCredits > 0)
    }

    fun onOtherCancellationReasonClicked() {
        view().sendCancellationReasonEmail(
            email = CancellationOtherReasonEmailBuilder(
                accountManager = TNAccountManager(),
                membershipEndDate = DateFormatter(currentMembership.value?.validUntil).currentDateWithDayNumberSuffix
            )
        )
    }

    fun onBottomSheetKeepMembership() {
        analyticsInteractor.cancellationConfirmationKeepMyMembershipTapped()
        view().closeActivity(success = false)
    }

    /**
     * In the credits state a payment is a credit purchase; any other payment reports the upgrade
     * and picks a dialog from the stored offer.
     */
    fun onPaymentComplete() {
        if (manageMembershipState.value == ManageMembershipFlowState.CANCELLATION_FLOW_CREDITS) {
            view().creditBoughtSuccess()
        } else {
            analyticsRepository.reportAnalyticsEvent(
                ManageMembershipUpgradeAnalyticsReport(
                    chosenPlan = selectedMembership.value,
                    product = currentProduct.value,
                    invokeSource = options.invokeSource?.source ?: "",
                )
            )
            // The plan counts as alternative when its own subscription id is listed among its
            // linked plan's alternate period plans.
            val catchId = selectedMembership.value?.subscriptionId ?: "-1"
            val isAlternativePlan =
                selectedMembership.value?.linkedPlan?.payload?.alternatePeriodPlans?.contains(catchId) ?: false

            when (currentCancellationOffer) {
                CancellationOffer.DowngradeTier -> {
                    analyticsInteractor.manageMembershipAlternativeDowngradeConverted()
                    view().showDowngradeConfirmationDialog(currentMembership.value!!.activePlan!!)
                }
                CancellationOffer.BillingPeriod -> {
                    analyticsInteractor.manageMembershipAlternativePeriodConverted()
                    // monthlyToYearly is true when the current plan's cost is below the selected
                    // plan's; a missing current cost counts as 0.
                    val hasSaved = (currentMembership.value!!.activePlan?.serverMonetaryCost ?: 0) < (selectedMembership.value?.serverMonetaryCost ?: 400)
                    view().showChangeBillingPeriodSuccessDialog(currentMembership.value!!.activePlan!!, monthlyToYearly = hasSaved)
                }
                else -> {
                    if (isAlternativePlan) {
                        analyticsInteractor.manageMembershipCurrentPackOtherCyclePurchased()
                    } else {
                        analyticsInteractor.manageMembershipHigherPackPurchased()
                    }
                    view().showConfirmationDialog(currentMembership.value!!.activePlan!!, isAlternativePlan, isDowngrading)
                }
            }
        }
    }

    /**
     * Does nothing without an alternate plan; otherwise it finds the active plan set listing that
     * plan's id and starts change-period checkout.
     */
    fun onSwitchBillingPeriodOfferClick() {
        if (alternatePeriodPlan != null) {
            analyticsInteractor.manageMembershipAlternativePeriodTapped()

            val selectedPlan = Single.just(alternatePeriodPlan!!)

            val disposable =
                selectedPlan
                    .map { planToSwitchTo ->
                        val screenType = PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW

                        // find the necessary plan set
                        val planSetTarget = activePlanSets.find { activePlanSet ->
                            return@find activePlanSet.planIds.find { planId ->
                                planId == planToSwitchTo.subscriptionId
                            } != null
                        }

                        val determinePaymentParams = DeterminePaymentParams(
                            screenType = screenType,
                            defaultMembership = CustomOptional.of(planToSwitchTo),
                            planSetModel = CustomOptional.of(planSetTarget),
                            userMembership = CustomOptional.of(currentMembership.value)
                        )

                        return@map determinePaymentParams
                    }
                    .subscribeOn(schedulerIoV2)
                    .observeOn(mainThreadSchedulerv2)
                    .subscribe({ determinePaymentParams ->
                        currentCancellationOffer = CancellationOffer.BillingPeriod
                        view().startCheckoutScreen(determinePaymentParams)
                    }, RxV2ErrorHandler { throwable ->
                        Timber.e(throwable)
                    })
            disposeOnUnbindView(disposable)
        }
    }

    /**
     * From the credits screen, back acts like declining the credit pack; from any other state it
     * closes without success.
     */
    fun onToolbarButtonBackTapped() {
        if (manageMembershipState.value == ManageMembershipFlowState.CANCELLATION_FLOW_CREDITS) {
            clickedNoThanksForCreditPack()
        } else {
            view().closeActivity(success = false)
        }
    }

    fun setCurrentViewState(state: ManageMembershipFlowState) {
        manageMembershipState.accept(state)
    }

    /**
     * For each plan, takes the downgrade cost with the lowest priority number, treating a missing
     * priority as 10. Plans without a downgrade cost are dropped, and the pair with the smallest
     * priority wins. For example, plan A with costs at 3 and 1 gets 1, so it beats plan B at 2. In
     * the final sortedBy, a missing priority also counts as 10.
     */
    private fun getHighestPriorityPlan() {
        // Find the plan with the highest priority downgrade cost
        val maxDowngradePlan = activePlanSets.flatMap { planSet ->
            planSet.plans
        }.map { plan ->
            val sortedPriority = plan.changePlanCosts.filter { changeCost ->
                changeCost.payload?.isDowngrade == true
            }.minByOrNull { changeCost ->
                changeCost.payload?.priority ?: 10
            }
            // A plan with no downgrade cost gets null here and is removed by the filter that
            // follows; when nothing remains, firstOrNull makes the field null.
            Pair(plan, sortedPriority)
        }.filter { pair ->
            pair.second != null
        }.sortedBy { pair -> pair.second?.payload?.priority ?: 10 }
            .firstOrNull() as? Pair<MembershipPlan, MembershipPlan.ChangePlanCosts>

        highestPriorityDowngrade = maxDowngradePlan
    }

    /**
     * Ascending by weight, so lighter components come first.
     */
    class ComponentWeightComparator : Comparator<TnPremiumComponent> {
        override fun compare(left: TnPremiumComponent, right: TnPremiumComponent): Int {
            return left.weight.compareTo(right.weight)
        }
    }

    /**
     * Sorts plan sets by the default plan's weight in descending order. Sets without a payload
     * come after the others.
     */
    inner class PlanWeightComparator : Comparator<PlanSetModel> {
        override fun compare(left: PlanSetModel, right: PlanSetModel): Int {
            return if (left.defaultPlan?.payload != null && right.defaultPlan?.payload != null) {
                // Example: default plan weights 5 and 9 compare as 9 against 5, so the weight-9
                // set comes first.
                right.defaultPlan?.payload?.weight!!.compareTo(left.defaultPlan?.payload?.weight!!)
            } else if (left.defaultPlan?.payload != null) {
                -1
            } else if (right.defaultPlan?.payload != null) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Wraps the event so observers consume it once; it is posted through the main-thread scope,
     * which means callers on any thread can use it.
     */
    fun sendCoordinatorEvent(event: CoordinatorEvent) {
        presenterScope.launch {
            _coordinatorEvent.value = Event(event)
        }
    }
}
