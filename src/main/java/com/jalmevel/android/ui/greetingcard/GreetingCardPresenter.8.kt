package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.AccountRepository
import com.jalmevel.android.repositories.AddressRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.CreditsRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.GreetingCardRepository
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.fragments.imagePicker.ArtworkType
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.greeting_card.GreetingCardAddAddressesUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCopyUseCase
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.Calendar

class GreetingCardPresenter(
    val bus: GreetingCardBus,
    val popBus: POPBus,
    val orderRepository: OrderRepository,
    val greetingCardRepository: GreetingCardRepository,
    val handwritingRepository: HandwritingRepository,
    val creditsRepository: CreditsRepository,
    val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    val addressRepository: AddressRepository,
    val downloadManager: DownloadManager,
    val renderManager: RenderManager,
    val promotionEnableUseCase: PromotionEnableUseCase,
    val determinePaymentUseCase: DeterminePaymentUseCase,
    val postPaymentUseCase: PostPaymentUseCase,
    val completeOrderUseCase: CompleteOrderUseCase,
    val orderConfirmationUseCase: OrderConfirmationUseCase,
    val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
    val accountRepository: AccountRepository,
    val accountManager: TNAccountManager,
    val experimentsRepository: ExperimentsRepository,
    val challengeRepository: ChallengeRepository,
    val orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase,
    val ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase
) : ProductFlowPresenter<GreetingCardView>() {

    internal var state: GreetingCardState? = null
    internal var gcOrder: GreetingCardOrder? = null

    private var isPhotoFiltersLayoutShowing = false
    private var hasPermissionDialogBeenShown: Boolean = false
    private var currentProduct: Product? = null
    private var lastCostCalculation: CostCalculationResult? = null

    private fun subscribeToShowPostageDatePicker() {
        disposeOnUnbindView(controlsBus.events
                .filter { it.action == ControlsEvent.SHOW_POSTAGE_DATE_PICKER }
                .subscribe(Consumer {
                    val cal = Calendar.getInstance()

                    // Searches forward from today with an offset of 0 and takes the recipients'
                    // addresses into account. With no order, the list of addresses is empty.
                    val newDate = PostageDateValidator.findNextValidPostageDate(cal, 0,
                            addresses = gcOrder?.addresses ?: emptyList())
                    view().startSelectPostageDateDialog(gcOrder!!.baseCard.postageDate,
                            PostageDateValidator.getValidPostageDatesList(newDate))
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToShowPostageScreen() {
        disposeOnUnbindView(controlsBus.events
                .filter { it.action == ControlsEvent.SHOW_POSTAGE_SCREEN }
                .subscribe(Consumer {
                    view().startPostageDateFragment()
                    // The state is recorded only after the fragment starts, then pushed to the
                    // view so both stay in step.
                    state = GreetingCardState.POSTAGE_DATE_CONFIRMATION
                    view().setCurrentState(state)
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToSignIn() {
        // SIGN_IN and SIGN_IN_ALT open the same sign-in screen and differ only in the flag passed.
        disposeOnUnbindView(bus.events
                .filter { it.action == GreetingCardEvent.SIGN_IN }
                .subscribe(Consumer { view().startSignInActivity(false) }, RxV2ErrorHandler()))
        disposeOnUnbindView(bus.events
                .filter { it.action == GreetingCardEvent.SIGN_IN_ALT }
                .subscribe(Consumer { view().startSignInActivity(true) }, RxV2ErrorHandler()))
    }

    private fun subscribeToSuccessAgain() {
        val useCase = GreetingCardCopyUseCase(imageRepository, orderRepository, downloadManager)

        // Rapid taps are collapsed to the latest pending one while a copy is still running. The
        // order is saved as current on the IO thread before switching to main, so the new activity
        // instance finds it already set.
        disposeOnUnbindView(bus.events.toFlowable(BackpressureStrategy.LATEST)
                .filter { it.action == GreetingCardEvent.SUCCESS_AGAIN }
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap { useCase.getAction(gcOrder!!.baseCard) }
                .doOnNext { orderRepository.setCurrentOrder(it) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    view().startNewActivityInstance()
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToSuccessDone() {
        disposeOnUnbindView(bus.events
                .filter { it.action == GreetingCardEvent.SUCCESS_DONE }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    // A birthday card to a recipient with no known birthday offers a reminder first
                    if (currentProduct!!.handle.equals("GC-BIRTHDAY", ignoreCase = true)
                            && gcOrder != null
                            && gcOrder!!.addressedCards != null
                            && gcOrder!!.addressedCards.size > 0
                            && (gcOrder!!.addressedCards[0] as GreetingCard).address.birthday == 0) {
                        // A null event list and an empty one both lead to the reminder screen.
                        // Returning here skips the orders and panel navigation below.
                        if ((gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents == null) {
                            view().startSetBirthdayReminderScreen()
                            return@Consumer
                        } else if ((gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents?.isEmpty() == true) {
                            view().startSetBirthdayReminderScreen()
                            return@Consumer
                        }
                    }
                    // Card pack purchases return to the panel rather than the orders list.
                    if (currentProduct?.handle == Consumable.CardPack.toHandle()) {
                        reportInHouseEvent("gcPacksBackHomeTapped")
                        view().cancelActivity("tn://panel")
                        return@Consumer
                    }
                    view().cancelActivity("tn://orders")

                }, RxV2ErrorHandler()))
    }

    private fun subscribeToViewingBackOfCard() {
        disposeOnUnbindView(bus.events
                .filter { it.action == GreetingCardEvent.VIEWING_BACK_OF_CARD }
                .take(1)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    reportProductEvent("productBackViewed")
                }, RxV2ErrorHandler()))
    }

    private fun subscribeToViewportSelected() {
        // Stickers are ignored, as are selections made while the photo filters layout is showing.
        // take(1) reads the permission once per selection instead of leaving a live subscription
        // for each one.
        disposeOnUnbindView(imageRepository.selectedImageStream.filter { it.isPresent && !it.get().isSticker && !isPhotoFiltersLayoutShowing }
                .flatMap { imageRepository.isPermissionGranted().take(1) }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer {
                    if (it) {
                        view().setPickerOptions(ArtworkType.Illustrations)
                        imageRepository.setPickerVisibility(true)
                    } else if (!hasPermissionDialogBeenShown) {
                        view().startRequestPermissionDialog()
                        hasPermissionDialogBeenShown = true
                    }
                }
                , RxV2ErrorHandler())
        )
    }

    /**
     * Uploads the order's images and keeps only the first result. An empty result list makes the
     * Single fail with an index error.
     */
    private fun uploadImage(): Single<String> {
        return uploadOrderImagesUseCase.getActionSingle(gcOrder as Order2)
                .map { result -> result[0] }
    }

    fun addressesSelected(addressUuids: Set<String>) {
        reportProductEvent("productAddressAdded")

        // A Set is passed, so duplicate address UUIDs are already collapsed before the params are
        // built.
        val params = GreetingCardAddAddressesUseCase.getParams(gcOrder, addressUuids)

        disposeOnUnbindView(GreetingCardAddAddressesUseCase(orderRepository, greetingCardRepository, addressRepository)
                .getAction(params)
                .subscribe(Consumer { bus.post(GreetingCardEvent(39)) }, RxV2ErrorHandler { }))
    }

    fun backFromInfo() {
        if (state == GreetingCardState.FRONT && currentProduct!!.handle == "GC-AR") {
            view().informTopViewBackFromInfo()
        }
    }

    /**
     * Only REDEEM_OR_CREDITS falls through to a credits payment. It reuses the most recent cost
     * calculation, which must already have been stored.
     */
    fun cancelPromotion(type: PromotionsDialog.Type) {
        view().hideProgress()
        if (type == PromotionsDialog.Type.REDEEM_OR_CREDITS) {
            payWithCredits(lastCostCalculation!!)
        }
    }

    fun continueFlowAfterFreeTrialPaywallSuccess() {
        continueFlowAfterPaywall()
    }

    internal fun continueFlowAfterPaywall() {
        // A null order or address list counts as zero addresses. More than one address posts a
        // different event than zero or one.
        if ((gcOrder?.addresses?.size ?: 0) > 1) {
            bus.post(GreetingCardEvent(11))
        } else {
            bus.post(GreetingCardEvent(7))
        }
    }

    /**
     * The draft is deleted first, and then listeners are told the order changed. Both steps run on
     * the IO scheduler, and errors go to the handler.
     */
    fun deleteDraft() {
        disposeOnUnbindView(productRepository.deleteOrder(gcOrder!!.uuid)
                .flatMap {
                    orderRepository.notifyOrderChanged(gcOrder?.uuid)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .subscribe(Consumer {}, RxV2ErrorHandler()))
    }

    /**
     * For an order UUID "abc", this gives "thumb_sticker_abc.png" for the thumbnail and
     * "full_sticker_abc.png" for the full image.
     */
    fun getFileName(thumb: Boolean): String = if (thumb) "thumb_sticker_${gcOrder!!.uuid}.png" else "full_sticker_${gcOrder!!.uuid}.png"
}
