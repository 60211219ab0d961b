/*
 * Drives the screen shown after a membership payment fails and lets the user retry with a card or
 * with PayPal. init must be called first. It records whether the failure was an expired card and
 * starts three subscriptions: the exit-button experiment, the plan lookup and payment-failure
 * events. All of these are disposed when the view unbinds. The loaded plan and the expired-card
 * flag are shared state that both retry handlers read later, so a click made before the plan
 * arrives wraps a null plan. The success paths end by closing the activity.
 */
package com.jalmevel.android.ui.payment.update_failed

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.utils.PriceUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.functions.Consumer

class UpdateFailedPaymentPresenter(
    promotionsRepository: PromotionsRepository,
    paymentRepository: PaymentRepository,
    controlsBus: ControlsBus,
    determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    analyticsRepository: AnalyticsRepository,
    val experimentsRepository: ExperimentsRepository,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository,
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val accountManager: TNAccountManager,
    val paymentBus: PaymentBus,
    val bus : PremiumBus

) : ProductFlowPresenter<UpdateFailedPaymentView>(
    promotionsRepository, paymentRepository, analyticsRepository, controlsBus, determinePromotionBundlePaymentUseCase,bus
) {

    /**
     * Read once at construction. The PayPal flow passes an empty string when it is null.
     */
    private var currency: String? = accountManager.userCurrencyString
    /**
     * Stays null until the lookup in subscribeToMembershipPlan emits, and becomes null again if
     * that lookup finds no plan.
     */
    private var membershipPlan: MembershipPlan? = null

    /**
     * Written only by init, and true only when failReason is exactly "CARD_EXPIRED".
     */
    private var cardExpired : Boolean = false

    private fun subscribeToExitExperiment() {
        // Chains the existence check into the value read, so both arrive together as a (exists,
        // value) pair.
        val single = experimentsRepository.updateFailedPaymentCloseExperimentExists()
            .flatMap { exists ->
                experimentsRepository.updateFailedPaymentCloseExperiment
                    .map { e -> Pair(exists, e) }
            }
        val obs = single
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(Consumer<Pair<Boolean, Boolean>> { pair ->
                if (pair.first) {
                    view().showExitButton(pair.second)
                } else {
                    view().showExitButton(true)
                }
            }, RxV2ErrorHandler())
        disposeOnUnbindView(obs)
    }

    private fun subscribeToMembershipPlan(planId: String) {
        val planObservable = subscriptionRepository.getPlanByUuidOnce(planId)
        val planDisposable = planObservable
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer<Optional<MembershipPlan>> { maybeMembershipPlan ->
                    membershipPlan = maybeMembershipPlan.orNull()
                    // The trial flag falls back to false when the plan or its payload is missing.
                    view().updateCopy(
                        membershipPlan?.payload?.isTrial ?: false,
                        cardExpired
                    )
                },
                RxV2ErrorHandler()
            )
        disposeOnUnbindView(planDisposable)
    }

    private fun subscribeToPaymentFailure() {
        // only payment failure events
        val obs = paymentBus.events.filter { it.event == 3 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe(Consumer { event ->
                view().hideProgress()
            },RxV2ErrorHandler(RxErrorRunnable {
                // A stream error also hides the progress indicator, such as the one shown by
                // onUpdatePaypalPaymentClicked, so it is not left on screen.
                view().hideProgress()
            }))
        disposeOnUnbindView(obs)
    }

    fun init(planId: String, failReason: String) {
        // This is an exact, case-sensitive match. Any other reason, including an empty one, leaves
        // the flag false.
        cardExpired = failReason == "CARD_EXPIRED"

        // cardExpired is assigned before these subscriptions start because the plan callback
        // passes it to updateCopy.
        subscribeToExitExperiment()
        subscribeToMembershipPlan(planId)
        subscribeToPaymentFailure()
    }

    fun onMembershipPaymentProcessingDone(isSuccessful: Boolean) {
        // An unsuccessful processing result is ignored here.
        if (!isSuccessful) {
            return
        }
        // Every emission of the subscriptions stream triggers a credits check. Each successful
        // check calls cancelActivity, so later emissions call it again.
        val obs = subscriptionRepository.jalmevelSubscriptions
                .flatMapSingle { _ -> accountRepository.checkAccountCredits() }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2).subscribe(Consumer {
                    accountInfo -> view().cancelActivity()
                }, RxV2ErrorHandler())
        disposeOnUnbindView(obs)
    }

    override fun onPaymentDone() {
       view().cancelActivity()
    }

    fun onUpdateCardPaymentClicked() {
        val determineParams =
            DeterminePaymentParams(
                defaultMembership = CustomOptional.of(membershipPlan)
            )
        // Once the payment action emits, this reads the active subscription and opens the
        // add-payment screen with that subscription's id, or an empty id if it has none.
        val obs = determinePaymentUseCase.getAction(determineParams)
            .flatMap { result -> subscriptionRepository.activeSubscription.toFlowable() }
            .filter { it.isPresent }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer<Optional<UserSubscription>> { subscriptionOptional ->
                    view().launchAddPaymentMethodActivity(
                        cardExpired,
                        subscriptionOptional.get().subscriptionId.orEmpty()
                    )

                },RxV2ErrorHandler()
            )

        disposeOnUnbindView(obs)
    }

    fun onUpdatePaypalPaymentClicked() {
        view().showProgress(0)
        // Sets the payment type before the payment action and token request run.
        paymentRepository.setPaymentType("pp")
        val determineParams =
            DeterminePaymentParams(
                defaultMembership = CustomOptional.of(membershipPlan)
            )

        // take(1) keeps only the first token, so each click launches PayPal at most once.
        val obs = determinePaymentUseCase.getAction(determineParams)
            .flatMap { result -> paymentRepository.braintreeToken }
            .take(1)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer<String> { clientToken ->
                    view().payWithPayPal(
                        currency.orEmpty(),
                        PriceUtils.convertToMonetaryPrice(membershipPlan?.serverMonetaryCost),
                        clientToken,
                        true,
                        cardExpired,
                        false
                    )

                },
                RxV2ErrorHandler(RxErrorRunnable {
                    // Clears the progress shown at the start of this handler when any step fails.
                    view().hideProgress()
                }))

        disposeOnUnbindView(obs)
    }

}
