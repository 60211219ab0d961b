/*
 * Drives a pre-checkout screen that offers a choice between a free-trial membership and
 * pay-as-you-go credit. It builds one UI state from two separate asynchronous loads. On
 * construction it fetches the current product to fill the bold card price. It also fetches the
 * main free-trial plan group, pushes it through a relay, resolves one plan and its scheduled plan,
 * then fills the card amount copy and a zero product price. Both pipelines run on the IO
 * scheduler, deliver on the main thread and merge into the shared currentUiState by copying it.
 * Taps report analytics events and then emit a UI action for the view.
 */
package com.jalmevel.android.ui.paywall.pre_checkout_selection

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class PreCheckoutSelectionViewModel @Inject constructor(
    val analyticsRepository: AnalyticsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val productRepository: ProductRepository,
    val membershipFormatter: MembershipFormatter
) : BaseViewModel() {

    /**
     * Set when the product stream emits; here it is only read to compute the card price.
     */
    private var currentProduct: Product? = null
    /**
     * Passed to the formatter when the card amount copy is built.
     */
    private var isGcFlow: Boolean = false
    /**
     * Collects fields from both pipelines, which can finish in either order. Each update copies
     * it, so the price path and the plan path keep each other's fields.
     */
    private var currentUiState: PreCheckoutSelectionUiState.UiState = PreCheckoutSelectionUiState.UiState()
    /**
     * Holds the latest plan group and replays it to new subscribers. If the repository returns no
     * group, it stays empty and no card amount is ever set.
     */
    private val freeTrialPlanGroup: BehaviorRelay<MembershipPlanGroup> = BehaviorRelay.create()

    /**
     * Backing mutable holder; the view observes only the read-only uiState.
     */
    private val mUiState = SingleLiveEvent<PreCheckoutSelectionUiState>()
    val uiState: LiveData<PreCheckoutSelectionUiState> = mUiState

    private val mUiAction =
        SingleLiveEvent<PreCheckoutSelectionUiAction>()
    val uiAction: LiveData<PreCheckoutSelectionUiAction> = mUiAction

    /**
     * The fetch starts before the relay is subscribed. This still works because the relay replays
     * its latest value, and the fetch result arrives later on the main thread.
     */
    init {
        getFreeTrialPlanGroup()
        subscribeToFreeTrialPlanGroup()
        subscribeToCurrentProduct()

        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "prePaywallScreenViewed",
                AnalyticsService.IN_HOUSE,
                AnalyticsService.FIREBASE
            )
        )
    }

    private fun getFreeTrialPlanGroup() {
        addDisposable(
            subscriptionRepository
                .getMainFreeTrialPlanGroupOnce()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { planGroup ->
                        if (planGroup.isPresent) {
                            // An absent group is ignored, which leaves the relay empty.
                            freeTrialPlanGroup.accept(planGroup.get())
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    private fun subscribeToCurrentProduct() {
        addDisposable(
            productRepository.currentProductStreamOnce
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { product ->
                        currentProduct = product
                        // A product without cost data falls back to 0, which is formatted like any
                        // other price.
                        val price = currentProduct?.productCostData?.payload?.monetaryPrice ?: 0
                        // Wraps the formatted price in bold markup for the view to render.
                        currentUiState = currentUiState.copy(cardPrice = "<b>" + membershipFormatter.getPriceWithCurrency(price) + "</b>")
                        setUiState(currentUiState)
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * Turns the relay into a Flowable that keeps only the latest group under backpressure. It then
     * picks a plan id: the default plan id if it is non-empty, else the first entry in plansIds,
     * else an empty string. For example, a default of "" with plansIds ["p1","p2"] gives "p1".
     */
    private fun subscribeToFreeTrialPlanGroup() {
        addDisposable(
            freeTrialPlanGroup
                .hide()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapSingle { freeTrialPlanGroup ->
                    // Prefer the group's default plan, otherwise its first plan
                    val freeTrialPlanId: String =
                        if (!freeTrialPlanGroup.payload?.defaultPlanId.isNullOrEmpty()) freeTrialPlanGroup.payload?.defaultPlanId ?: ""
                        else if (!freeTrialPlanGroup.plansIds.isNullOrEmpty()) freeTrialPlanGroup.plansIds?.get(0) ?: ""
                        else ""
                    subscriptionRepository
                        .getPlanByUuidOnce(freeTrialPlanId)
                        .flatMap {
                            // If the lookup by the chosen id finds nothing, for example because
                            // the default id matches no plan, it retries with the first id in
                            // plansIds.
                            if (it.isPresent)
                                return@flatMap Single.just(Pair(it, freeTrialPlanGroup))
                            else
                                return@flatMap subscriptionRepository
                                    .getPlanByUuidOnce(freeTrialPlanGroup.plansIds!![0])
                                    .map { plan -> Pair(plan, freeTrialPlanGroup) }
                        }
                }
                .flatMap { pair ->
                    // Attach the scheduled plan to the selected plan
                    if (pair.first.isPresent) {
                        // A second lookup resolves the plan's scheduledPlanId. If no scheduled
                        // plan is found, the copy gets null, and the plan itself is kept.
                        return@flatMap subscriptionRepository
                            .getPlanByUuidOnce(pair.first.get().scheduledPlanId)
                            .toFlowable()
                            .map { plan ->
                                val basePlan = pair.first.get().copy(scheduledPlan = plan.orNull())
                                pair.copy(first = Optional.of(basePlan))
                            }
                    } else {
                        // An absent plan passes through unchanged, so the subscriber can skip it.
                        return@flatMap Flowable.just(pair)
                    }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { data ->
                        val plan = data.first.orNull()
                        // Without a resolved plan the state is not touched, so init() will not
                        // republish it later.
                        if (plan != null) {
                            val cardsCopy: String = membershipFormatter.getCardsAmountCopy(plan, isGcFlow)
                            // On the trial path the product price is always the formatter's zero
                            // price.
                            currentUiState = currentUiState.copy(cardAmount = cardsCopy, productPrice = membershipFormatter.zeroPrice)
                            setUiState(currentUiState)
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    fun onMembershipSelectionClicked() {

        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "prePaywallTrialOptionTapped",
                AnalyticsService.IN_HOUSE,
                AnalyticsService.FIREBASE
            )
        )

        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "af_continue_with_trial",
                AnalyticsService.APPS_FLYER
            )
        )

        // In-house and Firebase share one event, while AppsFlyer gets its own event name.
        setUiAction(PreCheckoutSelectionUiAction.MembershipSelectionClicked)
    }

    /**
     * Same pattern as onMembershipSelectionClicked, with pay-as-you-go event names and action.
     */
    fun onPayAsGoSelectionClicked() {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "prePaywallPAYGOptionTapped",
                AnalyticsService.IN_HOUSE,
                AnalyticsService.FIREBASE
            )
        )

        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "af_continue_with_credit",
                AnalyticsService.APPS_FLYER
            )
        )

        setUiAction(PreCheckoutSelectionUiAction.PayAsGoSelectionClicked)
    }

    /**
     * Only reports analytics. It emits no UI action, so the caller must handle the dismissal
     * itself.
     */
    fun sendDismissAnalyticEvent() {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "prePaywallDismissButtonTapped",
                AnalyticsService.IN_HOUSE,
                AnalyticsService.FIREBASE
            )
        )

        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "af_back_to_prepaywall",
                AnalyticsService.APPS_FLYER
            )
        )
    }

    /**
     * Republishes the stored state, for example after the view is recreated. It does so only once
     * both trial fields are filled, so a state holding only the card price is not resent.
     */
    fun init() {
        if (currentUiState.cardAmount.isNotEmpty() && currentUiState.productPrice.isNotEmpty()) {
            setUiState(currentUiState)
        }
    }

    /**
     * Uses setValue, which LiveData requires on the main thread. Callers in this class deliver on
     * the main scheduler before reaching it.
     */
    fun setUiAction(action: PreCheckoutSelectionUiAction) {
        mUiAction.setValue(action)
    }

    /**
     * Same main-thread rule as setUiAction. The pipelines above call it after observeOn the main
     * scheduler.
     */
    fun setUiState(state: PreCheckoutSelectionUiState) {
        mUiState.setValue(state)
    }
}
