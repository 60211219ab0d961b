package com.jalmevel.android.ui.postcard

import android.os.Handler
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.postcard.how_to_videos.FeatureVideo
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateStampUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateStickerUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.functions.Consumer
import io.reactivex.observables.ConnectableObservable
import javax.inject.Inject

class PostcardPresenter @Inject constructor(
    val orderRepository: OrderRepository,
    private val imageRepository: ImageRepository,
    override val analyticsRepository: AnalyticsRepository,
    private val illustrationsRepository: IllustrationsRepository,
    val handwritingRepository: HandwritingRepository,
    val bus: PostcardBus,
    val postcardRepository: PostcardRepository,
    private val pcHowToVideosManager: PCHowToVideosManager,
    private val postcardCreateImageUseCase: PostcardCreateImageUseCase,
    override val completeOrderUseCase: CompleteOrderUseCase,
    override val orderPricingInteractor: OrderPricingInteractor,
    override val productRepository: ProductRepository
) : ProductFlowPresenter<PostcardView>() {

    lateinit var currentProduct: Product

    var order: PostcardOrder? = null

    private var pickerVisibilityObservable: ConnectableObservable<Boolean>? = null

    /* ===========================================================
       Finish Flow Functions
     * ===========================================================
     */

    private fun determinePayment() {
        setOrderFlowProgress(1)

        val determinePaymentObservable = orderRepository
                .getCurrentOrderOnceRefactored()
                .map { DeterminePaymentParams(orderUUID = order?.uuid!!, productId = currentProduct.uuid ?: "", productName = "PC") }

        disposeOnUnbindView(determinePaymentObservable
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer { determinationPaymentParams ->
                            view().hideProgress()
                            view().showCheckoutScreen(true, false, determinationPaymentParams)
                        },
                        RxV2ErrorHandler(RxErrorRunnable { throwable ->
                            view().hideProgress()
                            showErrorDialog("failure determining payment type", throwable)
                        })))
    }

    /**
     * Completes the order through the complete order use case, reports the send analytics on
     * success and handles the returned error otherwise.
     */
    private fun completeOrder() {
        setOrderFlowProgress(2)

        val completeOrderObservable = orderRepository
                .getCurrentOrderByTypeOnceRefactored(PostcardOrder::class.java)
                .flatMap { postcardOrder -> completeOrderUseCase.action }

        disposeOnUnbindView(completeOrderObservable
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        Consumer { completeOrderResults ->
                            if (completeOrderResults.isSuccessful) {
                                // save the font they used
                                handwritingRepository.lastFontId = order!!.firstProduct.handwritingStyle
                                // track analytics
                                analyticsRepository.reportAnalyticsEvent(
                                        SingleExtraAnalyticsReport(
                                                AnalyticsConstants.EVENT_FONT_HANDLE_USED,
                                                AnalyticsConstants.KEY_FONT_HANDLE,
                                                order!!.firstProduct.handwritingStyle!!.name
                                        )
                                )
                                analyticsRepository.reportAnalyticsEvent(
                                        SingleExtraAnalyticsReport(
                                                "send_product",
                                                AnalyticsConstants.KEY_PRODUCT_HANDLE,
                                                "PC",
                                                fetchPrice = true
                                        )
                                )
                                // This event fires only when both coordinates are exactly -1.0 and
                                // mapUrl is non-empty. Exact float comparison holds because -1.0f
                                // is exactly representable.
                                if (order!!.firstProduct.latitude == -1.0f
                                        && order!!.firstProduct.longitude == -1.0f
                                        && order!!.firstProduct.mapUrl.isNotEmpty()) {
                                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("productSentWithSpecialPlace", AnalyticsService.IN_HOUSE))
                                }

                                // Completion is reported only after all analytics events have been
                                // queued.
                                onOrderCompleted(completeOrderResults.result.serverUuid)
                            } else {
                                handleCompleteOrderError(completeOrderResults.error)
                            }
                        },
                        RxV2ErrorHandler(RxErrorRunnable { throwable ->
                            view().hideProgress()
                            showErrorDialog("fatal failure completing/sending order", throwable)
                        })
                ))
    }

    private fun createImage(item: ImagePickerItem) {
        val params = PostcardCreateImageUseCase.Params(order, item)
        disposeOnUnbindView(
                postcardCreateImageUseCase
                        .getAction(params)
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMapSingle { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                        .observeOn(BaseRxSchedulers.schedulerIoV2)
                        .subscribe(Consumer {  }, RxV2ErrorHandler(Consumer {  }))
        )
    }

    private fun createStamp(item: ImagePickerItem, updateImageIfExists: Boolean = true) {
        disposeOnUnbindView(
                PostcardCreateStampUseCase(imageRepository)
                        .getAction(PostcardCreateStampUseCase.Params(item, updateImageIfExists))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .flatMapSingle { newImage ->
                            postcardRepository
                                    .saveStampImageToOrder(order, newImage)
                                    .map { newImage }
                        }
                        .flatMapSingle { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                        .subscribe(Consumer {  }, RxV2ErrorHandler())
        )
    }

    private fun createSticker(item: ImagePickerItem) {
        // The feature is marked as used before the sticker is created, so it counts even if
        // creation fails. order!! is evaluated here and throws synchronously when order is null.
        pcHowToVideosManager.onFeatureUsed(FeatureVideo.Stickers())
        disposeOnUnbindView(PostcardCreateStickerUseCase(imageRepository)
                .getAction(PostcardCreateStickerUseCase.Params(item, order!!))
                .flatMapSingle { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe(Consumer {  }, RxV2ErrorHandler(Consumer {  }))
        )

    }

    /**
     * A null template counts as zero viewports, so the result is 0. Positions outside 0 until
     * viewportCount are ignored. If two images share a position, associate keeps the last one. For
     * example, with 3 viewports and images at positions 0 and 2, where position 2 has an empty
     * URI, the result is 2.
     */
    private fun getMissingImageCount(template: Template?, images: List<TNImage>?): Int {
        val viewportCount = template?.viewportGroup?.viewportCount ?: 0
        // set the number of images
        return if (images.isNullOrEmpty()) {
            // if we have no images, its just the viewport count
            viewportCount
        } else {
            // convert list to map
            val imagesSet = images.associate { it.imagePosition to it.uri }
            var count = 0
            for (i in 0 until viewportCount) {
                // check the postion
                val key = i
                // get the url
                val url = imagesSet[key]
                // An image that exists but has an empty URI still counts as missing.
                if (url == null || url.toString().isEmpty()) {
                    // if we don't have one, increase the missing
                    count++
                }
            }
            count
        }
    }

    private fun getPickerIllustrationType(flowStep: Int): ArtworkType {
        val isFrontFlowStep = flowStep == 1
        // The isInitialized check keeps this usable before currentProduct is assigned; in that
        // case it falls back to the non-Instagram artwork.
        val isInstagramProduct = this::currentProduct.isInitialized && currentProduct.handle == INSTRAGRAM_PRODUCT

        return when {
            isFrontFlowStep && isInstagramProduct -> ArtworkType.Instagram
            isFrontFlowStep -> ArtworkType.Illustrations
            else -> ArtworkType.Stamps
        }
    }

    private fun handleCompleteOrderError(error: DataError) {
        view().hideProgress()
        // Codes 20, 21 and 22 share the promo-expired dialog. Every other code, including unknown
        // ones, gets the generic dialog with its code and message.
        when (error.errorCode) {
            20,
            21,
            22 -> {
                view().startPromoExpiredDialog()
            }
            else -> {
                showErrorDialog("failure completing/sending order, error = ${error.errorCode} msg = ${error.errorMessage}", null)
            }
        }
    }

    private fun initImagePickerVisibilityObservable() {
        pickerVisibilityObservable = imageRepository.pickerVisibilityStream.publish()
        // Connecting at once makes the stream hot and shared. Later subscribers see only values
        // emitted after they subscribe.
        pickerVisibilityObservable!!.connect()
    }

    private fun initPCHowToVideosManager() {
        pcHowToVideosManager.setShowVideoListener { video ->
            if (video != null) {
                view().showHowToVideo(video)
            }
        }

        pcHowToVideosManager.onLightBulbVisibilityChangeListener { isVisible -> view().showFabButtonOnImageEditor(isVisible) }

    }

    private fun initTitleText() {
        var productTitle = currentProduct.getProductDisplayInfo().flowTitle
        // An empty flowTitle falls back to the fixed key string. currentProduct must be
        // initialized before this runs.
        if (productTitle.isEmpty()) {
            productTitle = "TOOLBAR_PRODUCT_TITLE_PC"
        }

        view().setTitle(productTitle)
    }

    private fun isStampCustom(stampImage: TNImage?): Boolean {
        if (stampImage == null) {
            // One doesn't exist, so it's not custom
            return false
        }
        val illustrationName = stampImage.analyticsIllustrationName
        return when {
            // A stamp with no analytics illustration name is treated as user-drawn, so it counts
            // as custom.
            illustrationName == null || StringUtils.isEmpty(illustrationName) -> {
                // We have a stamp, but no analytics tracking info, so we'll assume that the user drew it
                true
            }
            illustrationName == illustrationsRepository.getDefaultStampId() -> {
                // It's the ID of the default stamp image
                false
            }
            else -> {
                // User must've changed the stamp
                true
            }
        }
    }

    private fun launchAddressBookIfNoAddressSelected() {
        if (orderAddressUuids.isEmpty()) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. The event is posted after 1500 ms and only when the order has no addresses.
            Handler().postDelayed({ bus.post(PostcardEvent(1)) }, 1500)
        }
    }

    /* ===========================================================
       Handling Bus Events
     * ===========================================================
     */

    fun onEmptyMessageConfirmed() {
        // When offline, event 10 is posted and event 34 is never reached.
        if (!NetworkUtils.isNetworkAvailable()) {
            bus.post(PostcardEvent(10))
            return
        }

        bus.post(PostcardEvent(34))
    }

    private fun onKeyboardClosed() {
        done()
    }

    companion object {
        private const val INSTRAGRAM_PRODUCT = "PC-INSTA"
    }
}
