package com.jalmevel.android.ui.postcard

import com.android.tools.r8.GeneratedOutlineSupport
import com.leanplum.Leanplum
import com.jalmevel.android.analytics.events.product_flow.SimpleProductFlowAnalyticsReport
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontFullRenderRequest
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.AddressRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.PostcardRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.postcard.PostcardAddAddressesUseCase
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase
import com.jalmevel.android.utils.StampPreferencesManager
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.HashSet

class PostcardPresenter(
        val bus: PostcardBus,
        val popBus: POPBus,
        val paymentBus: PaymentBus,
        val postcardRepository: PostcardRepository,
        val orderRepository: OrderRepository,
        val productRepository: ProductRepository,
        val accountRepository: AccountRepository,
        val renderManager: RenderManager,
        val imageRepository: ImageRepository,
        val subscriptionRepository: SubscriptionRepository,
        val handwritingRepository: HandwritingRepository,
        val addressRepository: AddressRepository,
        val illustrationsRepository: IllustrationsRepository,
        val addImageNextUseCase: PostcardAddImageNextUseCase,
        val determinePaymentUseCase: DeterminePaymentUseCase,
        val completeOrderUseCase: CompleteOrderUseCase,
        val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
        val renderImagesUseCase: PostcardRenderImagesUseCase,
        val promotionEnableUseCase: PromotionEnableUseCase,
        val postPaymentUseCase: PostPaymentUseCase,
        val orderConfirmationUseCase: OrderConfirmationUseCase,
        val postcardCreateImageUseCase: PostcardCreateImageUseCase,
        val postcardCopyUseCase: PostcardCopyUseCase,
        val userCountryUseCase: GetUserCountryUseCase,
        val experimentsRepository: ExperimentsRepository,
        val challengeRepository: ChallengeRepository,
        val templatesRepository: TemplatesRepository,
        val imagePickerBus: ImagePickerBus,
        val pcHowToVideosManager: PCHowToVideosManager,
        val orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase,
        val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase,
        val stampManager: StampPreferencesManager
) : ProductFlowPresenter<PostcardView>() {

    internal fun cancelPromotion(type: PromotionsDialog.Type) {
        view().hideProgress()

        if (type === PromotionsDialog.Type.REDEEM_OR_CREDITS) {
            // lastCostCalculation must already be set when a REDEEM_OR_CREDITS promotion is
            // cancelled, or this throws. Other promotion types only hide the progress indicator.
            payWithCredits(lastCostCalculation!!)
        }
    }

    private var lastCostCalculation: CostCalculationResult? = null

    var order: PostcardOrder? = null

    // BehaviorSubject replays its latest order to new subscribers, which lets uploadImages read
    // currentOrder.value after the wait.
    val currentOrder: BehaviorSubject<PostcardOrder> = BehaviorSubject.create()
    val currentStampIsCustom: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val currentMapIsCustom: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val shouldAddSticker: BehaviorSubject<Boolean> = BehaviorSubject.create()

    val shouldShowStickerDialog: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val shouldShowFilterDialog: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val shouldShowTemplatesDialog: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val currentPickerStep: BehaviorSubject<ArtworkType> = BehaviorSubject.create()
    val currentUserCountry: BehaviorSubject<Country> = BehaviorSubject.create()

    // Waits for the front render of the first postcard, then uploads the images of the current order
    private fun uploadImages(): Flowable<Any> {
        // Requires a non-null order with at least one postcard. Only the first postcard's front
        // render gates the upload.
        val postcard = order!!.postcards[0]
        val renderRequest = PostcardFrontFullRenderRequest(null, postcard)

        // A finished render is not enough on its own. The stream then waits for currentOrder to
        // emit an order whose first postcard is marked front-rendered, so the upload sees that
        // state. Each take(1) makes one call upload at most once.
        return renderManager.getRenderStatusStream(renderRequest.uuid)
                .filter { status -> status == RenderManager.STATUS_DONE }
                .take(1)
                .flatMap { currentOrder.toFlowable(BackpressureStrategy.LATEST) }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .map { postcardOrder -> postcardOrder.postcards[0] }
                .filter { firstPostcard -> firstPostcard.isFrontRendered }
                .take(1)
                .flatMapSingle { uploadOrderImagesUseCase.getActionSingle(currentOrder.value as Order2) }
    }

    fun addAddress(addressUuids: MutableSet<String>) {
        if (currentOrder.value == null) return

        // currentProduct may not be set yet here, so the report gets null instead of throwing
        // UninitializedPropertyAccessException.
        analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport("productAddressAdded", if (::currentProduct.isInitialized) currentProduct else null))
        Leanplum.track("Add address")

        // Resets the address position to the first entry before the new addresses are applied.
        postcardRepository.setAddressPosition(0)

        // The non-null assertion relies on the early return at the top of this method.
        val addressesSingle: Single<List<Address>> = PostcardAddAddressesUseCase(orderRepository, postcardRepository, addressRepository).getActionSingle(PostcardAddAddressesUseCase.Params(currentOrder.value!!, addressUuids))

        val disposable = addressesSingle
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        { addresses -> checkForStampUnsupportedAddresses(addresses) },
                        RxV2ErrorHandler()
                )
        disposeOnUnbindView(disposable)
    }

    fun deleteDraft() {
        // With no order, notifyOrderChanged receives an empty uuid. Both the delete and the notify
        // run on the IO scheduler, so nothing here reaches the view.
        val singleSequence = productRepository.deleteOrder(order?.uuid)
                .flatMap { orderRepository.notifyOrderChanged(order?.uuid ?: "") }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)

        val disposable = singleSequence.subscribe(
                { },
                RxV2ErrorHandler()
        )
        disposeOnUnbindView(disposable)
    }

    internal fun done() {
        imageRepository.setDoneVisibility(false)
    }

    lateinit var currentProduct: Product

    fun getFileName(thumb: Boolean): String {
        // For an order uuid of "abc" this gives "thumb_sticker_abc.png" or "full_sticker_abc.png".
        // Requires a non-null order.
        return if (thumb) "thumb_sticker_${order!!.uuid}.png" else "full_sticker_${order!!.uuid}.png"
    }

    fun getOrderAddressUuids(): HashSet<String> {
        val result = hashSetOf<String>()

        // With no order, this returns an empty set.
        val order = this.order ?: return result

        for (postcard in order.postcards) {
            if (postcard.address != null) {
                // An address without a uuid contributes an empty string. Repeated uuids collapse
                // because the result is a set.
                result.add(postcard.address.uuid ?: "")
            }
        }
        return result
    }

    fun getProductHandle(): String {
        return currentProduct.handle
    }

    fun goToCheckout() {
        GeneratedOutlineSupport.outline121(0, bus)
    }

    internal fun imageSelected(item: ImagePickerItem, flowStep: Int) {
        // Sticker items are handled only here. The return skips image and stamp creation whatever
        // flowStep is.
        if (item.isStickersFolder) {
            createSticker(item)

            //hide add photo when sticker is selected
            imageRepository.setPickerVisibility(false)
            return
        }

        // The message is taken from the Instagram post before createImage runs for the same item.
        if (item.isInstagramItem && flowStep == 1) {
            val saveFileParams: SaveFileParams = item.saveFileParams
            setUpMessageFromInstagramPost(saveFileParams.item as InstagramPost)
        }

        // Step 1 creates the image and needs currentProduct to be set. Steps 2 and 3 create the
        // stamp, and any other step value does nothing.
        if (flowStep == 1) {
            analyticsRepository.reportAnalyticsEvent(SimpleProductFlowAnalyticsReport("assetPickerItemSelected", currentProduct))
            createImage(item)
        }

        if (flowStep == 3 || flowStep == 2) {
            createStamp(item)
        }
    }
}
