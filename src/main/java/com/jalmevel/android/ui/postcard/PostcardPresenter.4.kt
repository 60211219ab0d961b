package com.jalmevel.android.ui.postcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.ui.address_book.new_flow.AddressBookOptions
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject

import kotlin.Pair

public class PostcardPresenter(
        val bus: PostcardBus,
        val orderRepository: OrderRepository,
        val subscriptionRepository: SubscriptionRepository,
        val userCountryUseCase: GetUserCountryUseCase
) : ProductFlowPresenter<PostcardView>() {

    lateinit var currentProduct: Product
    private var currentFlowStep: Int = 0

    private val paywallShownInFlow: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val freeTrialExitCtaExperiment: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val prePaywallExperiment: BehaviorRelay<Boolean> = BehaviorRelay.create()
    internal val preAddressBookFreeTrialPaywall: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val shouldContinueFlow: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val prePaywallScreenSeen: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val isNewAndFreeTrial: BehaviorRelay<Boolean> = BehaviorRelay.create()

    val currentUserCountry: BehaviorSubject<Country> = BehaviorSubject.create()

    private var partnershipPromotion: Promotion? = null

    private var paywallShownCounter = 0

    // Emits only when neither the pre-checkout screen nor the free trial paywall was started
    private fun showFreeTrialPaywall(uiBeforeAddress: Boolean = false): Flowable<*> {
        // Maps to true once a screen is started, so the filter below drops it and the flow waits.
        // A false value passes through and the flow carries on.
        return subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).toFlowable()
                .map {
                    var dialogNotShown = false
                    if (!it) {
                        return@map dialogNotShown
                    }

                    // Once the flow is set to continue, no free trial screen is started.
                    if (shouldContinueFlow.value == true) {
                        return@map dialogNotShown
                    }

                    // 2 is the address step of the flow
                    if (uiBeforeAddress && currentFlowStep != 2) {
                        return@map dialogNotShown
                    }
                    // At the address step with uiBeforeAddress, this returns true without starting
                    // any screen, so the stream ends empty here.
                    if (uiBeforeAddress) {
                        return@map currentFlowStep == 2
                    }

                    // The pre-checkout screen is used only when all four conditions hold.
                    // Otherwise the free trial paywall below is started.
                    if (prePaywallScreenSeen.value == false && !subscriptionRepository.hasLegderActivity && prePaywallExperiment.value == true && partnershipPromotion == null) {
                        view().startPreCheckoutSelectionActivity()
                        return@map true
                    }

                    val data = FreeTrialPaywallActivityOptions.getDefaultFreeTrialFlowOptionsPC().copy(
                            showExitDialog = freeTrialExitCtaExperiment.value ?: false, isNewAndFreeTrial = isNewAndFreeTrial.value == true)
                    view().startFreeTrialPaywall(data)
                    return@map true
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .filter { !it }
    }

    private fun showFreeTrialPaywallBeforeAddressIfNeeded(): Boolean {
        if (shouldContinueFlow.value == true) {
            return false
        }
        // blockingGet holds the calling thread until eligibility resolves.
        val showFreeTrialPaywall = subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).blockingGet()
        if (showFreeTrialPaywall && preAddressBookFreeTrialPaywall.value == true) {
            val data = FreeTrialPaywallActivityOptions.getDefaultFreeTrialFlowOptionsPC().copy(
                    showExitDialog = freeTrialExitCtaExperiment.value ?: false,
                    isNewAndFreeTrial = isNewAndFreeTrial.value == true)
            view().startFreeTrialPaywall(data)
            return true
        }
        return false
    }

    private fun showPayWall(options: MembershipActivityOptions) {
        // The exit dialog is offered only when the paywall comes from the purchase order step.
        // paywallShownInFlow records the same flag.
        val isFromOrderScreen = options.invokeSource == SubscriptionInvokeSource.ProceedToPurchaseOrder

        val data = options.copy(showExitDialog = isFromOrderScreen)
                .let {
                    // For the "PC-INSTA" product, only the header title and exit dialog message
                    // are swapped.
                    if (currentProduct.handle == "PC-INSTA")
                        it.copy(contentLayoutTitleResId = "MEMBERSHIP_V4_PAYWALL_HEADER_TITLE_INSTA",
                                exitDialogMessageResId = "MEMBERSHIP_V4_PAYWALL_EXIT_DIALOG_MSG_INSTA")
                    else it
                }

        paywallShownInFlow.accept(isFromOrderScreen)
        // The paywall is marked as seen for this flow before the screen starts.
        subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
        view().startMembershipPaywallV4(data)
    }

    private fun showStampAndMapUnlockedToolTips() {
        bus.setNext(32)
    }

    // Emits only when no paywall for a custom stamp or map was started
    private fun showPaywallForPremiumFeatures(): Flowable<*> {
        // zip waits for one value from every source. The outer take(1) makes this a single
        // decision per AddAddress event.
        return Flowables.zip(subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stamps).take(1),
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Maps).take(1),
                subscriptionRepository.hasSeenTNPremiumPaywall().toFlowable(BackpressureStrategy.LATEST),
                userCountryUseCase.getCountryFromAccount().toFlowable(BackpressureStrategy.LATEST)) {
                    customStampResult, customMapResult, hasSeenTNPaywallV4, userCountryOptional ->
                    val dismissed = customStampResult.second as Boolean && customMapResult.second as Boolean
                    val isStampCustom = customStampResult.first as Boolean
                    val isMapCustom = customMapResult.first as Boolean
                    // When currentProduct is not yet initialised or no country is known, the
                    // fallback pair below lets the flow continue without a paywall.
                    if (!dismissed && userCountryOptional.isPresent && this::currentProduct.isInitialized) {
                        currentUserCountry.onNext(userCountryOptional.get())
                        if (currentProduct.productDisplayInfo.allowStampChange && StringUtils.isEmpty(currentProduct.productDisplayInfo.mapPlaceholderUrl)) {
                            // The stamp check runs first, so when both stamp and map are custom
                            // and locked, the stamp paywall wins. Both currentStampIsCustom and
                            // currentMapIsCustom must already hold a value, or !! throws.
                            if (!isStampCustom && currentStampIsCustom.value!!) {
                                Pair(true, MembershipActivityOptions.getStampMembershipOptions())
                            } else
                                if (!isMapCustom && currentMapIsCustom.value!!) {
                                    Pair(true, MembershipActivityOptions.getMapMembershipOptions())
                                } else {
                                    Pair(false, MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                                }
                        } else {
                            Pair(false, MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                        }
                    } else {
                        Pair(false, MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                    }
                }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .map {
                    // This runs on the main thread because it starts an activity. Work then moves
                    // back to the io scheduler.
                    if (it.first) {
                        showPayWall(it.second)
                        paywallShownCounter += 1
                    }
                    it.first
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .filter { !it }
    }

    // Shows the premium paywall before payment unless the flow continues, the free trial paywall
    // follows, the user has an active or cancelled subscription or the country's paywall conditions don't allow it
    private fun showPaywallBeforePayment(): Flowable<*> {

        // zip emits only after all seven sources have produced a value. take(1) then keeps just
        // the first decision.
        return Flowables.zip(
                subscriptionRepository.getPaywallConditionBasedOnCountry(currentUserCountry.value),
                subscriptionRepository.hasSeenTNPremiumPaywall().toFlowable(BackpressureStrategy.LATEST),
                userCountryUseCase.getCountryFromAccount().toFlowable(BackpressureStrategy.LATEST),
                subscriptionRepository.lastSubscription.toFlowable(),
                orderRepository.completedOrderCount.take(1),
                subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).toFlowable(),
                preAddressBookFreeTrialPaywall.toFlowable(BackpressureStrategy.LATEST).take(1)) { paywallConditions, hasSeenTNPaywallV4, userCountryOptional, lastSubscription, completedOrderCountCap, isFreeTrial, preFreeTrialPaywall ->
                    var result = false

                    if (shouldContinueFlow.value == true) {
                        return@zip result
                    }

                    if (isFreeTrial && !preFreeTrialPaywall) {
                        return@zip result
                    }

                    // A last subscription that is active or cancelled always skips this paywall.
                    if (lastSubscription.isPresent && (lastSubscription.get() as UserSubscription).status == "active"
                            || lastSubscription.isPresent && (lastSubscription.get() as UserSubscription).status == "cancelled") {
                        return@zip result
                    }

                    // The paywall is considered only if it has not been seen and the country's
                    // conditions ask for it before the credit check.
                    if (!subscriptionRepository.hasSeenTNPremiumPaywallValue && paywallConditions.isPresent && (paywallConditions.get() as MembershipPlan.PaywallConditions).isShowPaywallBeforeCreditCheck) {
                        if ((paywallConditions.get() as MembershipPlan.PaywallConditions).isShowOnlyToNewUsers) {
                            // In new-users-only mode, the paywall shows only when there are zero
                            // completed orders.
                            result = completedOrderCountCap == 0
                        } else if (completedOrderCountCap > 0) {
                            if (!subscriptionRepository.hasSeenTNPremiumPaywallValueExistingUser) {
                                result = true
                                // Existing users see this paywall once. The flag is stored here,
                                // inside the zip, before the screen is started.
                                subscriptionRepository.setHasSeenTNPremiumPaywallExistingUser()
                            }
                        } else {
                            // Users with no completed orders see the paywall whenever the outer
                            // checks pass.
                            result = true
                        }
                    }
                    result
                }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .map {
                    if (it) {
                        showPayWall(MembershipActivityOptions.getBuyMembershipOptions().copy(fromCrossPromotion = true))
                        paywallShownCounter += 1
                    }
                    it
                }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .filter { !it }
    }

    private fun subscribeToActivePromotions() {
        getPromotionsRepository().getActivePromotionByType("CUSTOM_FREE_TRIAL")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // orNull clears the promotion when none is active. A non-null promotion
                    // suppresses the pre-checkout screen in showFreeTrialPaywall.
                    partnershipPromotion = it.orNull()
                }, RxV2ErrorHandler())
                .let {
                    disposeOnUnbindView(it)
                }
    }

    private fun subscribeToAddAddress() {
        getControlsBus()
                .events
                .filter { it === ControlsEvent.AddAddress }
                .filter { controlsViewState != ControlsViewState.Payment }
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap {
                    // This is reached only when no premium feature paywall was started. Otherwise
                    // the address screen does not open for this event.
                    showPaywallForPremiumFeatures()
                }
                .flatMap {
                    getPromotionsRepository().constraints
                }
                .map { it.hashCode() }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ hasChanges ->
                    val hasLocation = hasChanges != -1
                    val options = AddressBookOptions.flowAddressBookOptions(currentProduct,
                            hasLocation, orderAddressUuids)
                    view().startAddressActivity(options)
                }, RxV2ErrorHandler())
                .let {
                    disposeOnUnbindView(it)
                }
    }

}
