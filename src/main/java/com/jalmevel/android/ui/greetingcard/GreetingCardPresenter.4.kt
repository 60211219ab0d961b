package com.jalmevel.android.ui.greetingcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.repositories.CreditsRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.ui.address_book.new_flow.AddressBookOptions
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import java.util.HashSet
import java.util.concurrent.TimeUnit

class GreetingCardPresenter(
    private val bus: GreetingCardBus,
    private val orderRepository: OrderRepository,
    val creditsRepository: CreditsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    val promotionEnableUseCase: PromotionEnableUseCase,
    private val userCountryUseCase: GetUserCountryUseCase
) : ProductFlowPresenter<GreetingCardView>() {
    private var currentProduct: Product? = null
    var gcOrder: GreetingCardOrder? = null
    private var partnershipPromotion: Promotion? = null

    private val currentAddresses = HashSet<String>()

    /**
     * Reading state before the first assignment throws.
     */
    lateinit var state: GreetingCardState

    // Free Trial
    private val paywallShownInFlow = BehaviorRelay.create<Boolean>()
    private val freeTrialExitCtaExperiment = BehaviorRelay.create<Boolean>()
    private val shouldContinueFlow = BehaviorRelay.create<Boolean>()
    private val prePaywallScreenSeen = BehaviorRelay.create<Boolean>()
    private val isNewAndFreeTrial = BehaviorRelay.create<Boolean>()
    private val prePaywallExperiment = BehaviorRelay.create<Boolean>()
    // end Free Trial

    private fun showPaywallBeforePaymentIfNeeded():Boolean {

        // Once the flow is told to continue, no paywall or pre-checkout screen is ever offered
        // again.
        if (shouldContinueFlow.value == true) {
            return false
        }
        // Blocks the calling thread until eligibility is known. This check runs even when the
        // pre-checkout screen is then chosen.
        val userEligibleForFreeTrial = subscriptionRepository.checkIfUserIsEligibleForFreeTrial(true).blockingGet()
        // Only an explicit false counts as not seen; if the relay has never emitted, its value is
        // null and this screen is skipped. A partnership promotion also suppresses it.
        if (prePaywallScreenSeen.value == false && !subscriptionRepository.hasLegderActivity
                && prePaywallExperiment.value == true && partnershipPromotion == null) {
            view().startPreCheckoutSelectionActivity()
            return true
        }
        if (userEligibleForFreeTrial) {
            var defaultFreeTrialFlowOptionsGC =
                    FreeTrialPaywallActivityOptions.defaultFreeTrialFlowOptionsGC
            // only the exit CTA flag and the new-and-free-trial flag are overridden
            defaultFreeTrialFlowOptionsGC =
                    defaultFreeTrialFlowOptionsGC.copy(defaultFreeTrialFlowOptionsGC.component1(), freeTrialExitCtaExperiment.value ?: false,
                            defaultFreeTrialFlowOptionsGC.component3(), defaultFreeTrialFlowOptionsGC.component4(), isNewAndFreeTrial.value == true)
            view().startFreeTrialPaywall(defaultFreeTrialFlowOptionsGC)
            return true
        } else {
            var isPaywallOn = false
            val userSubscriptionOptional = subscriptionRepository.getLastSubscription().blockingGet()
            val countryOptional = userCountryUseCase.countryFromAccount.blockingFirst()
            val paywallConditions = subscriptionRepository.getPaywallConditionBasedOnCountry(countryOptional.orNull()).blockingFirst().orNull()
            // An active or cancelled subscription always skips the membership paywall, whatever
            // the country conditions say.
            if (userSubscriptionOptional.isPresent && "active" == userSubscriptionOptional.get().status) {
                // user already has active membership, so skipping
                return false
            } else if (userSubscriptionOptional.isPresent && "cancelled" == userSubscriptionOptional.get().status) {
                // user cancelled his membership. Should not show membership.
                return false
            } else if (subscriptionRepository.hasSeenTNPremiumPaywallValue) {
                // user has already seen paywall. So, skipping
                return false
            } else if (paywallConditions != null && paywallConditions.isShowPaywallBeforeCreditCheck) {
                // mandatory: show paywall in GC flow before credit check.
                val completedOrdersCount = orderRepository.completedOrderCount.blockingFirst()
                // When the paywall is limited to new users, existing users fall through with
                // isPaywallOn still false, so the caller proceeds to payment.
                if (paywallConditions.isShowOnlyToNewUsers) {
                    if (completedOrdersCount == 0) {
                        // user is new. show the paywall
                        subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                        // Same options as the default buy-membership options, except the tenth
                        // component is forced to true.
                        view().startMembershipPaywallV4(with(MembershipActivityOptions.getBuyMembershipOptions()) {
                            copy(component1(), component2(), component3(), component4(), component5(), component6(), component7(),
                                    component8(), component9(), true, component11(), component12(), component13())
                        })
                        isPaywallOn = true
                        paywallShownInFlow.accept(true)
                    }
                } else if (completedOrdersCount > 0) {
                    // user is existing and conditions allow user to see paywall also
                    if (!subscriptionRepository.hasSeenTNPremiumPaywallValueExistingUser) {
                        // user has not seen paywall yet. Hence, show paywall
                        subscriptionRepository.setHasSeenTNPremiumPaywallExistingUser()
                        // Existing users are also marked separately, so they see this paywall once
                        // rather than once per flow.
                        subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                        view().startMembershipPaywallV4(with(MembershipActivityOptions.getBuyMembershipOptions()) {
                            copy(component1(), component2(), component3(), component4(), component5(), component6(), component7(),
                                    component8(), component9(), true, component11(), component12(), component13())
                        })
                        isPaywallOn = true
                        paywallShownInFlow.accept(true)
                    }
                } else {
                    // Reached when the paywall is not limited to new users and the user has no
                    // completed orders.
                    subscriptionRepository.setHasSeenTNPremiumPaywallPerFlow()
                    view().startMembershipPaywallV4(with(MembershipActivityOptions.getBuyMembershipOptions()) {
                        copy(component1(), component2(), component3(), component4(), component5(), component6(), component7(),
                                component8(), component9(), true, component11(), component12(), component13())
                    })
                    isPaywallOn = true
                    paywallShownInFlow.accept(true)

                }
                // True only when a membership paywall was actually launched; the caller then skips
                // the payment transition.
                return isPaywallOn
            }
        }
        return false
    }

    private fun subscribeToActivePromotions() {
        // The promotion arrives asynchronously, so partnershipPromotion stays null until the first
        // emission.
        disposeOnUnbindView(getPromotionsRepository().getActivePromotionByType("CUSTOM_FREE_TRIAL")
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ it -> partnershipPromotion = it.orNull() }, RxV2ErrorHandler()))
    }

    private fun subscribeToAddAddress() {
        // throttleFirst keeps the first address tap in any 2-second window and drops repeats. Taps
        // are also ignored in the payment state or before an order exists.
        disposeOnUnbindView(controlsBus.events
                .filter{ GreetingCardEvent.isAddressEvent (it.id) }
                .throttleFirst(2, TimeUnit.SECONDS)
                .filter{ controlsViewState != ControlsViewState.Payment }
                .filter{ gcOrder != null}
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({
                    val addressFlowOpts = AddressBookOptions.flowAddressBookOptions(
                        productCode = currentProduct,
                        currentAddresses = currentAddresses)
                    view().startAddressActivity(addressFlowOpts)
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToAddAddressNext() {
        // LATEST keeps only the newest event while downstream is still busy with earlier work.
        disposeOnUnbindView(bus.events.toFlowable(BackpressureStrategy.LATEST)
                .filter(GreetingCardEvent::isAddressNextEvent)
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .map {
                    // More than one addressed card goes straight to preview and emits false, which
                    // the size check below then drops. With zero cards the else branch still runs
                    // the paywall check and the transition to payment, but the size check stops
                    // the chain there.
                    if (gcOrder!!.addressedCards.size > 1) {
                        view().doTransition(GCStates.ADDRESS, GCStates.PREVIEW)
                        state = GreetingCardState.PREVIEW
                        view().setCurrentState(state)
                        false
                    } else {
                        val showPaywall = showPaywallBeforePaymentIfNeeded()
                        if(!showPaywall) {
                            view().doTransition(GCStates.ADDRESS, GCStates.PAYMENT)
                        }
                        showPaywall
                    }
                }
                // continue only when no paywall was shown
                .filter { !it }
                .filter{ gcOrder!!.addressedCards.size == 1 }
                .map(this::checkInternet)
                .doOnNext { isConnected ->
                    if (!isConnected) {
                        // Without a connection the event is dropped after the dialog, so the user
                        // must trigger next again.
                        view().showNoInternetDialog()
                    }
                }
                .filter { it }
                .doOnNext { setOrderFlowProgress(0) }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .flatMapSingle{ uploadImage() }
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .doOnNext {
                    // An empty remote path rolls the UI back to the address step, and the filter
                    // below stops the chain.
                    imagePath: String ->
                    if (StringUtils.isEmpty(imagePath)) {
                        changeControlsViewState(ControlsViewState.Buttons)
                        view().doTransition(GCStates.PAYMENT, GCStates.ADDRESS)
                        view().hideProgress()
                        showErrorDialog("add address next - image remote path is empty", null)
                    }
                }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .filter { !StringUtils.isEmpty(it) }
                .flatMapSingle { creditsRepository.fetchBundlesOffers(currentProduct!!.uuid) }
                .flatMap{ promotionEnableUseCase.getAction(gcOrder!!) }
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ result ->
                    state = GreetingCardState.PAYMENT
                    view().setCurrentState(state)
                    determinePaymentAction(result)
                }, RxV2ErrorHandler(RxErrorRunnable {
                    // Any error terminates this subscription, so later address-next events are not
                    // handled after it.
                    e: Throwable ->
                    view().hideProgress()
                    showErrorDialog("add address next", e)
                })))
    }

}
