/*
 * Coordinates payment, paywall and controls-state handling for a presenter by listening on the
 * payment, premium and controls buses and turning matching events into view calls, while posting
 * payment and controls events on behalf of callers. The init block sets up four subscriptions at
 * construction, each handed to disposeOnUnbindView and observed on the main-thread scheduler
 * before view() is touched. Payment results reach PaymentBus as event code 8 through
 * showPaymentRequest, payWithCredits or determinePromotionPayment, and each of these paths also
 * requests the Payment controls state. controlsViewState mirrors the last state received from
 * controlsBus, and subclasses react through onControlsViewStateChanged.
 */
package com.jalmevel.android.ui.base

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.analytics.events.product_flow.DraftCreatedAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ReachedAddMessageAnalyticsReport
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.PaymentEvent
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
open class ProductFlowPresenter<V : ProductFlowView> @JvmOverloads constructor(
    val promotionsRepository: PromotionsRepository,
    paymentRepository: PaymentRepository,
    val analyticsRepository: AnalyticsRepository,
    val controlsBus: ControlsBus,
    val determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
    val premiumBus: PremiumBus,
    val rafPopDialogUseCase: RafPopDialogUseCase? = null,
) : PaymentFlowPresenter<V>(paymentRepository) {

    /**
     * Starts as Buttons and is overwritten only by code-80 events handled in
     * subscribeToControlsViewState, never directly by changeControlsViewState.
     */
    var controlsViewState = ControlsViewState.Buttons

    /**
     * Guards reportMovingToMessagesAnalyticsEvent so that the report is sent at most once per
     * presenter instance.
     */
    private var reportedMoveToAddMessage = false

    /**
     * Runs in the constructor, so the subscriptions exist before any subclass init code and stay
     * active until disposeOnUnbindView releases them.
     */
    init {
        subscribeToControlsViewState()
        subscribeToCreditPackUpsellRequest()
        subscribeToShowPaywall()
        subscribeToShowFreeTrialPaywall()
    }

    /**
     * Opens the credit packs upsell when a payment event requests it.
     */
    private fun subscribeToCreditPackUpsellRequest() {
        disposeOnUnbindView(PaymentBus.get().events
            .filter { paymentEvent -> paymentEvent.event == 12 }
            .throttleFirst(2, TimeUnit.SECONDS) // Emit this at most once every 2 seconds
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ view().startCreditsPacksUpsellActivity() }, RxV2ErrorHandler {})
        )
    }

    /**
     * Forwards code-6 premium events to the free-trial paywall, passing along the event's
     * freeTrialOptions unchanged.
     */
    private fun subscribeToShowFreeTrialPaywall() {
        disposeOnUnbindView(premiumBus.events
            .filter { it.eventCode == 6 }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                view().startFreeTrialPaywall(
                    it.freeTrialOptions
                )
            }, RxV2ErrorHandler()))
    }

    /**
     * Opens the membership paywall for code-5 premium events with the event's options. Unlike the
     * credit-pack upsell, it has no throttle, so every matching event triggers a launch.
     */
    private fun subscribeToShowPaywall() {
        disposeOnUnbindView(premiumBus.events
            .filter { it.eventCode == 5 }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ view().startMembershipPaywallV4(it.options) }, RxV2ErrorHandler())
        )
    }

    /**
     * Open so that subclasses can intercept the request. It posts code 81, which the code-80
     * filter in this class does not match, so the local field stays unchanged until a code-80
     * reply arrives.
     */
    open fun changeControlsViewState(requestedViewState: ControlsViewState) {
        controlsBus.post(ControlsEvent(81, requestedViewState))
    }

    /**
     * The use case runs on the IO scheduler. Its result is posted to PaymentBus as code 8, and
     * startPaymentActivity then runs on the main thread. Errors go to RxV2ErrorHandler, so no
     * payment is started when the use case fails.
     */
    fun determinePromotionPayment() {
        disposeOnUnbindView(this.determinePromotionBundlePaymentUseCase
            .getAction()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                val bus = PaymentBus.get()
                bus.post(PaymentEvent(8, it))
                startPaymentActivity()
            }, RxV2ErrorHandler())
        )
    }

    /**
     * Does nothing when no RafPopDialogUseCase was injected. Otherwise the dialog is shown only
     * when the use case emits true.
     */
    fun launchRafPOP() {
        rafPopDialogUseCase?.let { useCase ->
            disposeOnUnbindView(useCase.getAction("")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .filter { it }
                .subscribe(
                    { view().showRafDialog { view().cancelActivity("tn://raf") } },
                    RxV2ErrorHandler()
                )
            )
        }
    }

    open fun onControlsViewStateChanged(controlsViewState: ControlsViewState) {}


    /**
     * Wraps the cost as PayWithCredits, posts it before switching the controls to Payment, and so
     * matches the order used by showPaymentRequest.
     */
    fun payWithCredits(cost: CostCalculationResult) {
        PaymentBus.get().post(
            PaymentEvent(
                8,
                DeterminePaymentResult.PayWithCredits(cost)
            )
        )
        changeControlsViewState(ControlsViewState.Payment)
    }

    fun reportDraftSaveEvent(productHandle: String) {
        analyticsRepository.reportAnalyticsEvent(DraftCreatedAnalyticsReport(productHandle))
    }

    fun reportMovingToMessagesAnalyticsEvent(productType: String) {
        if (!reportedMoveToAddMessage) {
            val report = ReachedAddMessageAnalyticsReport(productType)
            analyticsRepository.reportAnalyticsEvent(report)
            reportedMoveToAddMessage = true
        }
    }

    /**
     * Returns the cost only for PayWithPromotionOrCredits, which requires a non-null costCalc. If
     * the user must buy credits, the dialog type is REDEEM, otherwise REDEEM_OR_CREDITS.
     * CostInterface results are posted to PaymentBus and switch the controls to Payment. All other
     * branches return null.
     */
    fun showPaymentRequest(payment: DeterminePaymentResult): CostCalculationResult? {
        when (payment) {
            is DeterminePaymentResult.PayWithPromotionOrCredits -> {
                val costCalc = payment.costCalc!!
                showPromotionDialog(
                    when {
                        costCalc.isUserNeedsToBuyCredits -> PromotionsDialog.Type.REDEEM
                        else -> PromotionsDialog.Type.REDEEM_OR_CREDITS
                    }
                )
                return costCalc
            }
            is DeterminePaymentResult.PayWithPromotion -> {
                showPromotionDialog(PromotionsDialog.Type.REDEEM)
            }
            is DeterminePaymentResult.CostInterface -> {
                PaymentBus.get().post(
                    PaymentEvent(8, payment)
                )
                changeControlsViewState(ControlsViewState.Payment)
            }
            else -> {}
        }

        return null
    }

    fun showPromotionDialog(dialogType: PromotionsDialog.Type) {}

    /**
     * Switches the controls to Payment first, then asks the view to start fraud detection.
     */
    fun startPaymentActivity() {
        changeControlsViewState(ControlsViewState.Payment)
        view().initBraintreeFraudDetection()
    }

    /**
     * The !! assumes that every code-80 event carries a controlsViewState. The field is assigned
     * before the hook runs, so overrides of onControlsViewStateChanged see the new value.
     */
    fun subscribeToControlsViewState() {
        disposeOnUnbindView(controlsBus.events
            .filter { event -> event.event == 80 }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .map { it.controlsViewState }
            .subscribe({ controlState ->
                controlsViewState = controlState!!
                onControlsViewStateChanged(controlState)
            }, RxV2ErrorHandler())
        )
    }
}
