package com.jalmevel.android.ui.greetingcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationParams
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.net.SocketTimeoutException

class GreetingCardPresenter(
        private val templatesRepository: TemplatesRepository,
        private val orderConfirmationUseCase: OrderConfirmationUseCase,
        private val challengeRepository: ChallengeRepository) : ProductFlowPresenter<GreetingCardView>() {

    private var gcOrder: GreetingCardOrder? = null
    private var currentProduct: Product? = null
    /**
     * lateinit: reading state before an assignment throws. It is assigned when the confirmation is
     * reached.
     */
    private lateinit var state: GreetingCardState
    /**
     * Holds only the latest value. Reads see null until the first accept.
     */
    private val paywallShownInFlow: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.create()

    private var popPayload: OrderProposition.Payload? = null

    private fun onOrderCompleted(orderServerUuid: String) {
        val params = OrderConfirmationParams("GC", orderServerUuid)
        disposeOnUnbindView(orderConfirmationUseCase.getAction(params)
                .flatMap { protoPropositionControlsData ->
                    if (protoPropositionControlsData.type === FlowConfirmationControlsType.PROPOSITION_CHALLENGE && protoPropositionControlsData.payload != null) {
                        val payload = protoPropositionControlsData.payload
                        val challengeId = payload!!.challengeId
                        return@flatMap challengeRepository.getChallengeByIdOnce(challengeId!!).toFlowable().take(1)
                                .map { challenge -> challenge.isCompleted }
                                .map { isCompleted -> Pair(protoPropositionControlsData, isCompleted) }
                                .onErrorResumeNext(challengeErrorHandler(protoPropositionControlsData))
                    }
                    // Types other than a challenge, or a challenge with no payload, carry false.
                    Flowable.just<Pair<FlowConfirmationControlsData, Boolean>>(Pair(protoPropositionControlsData, false))
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ confPair ->
                    val protoPropositionControlsData = confPair.first
                    val hasBottle = confPair.second

                    // The single proposition is shown only once; a challenge proposition falls back to the
                    // plain confirmation when the paywall was shown in this flow.
                    var propositionAllowed = true
                    var data: FlowConfirmationControlsData = protoPropositionControlsData
                    if (protoPropositionControlsData.type === FlowConfirmationControlsType.PROPOSITION_SINGLE) {
                        // The flag is stored on first display, so any later GC order falls back to
                        // the plain confirmation.
                        if (!getProductRepository().cvPropositionShownGC) {
                            getProductRepository().setCVPropositionShownGC(true)
                        } else {
                            data = FlowConfirmationControlsData(FlowConfirmationControlsType.GC, false)
                            propositionAllowed = false
                        }
                    } else {
                        // A challenge proposition is dropped for the plain GC data when the
                        // paywall was seen in this flow, or when the challenge is not completed.
                        // The relay's value is null until something is accepted, so "== true"
                        // treats an unset relay as not shown.
                        if (protoPropositionControlsData.type === FlowConfirmationControlsType.PROPOSITION_CHALLENGE && (paywallShownInFlow.value == true || !hasBottle)) {
                            data = FlowConfirmationControlsData(FlowConfirmationControlsType.GC, false)
                        }
                        // Every non-single type ends with propositionAllowed false, so only a
                        // first-time single proposition reaches the canvas preview below.
                        propositionAllowed = false
                    }
                    if (currentProduct?.handle == Consumable.CardPack.toHandle()) {
                        reportInHouseEvent("gcPacksConfirmationViewed")
                        reportInstabugEvent("cardpack_order_confirmation")

                    } else {
                        reportInstabugEvent("gc_order_confirmation")
                    }

                    val finalData = data
                    view().setConfirmationData(finalData)
                    view().doTransition(GCStates.PAYMENT, GCStates.CONFIRMATION)
                    view().hideProgress()
                    state = GreetingCardState.ORDER_CONFIRMATION
                    view().setCurrentState(state)
                    subscribeToRatingOrderCompleteUseCase()
                    subscribeToCardCompletedSurvey()
                    // This needs gcOrder to be set. popPayload is kept only for a single
                    // proposition that carries a payload.
                    if (propositionAllowed && finalData.payload != null) {
                        view().setCanvasPreview(ImageUtils.getImageForUpsell(gcOrder!!.baseCard.images))
                        popPayload = finalData.payload
                    }
                }, RxV2ErrorHandler(RxErrorRunnable() {
                    run {
                        val data = FlowConfirmationControlsData(FlowConfirmationControlsType.GC, false)
                        view().setConfirmationData(data)
                        view().doTransition(GCStates.PAYMENT, GCStates.CONFIRMATION)
                        view().hideProgress()
                        state = GreetingCardState.ORDER_CONFIRMATION
                        view().setCurrentState(state)
                        reportError("determine confirmation", it)
                    }
                })))
    }

    /**
     * The data is passed on unchanged with false as the completion flag, so an error looks the
     * same as an uncompleted challenge.
     */
    private fun challengeErrorHandler(flowConfirmationControlsData: FlowConfirmationControlsData): Function<Throwable, Publisher<out Pair<FlowConfirmationControlsData, Boolean>>> {
        return Function {
            Flowable.just(Pair(flowConfirmationControlsData, false))
        }
    }

    private fun renderThumb() {
        // Without an order there is no orientation to render with, so nothing is drawn.
        if (gcOrder == null) {
            return
        }
        view().renderStickerLayer(gcOrder!!.baseCard.isLandscape, true)
    }

    private fun reportProductEvent(eventKey: String) {
        getAnalyticsRepository().reportAnalyticsEvent(SimpleProductFlowAnalyticsReport(eventKey, currentProduct))
    }

    private fun setOrderFlowProgress(orderFlowProgress: Int) {
        // The progress value is written on the IO scheduler. showProgress runs on the main thread
        // only after that write succeeds. On failure, only a stack trace is printed.
        disposeOnUnbindView(Flowable.just(orderFlowProgress).doOnNext { getOrderRepository().orderFlowProgress = orderFlowProgress }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ view().showProgress() }, { throwable -> throwable.printStackTrace() }))
    }

    private fun setTextStickerStep(isTextSticker: Boolean) {
        isAddingTextSticker.accept(isTextSticker)
    }

    private fun shouldShowTNPremiumArtworkBuyDialog(): Flowable<Boolean> {
        // With no order there is nothing to charge for, so no dialog. The same rule applies in the
        // sibling checks below.
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    getSubscriptionRepository().isComponentEnabled(SubscriptionComponent.Illustrations).take(1)
                }
                .flatMapSingle {
                    // first is the subscription flag and second is the trial flag. Either one
                    // enables the component and suppresses the dialog.
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        // This reads the field rather than the captured local. If the field
                        // changes between the call and the emission, the newer order is checked.
                        getImageRepository().isOrderContainsPaidImages(this.gcOrder)
                    } else {
                        Single.just(false)
                    }
                }
    }

    private fun shouldShowTNPremiumFilterBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    getSubscriptionRepository().isComponentEnabled(SubscriptionComponent.PhotoFilters).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        getImageRepository().hasOrderFilters(this.gcOrder)
                    } else {
                        Single.just(false)
                    }
                }
    }

    private fun shouldShowTNPremiumStickerBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    getSubscriptionRepository().isComponentEnabled(SubscriptionComponent.Stickers).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        val stickers = this.gcOrder!!.baseCard.stickers
                        // Any sticker counts here, text stickers included. For example, one text
                        // sticker and no others gives true.
                        Single.just(stickers.size > 0)
                    } else {
                        Single.just(false)
                    }
                }
    }

    private fun shouldShowTNPremiumTemplateBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    getSubscriptionRepository().isComponentEnabled(SubscriptionComponent.Templates).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        return@flatMapSingle templatesRepository.getTemplateByUuid(this.gcOrder?.baseCard?.templateUuid
                                ?: "")
                                .map { template -> template.isPremium }
                    } else {
                        return@flatMapSingle Single.just(false)
                    }
                }
    }

    private fun shouldShowTNPremiumTextStickerBuyDialog(): Flowable<Boolean> {
        val gcOrder = gcOrder ?: return Flowable.just(false)
        return Flowable.just(gcOrder)
                .flatMap { _ ->
                    getSubscriptionRepository().isComponentEnabled(SubscriptionComponent.TextStickers).take(1)
                }
                .flatMapSingle {
                    val subs = it.first
                    val trial = it.second

                    if (!subs && !trial) {
                        // Only stickers carrying textStickerData count here. Image-only stickers
                        // give false.
                        return@flatMapSingle Single.just(this.gcOrder!!.baseCard.stickers.any { it -> it.textStickerData != null })
                    } else {
                        return@flatMapSingle Single.just(false)
                    }
                }
    }

    private fun showErrorDialog(cause: String, throwable: Throwable?) {
        reportError(cause, throwable)
        // Only a socket timeout gets the slow-network dialog. Every other cause, including null,
        // gets the generic error dialog. The error is reported in both cases.
        if (throwable is SocketTimeoutException) {
            view().showSlowNetworkDialog()
        } else {
            view().startErrorDialog()
        }
    }
}
