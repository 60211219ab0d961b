/*
 * Runs a membership paywall screen. It loads the default plan sets for the current product,
 * filters and formats them, sorts them by weight for the view, and turns plan taps relayed through
 * the premium bus into checkout parameters. Three BehaviorRelays cache the tapped plan, the
 * current product and the user's existing subscription, so later callbacks such as cancellation
 * and payment completion can read the latest values synchronously. Whether
 * options.currentActivePlanId is empty selects a new-member flow or an upgrade flow throughout.
 * init must run before cancelClicked, onPaymentComplete or any bus event is handled, because
 * options and translationManager are lateinit.
 */
package com.jalmevel.android.ui.paywall

import com.instabug.library.Instabug
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.modules.network.data.responses.components.ComponentType
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.dialogs.TrialCancelationEmailBuilder
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.TimeUnit

/**
 * Constructor parameters without val are handed only to ProductFlowPresenter. analyticsRepository
 * and promotionsRepository are still used below, so they must come from that superclass.
 */
class MembershipPaywallPresenter(
    promotionsRepository: PromotionsRepository,
    paymentRepository: PaymentRepository,
    controlsBus: ControlsBus,
    determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    val experimentsRepository: ExperimentsRepository,
    val productRepository: ProductRepository,
    val subscriptionRepository: SubscriptionRepository,
    analyticsRepository: AnalyticsRepository,
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val userCountryUseCase: GetUserCountryUseCase,
    val bus: PremiumBus,
    val analyticsInteractor: MembershipAnalyticsInteractor
) : ProductFlowPresenter<MembershipPaywallView>(
    promotionsRepository,
    paymentRepository,
    analyticsRepository,
    controlsBus,
    determinePromotionBundlePaymentUseCase,
    bus,
) {

    /**
     * Rebuilt on every plan-set emission from the first active set's default plan, plus a
     * comparison header. It stays an empty list until the first emission, and componentsClicked
     * hands it to the view.
     */
    private var membershipComponents: MutableList<TnPremiumComponent> = ArrayList<TnPremiumComponent>()
    /**
     * Kept in repository order rather than sorted order, so firstOrNull() on it does not
     * necessarily match the first set the view shows.
     */
    private var activePlanSets: List<PlanSetModel> = ArrayList<PlanSetModel>()
    /**
     * Assigned only in init, and read by most of the Rx callbacks below.
     */
    internal lateinit var options: MembershipActivityOptions
    internal lateinit var translationManager: Translator
    /**
     * Holds the default plan of the last tapped plan set. Its value is null until a tap gets
     * through, and the analytics calls read it afterwards.
     */
    private var selectedMembership: BehaviorRelay<MembershipPlan> = BehaviorRelay.create<MembershipPlan>()
    /**
     * Filled from productRepository. getCorrectProductType only uses it when options.isFromFlow is
     * set.
     */
    private var currentProduct: BehaviorRelay<Product> = BehaviorRelay.create<Product>()
    /**
     * Filled only by subscribeToCurrentMembership, which init starts only in the upgrade flow. In
     * the new-member flow its value stays null, so the cancel dialog receives null and on-the-spot
     * cancellation is refused.
     */
    private var currentMembership: BehaviorRelay<UserSubscription> = BehaviorRelay.create<UserSubscription>()
    private val formatter = MembershipFormatter()

    /**
     * The first call persists the "seen" flag and shows the exit dialog. Every later call, across
     * screens too, closes the activity with false.
     */
    fun cancel() {
        if (!subscriptionRepository.isPremiumArtworkDialogSeen) {
            subscriptionRepository.setPremiumArtworkDialogSeen(true)
            view().showExitDialog()
        } else {
            view().closeActivity(false)
        }
    }

    fun cancelationFlow() {
        view().showCancelDialog(currentMembership.value, isAllowedToCancelMembershipOnSpot())
    }

    /**
     * Cancels directly when the expiry window allows it. Otherwise the view gets an email builder
     * filled from the loaded subscription.
     */
    fun cancelClicked() {
        if (isAllowedToCancelMembershipOnSpot()) {
            cancelMembership()
        } else {
            val accountManager = TNAccountManager()
            val mem = currentMembership.value?.activePlan
            // Falls back to an empty handle when no subscription or active plan has been loaded.
            val planHandle = mem?.handle ?: ""
            // Trial status comes from whether an active plan id was passed in, not from the
            // subscription's own status.
            val isTrial = options.currentActivePlanId.isNullOrEmpty()
            val dateUnSubscribe = DateFormatter(currentMembership.value?.validUntil).currentDateWithDayNumberSuffix
            val emailBuilder = TrialCancelationEmailBuilder(
                accountManager = accountManager,
                membershipPlanHandle = planHandle,
                isTrial = isTrial,
                membershipEndDate = dateUnSubscribe
            )
            view().sendCancelationEmail(emailBuilder)
        }
    }

    // An active membership can be cancelled directly only within the last 48 hours before it expires
    private fun isAllowedToCancelMembershipOnSpot(): Boolean {
        // validUntil is in seconds and is scaled to milliseconds. Example: validUntil = 1,000,000
        // gives 1,000,000,000 ms. With now at 999,900,000 ms it is still in the future and 100,000
        // ms away, which is under the limit, so the result is true. Once now passes 1,000,000,000
        // ms the first comparison fails.
        val member = currentMembership.value
        val validUntil = member?.validUntil
        return member?.status == "active" && validUntil != null && (validUntil * 1000L) >= System.currentTimeMillis() && (validUntil * 1000L) - System.currentTimeMillis() < 172800000L
    }

    private fun cancelMembership() {
        // Without a loaded subscription, nothing is reported or sent.
        val membership = currentMembership.value ?: return

        // Reported before the request is made, so the event is logged even when unsubscribing
        // fails.
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport(AnalyticsConstants.EVENT_MEMBER_TAB_CANCEL_CLICKED))
        val single = subscriptionRepository.unsubscribeFromPlan(membership)
        val subscribe = single.subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    // The activity closes with true only on a successful response. Otherwise
                    // nothing in this method changes the screen.
                    if (it.isSuccessful) {
                        view().closeActivity(true)
                    }
                },
                RxV2ErrorHandler {

                }
            )
        disposeOnUnbindView(subscribe)
    }

    /**
     * Before the plans load, this hands the view an empty list.
     */
    fun componentsClicked() {
        view().setMembershipComponents(membershipComponents)
    }

    /**
     * Chain: product, then plan sets, then drop empty lists, then format each set, then apply the
     * upgrade filter, then update the view. Each new product or plan-set emission reruns the tail.
     */
    private fun subscribeToMembershipPlans() {
        val disposable = getCurrentProduct()
            .flatMap(Function {
                // The product value itself is ignored. The repository path passes the Optional
                // through whether or not it is present, so plan sets load even without a product.
                return@Function getMembershipPlansOfPlanSetsToShow()
            })
            .filter(Predicate {
                // Empty lists never reach the view, so the previously shown plans stay in place.
                return@Predicate it.isNotEmpty()
            })
            .flatMapSingle(Function {
                return@Function subscribeToMembershipPlansPlanSets(it)
            })
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    if (options.currentActivePlanId.isNullOrEmpty()) {
                        activePlanSets = it.toMutableList()
                    } else {
                        // Upgrade flow: a set is kept if any of its plans has a non-empty
                        // changePlanCosts, or if it includes the current plan. A set with neither
                        // is dropped.
                        val list = ArrayList<PlanSetModel>()
                        for (planSetModel in it) {
                            var hasChangePlanCosts = false

                            for (plan in planSetModel.plans) {
                                if (!plan.changePlanCosts.isNullOrEmpty()) {
                                    hasChangePlanCosts = true
                                }
                            }

                            if (hasChangePlanCosts || planSetModel.includesCurrentPlan) {
                                list.add(planSetModel)
                            }
                        }
                        activePlanSets = list
                    }
                    // Receives the unsorted list, and sorts its own copy.
                    prepareAndSetPlans(activePlanSets)

                    // toMutableList makes a new list, so inserting the header below leaves the
                    // plan's own component list unchanged.
                    membershipComponents = activePlanSets.firstOrNull()?.defaultPlan?.componentsObjects?.toMutableList() ?: ArrayList()
                    membershipComponents.add(0, TnPremiumComponent(
                        componentType = ComponentType.COMPARISON_HEADER
                    ))
                    // Sorts by ascending weight. Collections.sort is stable, so the header,
                    // inserted at index 0, stays ahead of any component with an equal weight.
                    Collections.sort<TnPremiumComponent>(membershipComponents, ComponentWeightComparator())

                    // Falls back to an empty benefits list when there is no active set or it has
                    // no payload.
                    view().setMembershipBenefitsList(activePlanSets.firstOrNull()?.planSetPayload?.subscriptionBenefits ?: ArrayList())
                },
                RxV2ErrorHandler { it.localizedMessage }
            )
        disposeOnUnbindView(disposable)
    }

    /**
     * Formats each set in order and emits one list once all are done. Formatting mutates the sets
     * in place.
     */
    private fun subscribeToMembershipPlansPlanSets(planSets: List<PlanSetModel>): Single<MutableList<PlanSetModel>> {
        return Flowable.fromIterable(planSets)
            .map(Function {
                return@Function formatPaywallItem(it)
            })
            .toList()
    }

    /**
     * The cached path emits once. The repository path emits on every repository change, stores
     * each present product and reports the paywall-viewed event again each time.
     */
    private fun getCurrentProduct(): Flowable<*> {
        if (currentProduct.hasValue()) {
            return Flowable.just<Product>(currentProduct.value)
        } else {
            return productRepository.currentProductOptional
                .map(Function {
                    if (it.isPresent) {
                        currentProduct.accept(it.get())
                        // Reports an empty handle if the product has no handle.
                        val product: String = currentProduct.value?.handle ?: ""
                        analyticsInteractor.premiumMembershipPaywallViewed(product, options.invokeSource)
                    }
                    return@Function it
                })
        }
    }

    /**
     * throttleFirst runs before the filter, so any bus event, a plan click included, opens a
     * one-second window that drops component clicks arriving inside it.
     */
    private fun subscribeToComponentClicked() {
        val disposable = bus.events
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter(Predicate {
                return@Predicate it.eventCode == PremiumBus.EVENT_MEMBERSHIP_COMPONENT_CLICKED
            })
            .subscribeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    view().membershipComponentClicked(it.component)
                },
                { }
            )
        disposeOnUnbindView(disposable)
    }

    /**
     * Turns a plan-set tap into checkout parameters. Taps are throttled the same way as component
     * clicks, over all bus events.
     */
    private fun subscribeToPlanClicked() {
        val disposable = bus.events
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter(Predicate {
                return@Predicate it.eventCode == PremiumBus.EVENT_MEMBERSHIP_PLAN_CLICKED
            })
            .subscribeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.schedulerIoV2)
            .flatMapSingle(Function { event ->
                if (options.currentActivePlanId.isNullOrEmpty()) {
                    // New-member flow: the tapped set is used as delivered.
                    return@Function Single.just(event.planSet)
                } else {
                    // Upgrade flow: the set's plans are reloaded by their ids and swapped into a
                    // copy of the set, while its other fields stay as they were.
                    return@Function subscriptionRepository.getPlansByUuidOnce(event.planSet.planIds)
                        .map(Function { planList -> event.planSet.copy(plans = planList.toMutableList()) })
                }
            })
            .filter(Predicate {
                // A set with no default plan never opens checkout, and selectedMembership keeps
                // its previous value.
                return@Predicate it.defaultPlan != null
            })
            .doOnNext(Consumer {
                // Stored before the parameters are built, so the analytics call in subscribe reads
                // this tap's plan.
                selectedMembership.accept(it.defaultPlan!!)
            })
            .toFlowable(BackpressureStrategy.LATEST)
            .map(Function {
                // Both branches match except that the upgrade branch also passes the user's
                // current membership.
                if (options.currentActivePlanId.isNullOrEmpty()) {
                    return@Function DeterminePaymentParams(
                        screenType = CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW,
                        defaultMembership = CustomOptional.of(it.defaultPlan),
                        planSetModel = CustomOptional.of(it),
                        isFromB2BFlow = options.isFromB2BFlow
                    )
                } else {
                    return@Function DeterminePaymentParams(
                        screenType = CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW,
                        defaultMembership = CustomOptional.of(it.defaultPlan),
                        planSetModel = CustomOptional.of(it),
                        userMembership = CustomOptional.of(currentMembership.value),
                        isFromB2BFlow = options.isFromB2BFlow
                    )
                }
            })
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { params ->
                    analyticsInteractor.premiumPlanTapped(
                        selectedMembership.value?.handle,
                        !options.currentActivePlanId.isNullOrEmpty(),
                        true
                    )
                    view().startCheckout(params)
                },
                RxV2ErrorHandler()
            )
        disposeOnUnbindView(disposable)
    }

    /**
     * Attaches the full plan object to the active subscription before caching it. When no
     * subscription is present, the relay keeps its previous value.
     */
    private fun subscribeToCurrentMembership() {
        val disposable = subscriptionRepository.activeSubscription
            .flatMap(Function { userMembership ->
                if (userMembership.isPresent) {
                    return@Function subscriptionRepository.getPlanByUuidOnce(userMembership.get().planId)
                        .map(Function { plan ->
                            val membership = userMembership.get()
                            if (plan.isPresent) {
                                // Mutates the repository's subscription object in place. If the
                                // plan lookup finds nothing, activePlan is left as it was.
                                membership.activePlan = plan.get()
                            }
                            Optional.of(membership)
                        })
                } else {
                    return@Function Single.just(userMembership)
                }
            })
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { if (it.isPresent) currentMembership.accept(it.get()) },
                RxV2ErrorHandler()
            )
        disposeOnUnbindView(disposable)
    }

    private fun subscribeToShowAddPaymentScreen() {
        // Listens for one payment-bus event: it hides the switch-payment fragment, then opens the
        // add-payment activity.
        val disposable = PaymentBus.get().events
            .filter(Predicate {
                return@Predicate it.event == PaymentBus.EVENT_MEMBERSHIP_SHOW_ADD_PAYMENT
            })
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    view().showSwitchPaymentMethodFragment(false)
                    view().launchAddPaymentMethodActivity()
                },
                { }
            )
        disposeOnUnbindView(disposable)
    }

    /**
     * Runs subscribeToShowExitButton first, and that call blocks until a country is available.
     */
    fun init(options: MembershipActivityOptions, translationManager: Translator) {
        this.options = options
        this.translationManager = translationManager

        subscribeToShowExitButton()
        subscribeToMembershipPlans()
        subscribeToComponentClicked()
        subscribeToPlanClicked()
        subscribeToShowAddPaymentScreen()

        // New-member views are reported on each init. Upgrade views are reported from
        // getCurrentProduct only when a product is present.
        if (options.currentActivePlanId.isNullOrEmpty()) {
            analyticsInteractor.membershipPaywallViewed()
            Instabug.logUserEvent("membership_paywall_viewed")
        } else {
            subscribeToCurrentMembership()
        }
        // These flags are persisted on every init that comes from such a flow.
        if (options.isFromFlow) {
            subscriptionRepository.setHasSeenTNPremiumPaywall()
        }
        if (options.isFromB2BFlow) {
            promotionsRepository.setHasSeenB2BPremiumPaywall()
        }
    }

    private fun subscribeToShowExitButton() {
        // blockingFirst holds the thread that called init until the country use case emits. A
        // missing country is passed on as null.
        val country = userCountryUseCase.getCountryFromAccount().blockingFirst()
        val disposable = subscriptionRepository.getPaywallConditionBasedOnCountry(country.orNull())
            .filter(Predicate {
                return@Predicate it.isPresent
            })
            .map(Function { return@Function it.get() })
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { view().showExitButton(it.showExitButton) },
                RxV2ErrorHandler()
            )
        disposeOnUnbindView(disposable)
    }

    /**
     * Only the default plan is formatted. The other plans in the set stay as they are, and the
     * same instance is returned.
     */
    private fun formatPaywallItem(item: PlanSetModel): PlanSetModel {
        item.defaultPlan?.let { formatRequiredTexts(it) }
        return item
    }

    /**
     * Both fields take the same product handle. A null description key is passed straight to the
     * formatter.
     */
    internal fun formatRequiredTexts(plan: MembershipPlan): MembershipPlan {
        plan.currentProductHandle = getCorrectProductType()
        plan.translatedDescription = formatter.replacePlaceHolderText(plan.payload?.descriptionKey, plan, getCorrectProductType(), false)
        return plan
    }

    /**
     * Returns "PC" unless the screen came from a flow and a product is cached. For example, with
     * isFromFlow false, "PC" is returned even when a product is known.
     */
    private fun getCorrectProductType(): String {
        return if (options.isFromFlow && currentProduct.hasValue()) {
            currentProduct.value?.handle ?: "PC"
        } else {
            "PC"
        }
    }

    /**
     * Sets without a default plan are removed here, so every set that reaches formatPaywallItem
     * has one.
     */
    private fun getMembershipPlansOfPlanSetsToShow(): Flowable<List<PlanSetModel>> {
        return subscriptionRepository.getActiveDefaultPlanSets(true)
            .flatMapSingle(Function { planSets ->
                Single.just(planSets.filter { it.defaultPlan != null })
            })
            .doOnError { }
    }

    /**
     * Sorting a copy leaves activePlanSets in repository order.
     */
    private fun prepareAndSetPlans(list: List<PlanSetModel>) {
        val copy = ArrayList(list)
        Collections.sort(copy, PlanWeightComparator())
        view().setMembershipPlanSets(copy)
    }

    /**
     * New members and upgrades are reported separately. A missing invokeSource is sent as null for
     * a start and as "" for an upgrade.
     */
    fun onPaymentComplete() {
        if (options.currentActivePlanId.isNullOrEmpty()) {
            analyticsInteractor.onMembershipStart(
                chosenPlan = selectedMembership.value,
                invokeSource = options.invokeSource?.source,
                product = currentProduct.value
            )
        } else {
            analyticsInteractor.onMembershipUpgrade(selectedMembership.value, options.invokeSource?.source ?: "", currentProduct.value, false)
        }
        if (options.isFromB2BFlow) {
            // B2B flow: the confirmation dialog shows the active "CB_DISCOUNT" promotion when
            // there is one, and null otherwise.
            val disposable = promotionsRepository.getActivePromotionByType("CB_DISCOUNT")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        view().showConfirmationDialog(if (it.isPresent) it.get() else null)
                    },
                    RxV2ErrorHandler()
                )
            disposeOnUnbindView(disposable)
        } else {
            view().showConfirmationDialog()
        }
    }

    inner class ComponentWeightComparator : Comparator<TnPremiumComponent> {
        /**
         * Lower weight sorts first.
         */
        override fun compare(left: TnPremiumComponent, right: TnPremiumComponent): Int {
            return left.weight.compareTo(right.weight)
        }
    }

    // Orders plan sets by descending weight of their default plan
    inner class PlanWeightComparator : Comparator<PlanSetModel> {
        /**
         * Example: left weight 5, right weight 10 gives 10.compareTo(5) = 1, so right sorts before
         * left.
         */
        override fun compare(left: PlanSetModel, right: PlanSetModel): Int {
            if (left.defaultPlan?.payload != null && right.defaultPlan?.payload != null) {
                // Higher weight comes first. Sets whose default plan has no payload come after the
                // others, and their order among themselves depends on the stable sort.
                return right.defaultPlan?.payload?.weight!!.compareTo(left.defaultPlan?.payload?.weight!!)
            }
            // Only left has a payload, so left comes first. Only right has one, so right comes
            // first. With neither, they count as equal.
            if (left.defaultPlan?.payload != null) return -1
            if (right.defaultPlan?.payload != null) return 1
            return 0
        }
    }
}
