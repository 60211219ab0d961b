package com.jalmevel.android.ui.postcard

import com.android.tools.r8.GeneratedOutlineSupport
import com.instabug.library.Instabug
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.PostcardRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationParams
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException

class PostcardPresenter(
    val postcardRepository: PostcardRepository,
    private val renderManager: RenderManager,
    private val orderConfirmationUseCase: OrderConfirmationUseCase
) : ProductFlowPresenter<PostcardView>() {
    lateinit var currentProduct: Product

    var order: PostcardOrder? = null
    private var popPayload: OrderProposition.Payload? = null

    /**
     * Created without a default, so value stays null until the first accept.
     */
    private val paywallShownInFlow: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isAddingTextSticker: BehaviorRelay<Boolean> = BehaviorRelay.create()

    private fun onOrderCompleted(orderServerUuid: String) {
        val params = OrderConfirmationParams("PC", orderServerUuid)
        val subscription = orderConfirmationUseCase.getAction(params)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(object : Consumer<FlowConfirmationControlsData> {
                override fun accept(flowConfirmationData: FlowConfirmationControlsData?) {
                    var data = flowConfirmationData!!
                    // A single proposition is only shown once; a challenge is dropped if the paywall was already shown
                    val showProposition: Boolean = when (data.type) {
                        FlowConfirmationControlsType.PROPOSITION_SINGLE -> {
                            if (!productRepository.cvPropositionShownPC) {
                                productRepository.setCVPropositionShownPC(true)
                                true
                            } else {
                                // Replacing the data means the view gets the plain PC screen
                                // instead of the single proposition once it has been shown.
                                data = FlowConfirmationControlsData(FlowConfirmationControlsType.PC)
                                false
                            }
                        }
                        FlowConfirmationControlsType.PROPOSITION_CHALLENGE -> {
                            // The relay starts with no value, so a null is treated the same as
                            // false: the paywall counts as not shown.
                            if (paywallShownInFlow.value == true || !data.isChallengeAvailable) {
                                data = FlowConfirmationControlsData(FlowConfirmationControlsType.PC)
                            }
                            // A challenge never sets the canvas preview or popPayload; only a
                            // single proposition shown for the first time does.
                            false
                        }
                        else -> false
                    }
                    GeneratedOutlineSupport.outline121(30, bus)
                    view().setConfirmationData(data)
                    view().moveToOrderCompleted()
                    subscribeToRatingOrderCompleteUseCase()
                    subscribeToCardCompletedSurvey()

                    // popPayload keeps its previous value when no proposition is shown or the
                    // payload is null.
                    if (showProposition && data.payload != null) {
                        // Only the first postcard supplies the orientation and images for the
                        // upsell preview, and this throws if order is null.
                        val isLandscape = order!!.postcards[0].isLandscape
                        view().setCanvasPreview(ImageUtils.getImageForUpsell(order!!.postcards[0].images), isLandscape)
                        popPayload = data.payload
                    }
                    reportInstabugEvent("pc_order_confirmation")
                }
            }, RxV2ErrorHandler(object : RxErrorRunnable {
                // On failure the plain PC confirmation is shown so the flow still reaches order
                // completed, but the rating and survey subscriptions are not started.
                override fun run(e: Throwable?) {
                    val data = FlowConfirmationControlsData(FlowConfirmationControlsType.PC)
                    GeneratedOutlineSupport.outline121(30, bus)
                    view().setConfirmationData(data)
                    view().moveToOrderCompleted()
                    reportError("failure to determine confirmation screen ", e)
                }
            }))
        // Disposed when the view unbinds, so neither callback touches a detached view.
        disposeOnUnbindView(subscription)
    }

    private fun renderMessage(): Flowable<String> {
        val postcard = order!!.postcards[0]
        val request = PostcardMessageRenderRequest(order, postcard.message)

        // The path is emitted only after the save step emits, once per save emission, so
        // subscribers never see a path that is not stored on the order.
        return renderManager
                .requestRender(request)
                .flatMap { path ->
                    postcardRepository
                            .saveMessageImagePathToOrder(order, path)
                            .map { path }
                }
    }

    private fun renderThumb() {
        if (order == null) {
            return
        }
        // The render is started from the order uuid, so it does nothing when there is no order.
        view().startRenderService(RenderParams(order!!.uuid, true, false, "PC"))
    }

    private fun reportInstabugEvent(eventKey: String) {
        Instabug.logUserEvent(eventKey)
    }

    private fun reportProductEvent(eventKey: String) {
        // Throws if currentProduct has not been set yet, because it is lateinit.
        analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport(eventKey, currentProduct))
    }

    private fun saveMessage(message: String) {
        val subscription = postcardRepository
                .saveMessageToOrder(order, message)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ }, RxV2ErrorHandler())
        disposeOnUnbindView(subscription)
    }

    private fun setOrderFlowProgress(orderFlowProgress: Int) {
        val progressSubscription = Flowable.just(orderFlowProgress)
                .doOnNext({
                    // The repository write runs on the IO scheduler, and the view moves to
                    // progress on the main thread only after it completes.
                    orderRepository.setOrderFlowProgress(orderFlowProgress)
                })
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    view().moveToProgress()
                }, RxV2ErrorHandler())
        disposeOnUnbindView(progressSubscription)
    }

    private fun setTextStickerStep(isTextSticker: Boolean) {
        isAddingTextSticker.accept(isTextSticker)
    }

    private fun setUpFlow(currentProduct: Product) {
        currentProduct.productDisplayInfo?.let { view().enableImageSelection(!it.lockFirstIllustration) }
    }

    private fun setUpMessageFromInstagramPost(instagramPost: InstagramPost) {
        // A post without a caption saves an empty message, which replaces any existing text.
        val caption = instagramPost.caption?.text ?: ""
        saveMessage(caption)
    }

    private fun shouldShowTNPremiumArtworkBuyDialog(): Flowable<Boolean> {
        // Without an order this emits false and never queries the subscription state.
        val currentOrder = order ?: return Flowable.just(false)

        return Flowable.just(currentOrder)
            .flatMap {
                // take(1) uses the current entitlement only; later subscription changes do not
                // re-run the check.
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Illustrations).take(1)
             }
            .flatMapSingle {
                // Either full premium or this component's premium suppresses the buy dialog.
                val (isFullPremium, isArtworkPremium) = it
                if (isFullPremium || isArtworkPremium) {
                    return@flatMapSingle Single.just(false)
                }

                // This reads the order property again, not the captured currentOrder, so it sees
                // whatever order holds when this runs.
                return@flatMapSingle imageRepository.isOrderContainsPaidImages(order)
            }
    }

    private fun shouldShowTNPremiumFilterBuyDialog(): Flowable<Boolean> {
        val currentOrder = order ?: return Flowable.just(false)

        return Flowable.just(currentOrder)
            .flatMap {
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.PhotoFilters).take(1)
            }
            .flatMapSingle {
                val (isFullPremium, isFilterPremium) = it
                if (isFullPremium || isFilterPremium) {
                    return@flatMapSingle Single.just(false)
                }

                return@flatMapSingle imageRepository.hasOrderFilters(order)
            }
    }

    private fun shouldShowTNPremiumStickerBuyDialog(): Flowable<Boolean> {
        val currentOrder = order ?: return Flowable.just(false)

        return Flowable.just(currentOrder)
            .flatMap {
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Stickers).take(1)
            }
            .flatMapSingle {
                val (isFullPremium, isStickerPremium) = it
                if (isFullPremium || isStickerPremium) {
                    return@flatMapSingle Single.just(false)
                }

                // Any sticker at all counts as premium content here, not just text stickers.
                return@flatMapSingle Single.just(order!!.firstProduct.stickers.isNotEmpty())
            }
    }

    private fun shouldShowTNPremiumTemplateBuyDialog(): Flowable<Boolean> {
        val currentOrder = order ?: return Flowable.just(false)

        return Flowable.just(currentOrder)
            .flatMap {
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.Templates).take(1)
            }
            .flatMapSingle {
                val (isFullPremium, isTemplatePremium) = it
                if (isFullPremium || isTemplatePremium) {
                    return@flatMapSingle Single.just(false)
                }

                // A missing product or template yields false instead of throwing.
                return@flatMapSingle Single.just(order?.firstProduct?.template?.isPremium ?: false)
            }
    }

    private fun shouldShowTNPremiumTextStickerBuyDialog(): Flowable<Boolean> {
        val currentOrder = order ?: return Flowable.just(false)

        return Flowable.just(currentOrder)
            .flatMap {
                subscriptionRepository.isComponentEnabled(SubscriptionComponent.TextStickers).take(1)
            }
            .flatMapSingle {
                val (isFullPremium, isTextStickerPremium) = it
                if (isFullPremium || isTextStickerPremium) {
                    return@flatMapSingle Single.just(false)
                }

                val stickers = order!!.firstProduct.stickers
                // Only stickers carrying text sticker data count, so an order with image stickers
                // alone returns false.
                val hasTextStickers = stickers.any { sticker: TNImage -> sticker.textStickerData != null }
                return@flatMapSingle Single.just(hasTextStickers)
            }
    }

    //region Errors
    private fun showErrorDialog(cause: String, throwable: Throwable?) {
        reportError(cause, throwable)
        // A timeout gets the slow network dialog in place of the generic upload error.
        if (throwable != null && throwable is SocketTimeoutException) {
            view().showSlowNetworkDialog()
            return
        }
        view().startErrorDialog("There has been a problem uploading your image. Please try again")
    }
    //endregion
}
