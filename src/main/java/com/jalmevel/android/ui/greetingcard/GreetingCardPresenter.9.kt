package com.jalmevel.android.ui.greetingcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.events.SingleExtraAnalyticsReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.GreetingCardRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.ui.greetingcard.transitions.GCStates
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsData
import com.jalmevel.android.ui.themes.GCPacksMessageOptionsViewState
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateImageUseCase
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

class GreetingCardPresenter @Inject constructor(
        val bus: GreetingCardBus,
        val orderRepository: OrderRepository,
        private val greetingCardRepository: GreetingCardRepository,
        val imageRepository: ImageRepository,
        val subscriptionRepository: SubscriptionRepository,
        val templatesRepository: TemplatesRepository,
        val themesRepository: ThemesRepository,
        val uploadOrderImagesUseCase: UploadOrderImagesUseCase,
        val userCountryUseCase: GetUserCountryUseCase,
        private val accountManager: TNAccountManager
) : ProductFlowPresenter<GreetingCardView>() {

    private var gcOrder: GreetingCardOrder? = null
    private var currentProduct: Product? = null
    private var homeAddress: Address? = null
    private var startedFrom = ""
    private var isFromBirthdayReminderDialog = false
    private var themeGroup = ""
    lateinit var state: GreetingCardState
    private var isPickerShowing: Boolean = false
    private var isPhotoFiltersLayoutShowing: Boolean = false
    private var isUserSelectedGcPackMessageTemplate = false
    private var firstValidPostageDate: Long = 0
    private val shouldShowFilterDialog = BehaviorSubject.create<Boolean>()
    private val isAddingTextSticker = BehaviorRelay.create<Boolean>()
    private var gcOrderMessages: List<GreetingCard.GCText>? = null
    private var usingTheme: Boolean = false

    internal fun imageSelected(item: ImagePickerItem) {
        val uc = GreetingCardCreateImageUseCase(imageRepository, templatesRepository, greetingCardRepository)
        // Throws if no order has been loaded yet; once the image is saved, the order change is
        // broadcast so observers reload it.
        disposeOnUnbindView(uc.getAction(GreetingCardCreateImageUseCase.Params(gcOrder!!, item))
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .flatMapSingle { _ -> orderRepository.notifyOrderChanged(gcOrder?.uuid) }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ _ ->
                    if (item.isStickersFolder) {
                        // Picking from the stickers folder closes the picker once the order update
                        // has completed.
                        imageRepository.setPickerVisibility(false)
                    }
                }, RxV2ErrorHandler()))
    }

    fun init(activityLink: ReactiveActivityLink, startedFrom: String?, themeGroup: String?,
             savedState: GreetingCardState, viewMode: GCFlowViewMode, isFromBirthdayReminderDialog: Boolean) {

        // Assigned first: state is lateinit, and reading it earlier (for example in onBackPressed)
        // throws.
        this.state = savedState
        this.setActivityLink(activityLink)
        // A null value becomes an empty string, so later checks compare strings and never meet
        // null.
        this.startedFrom = startedFrom ?: ""
        this.isFromBirthdayReminderDialog = isFromBirthdayReminderDialog
        this.themeGroup = themeGroup ?: ""
        analyticsRepository.resetFlowId(false)
        // Worked out once per init from the current time with no offset, then reused for the rest
        // of the flow.
        firstValidPostageDate = PostageDateValidator.findNextValidPostageDate(Calendar.getInstance(), 0).timeInMillis
        // The view, state and activity link are set up above before any subscription is made, so a
        // stream that emits at once finds them ready.
        view().initImagePicker()
        subscribeToCurrentProduct()
        subscribeToCurrentGCOrder()
        subscribeToCurrentOrderInsideMessages()
        subscribeToChooseTemplate()
        subscribeToOrientation()
        subscribeToAddImageNext()
        subscribeToHomeAddress()
        subscribeToAddMessageNext()
        subscribeToAddAddress()
        subscribeToAddAddressNext()
        subscribeToSignIn()
        subscribeToPreviewNext()
        subscribeToSuccessDone()
        subscribeToSuccessAgain()
        subscribeToMagicArtworkBuyDialog()
        subscribeToViewingBackOfCard()
        subscribeToViewportSelected()
        subscribeToPickerVisibility()
        subscribeToDoneVisibility()
        subscribeToPhotoFiltersLayoutVisibility()
        subscribeToShowPOPCVScreen()
        subscribeToShowPOPScreen()
        subscribeToDismissPOP()
        subscribeToShareRAF()
        subscribeToKeyboardState()
        subscribeToFlowId()
        subscribeToFocusOutRequest()
        subscribeToCurrentTheme()
        subscribeToShowPostageScreen()
        subscribeToShowPostageDatePicker()
        subscribeToPostageDateSet()
        subscribeToControlsAddressNext()
        subscribeToAddImageSticker()
        subscribeToMultipleAddressDialogShown()
        subscribeToAddSenderAddress()
        subscribeToScreenPanningChangeRequests()
        subscribeToShowPhotoFilterToolTip()
        subscribeToFreeTrialExperiments()
        subscribeToNewAndFreeTrialUser()
        subscribeToAddTextSticker()
        subscribeToActivePromotions()

        analyticsRepository.reportAnalyticsEvent(SingleExtraAnalyticsReport("start_product",
                AnalyticsConstants.KEY_PRODUCT_HANDLE, "GC",
                false, true,
                false, false))
        reportInstabugEvent("gc_front_viewed")
    }

    fun isAddingTextSticker(): Boolean {
        // The relay holds nothing until its first emission, which counts as not adding a sticker.
        return isAddingTextSticker.value ?: false
    }

    // 37 is the billing country id of the US
    val isUsGc: Boolean
        get() =  accountManager.getUserBillingCountryId() == 37

    fun onBackPressed() {
        if (state == GreetingCardState.ORDER_CONFIRMATION) {
            reportInHouseEvent("gcPacksConfirmationDismissed")
            // Birthday cards only: when the first addressed card's recipient has birthday 0 and no
            // recipient events (null or empty), back opens the reminder setup screen instead of
            // closing to the orders screen.
            if (currentProduct!!.handle.equals("GC-BIRTHDAY", ignoreCase = true) && gcOrder != null && gcOrder!!.addressedCards != null && gcOrder!!.addressedCards.size > 0) {
                if (((gcOrder!!.addressedCards[0]) as GreetingCard).address.birthday == 0) {
                    if (((gcOrder!!.addressedCards[0]) as GreetingCard).address.recipientEvents == null) {
                        view().startSetBirthdayReminderScreen()
                        return
                    } else if (((gcOrder!!.addressedCards[0]) as GreetingCard).address.recipientEvents!!.isEmpty()) {
                        view().startSetBirthdayReminderScreen()
                        return
                    }
                }
            }
            view().cancelActivity(false, true, "tn://orders")

        } else if (state == GreetingCardState.SENDING_CARD) {
            // Back is ignored while the card is being sent.
            return
        } else if (isAddingTextSticker()) {
            // While a text sticker is being edited, back commits the sticker and does not change
            // the step.
            view().updateTextSticker()
        } else {
            when (state) {

                GreetingCardState.FRONT -> {
                    // Closes the filters layout on its own; the chain below then closes only the
                    // first of: picker, picker controls, or else renders the thumbnail.
                    if (isPhotoFiltersLayoutShowing) {
                        imageRepository.setPhotoFiltersLayoutVisibility(false)
                    }
                    if (isPickerShowing) {
                        imageRepository.setPickerVisibility(false)
                    } else if (controlsViewState === ControlsViewState.Picker) {
                        changeControlsViewState(ControlsViewState.Buttons)
                    } else {
                        renderThumb()
                    }

                }

                GreetingCardState.INSIDE -> {
                    if (controlsViewState === ControlsViewState.Picker) {
                        changeControlsViewState(ControlsViewState.Buttons)
                    } else {

                        // Back from the inside returns to the front; the presenter state and the
                        // view's copy are updated after the transition.
                        bus.post(GreetingCardEvent(28))
                        view().setControlsFlowStep(ControlsUseCase.GC_ADD_IMAGE)
                        view().doTransition(GCStates.MESSAGE, GCStates.IMAGE)
                        state = GreetingCardState.FRONT
                        view().setCurrentState(state)
                    }
                }
                GreetingCardState.ENVELOPE -> {
                    // Card pack orders where the user did not choose to write a message go back to
                    // the front image step and skip the inside; the condition is repeated in the
                    // next two lines, and all three must stay in step.
                    view().setControlsFlowStep(if (currentProduct?.handle == Consumable.CardPack.toHandle() && !isUserSelectedGcPackMessageTemplate) ControlsUseCase.GC_ADD_IMAGE else ControlsUseCase.GC_ADD_MESSAGE)
                    view().doTransition(GCStates.ADDRESS, if (currentProduct?.handle == Consumable.CardPack.toHandle() && !isUserSelectedGcPackMessageTemplate) GCStates.IMAGE else GCStates.MESSAGE)
                    state = if (currentProduct?.handle == Consumable.CardPack.toHandle() && !isUserSelectedGcPackMessageTemplate) GreetingCardState.FRONT else GreetingCardState.INSIDE
                    view().setCurrentState(state)
                }
                GreetingCardState.POSTAGE -> {
                    view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                    view().doTransition(GCStates.POSTAGEDATE, GCStates.ADDRESS)
                    state = GreetingCardState.ENVELOPE
                    view().setCurrentState(state)
                }
                GreetingCardState.PREVIEW -> { //return to envelope address step
                    view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                    view().doTransition(GCStates.PREVIEW, GCStates.ADDRESS)
                    state = GreetingCardState.ENVELOPE
                    view().setCurrentState(state)
                }
                GreetingCardState.PAYMENT -> {

                    // Back from payment goes straight to the envelope and skips preview, while
                    // back from checkout returns to preview.
                    view().showCheckoutScreen(false, null)
                    view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                    changeControlsViewState(ControlsViewState.Buttons)
                    state = GreetingCardState.ENVELOPE
                    view().setCurrentState(state)
                }

                GreetingCardState.CHECKOUT -> {
                    view().showCheckoutScreen(false, null)
                    changeControlsViewState(ControlsViewState.Buttons)
                    view().doTransition(GCStates.PAYMENT, GCStates.PREVIEW)
                    state = GreetingCardState.PREVIEW
                    view().setCurrentState(state)
                }
                else -> {
                }
            }
        }
    }

    override fun onControlsViewStateChanged(controlsViewState: ControlsViewState) {

        if (controlsViewState === ControlsViewState.Payment) {
            // Only the payment controls get the checkout title; every other controls state
            // restores the default title.
            view().setTitle("PRODUCTS_CHECKOUT_TITLE")
        } else {
            initTitleText()
        }
    }

    internal fun onDonePressed() {
        changeControlsViewState(ControlsViewState.Buttons)
        imageRepository.setDoneVisibility(false)
    }

    fun onExtraMagicArtworkCancel() {
        // With a theme, declining closes the whole flow. Otherwise only the images that need
        // payment are removed and the order change is broadcast.
        if (usingTheme) {
            view().cancelActivity(false, false, "tn://orders")
        } else {
            disposeOnUnbindView(imageRepository.deleteImagesThatRequirePayment(gcOrder)
                    .flatMap { orderRepository.notifyOrderChanged(gcOrder?.uuid) }
                    .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                    .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                    .subscribe({},
                            RxV2ErrorHandler()))
        }
    }

    fun onFilterPremiumCancel() {
        // Signals that the filter dialog should be shown again, then removes the filters from the
        // order.
        shouldShowFilterDialog.onNext(true)
        disposeOnUnbindView(imageRepository.removeFiltersFromOrder(gcOrder)
                .flatMap { orderRepository.notifyOrderChanged(gcOrder?.uuid) }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .subscribe({},
                        RxV2ErrorHandler()))
    }

    fun onGcPacksMessageOptionSelected(messageOption: GCPacksMessageOptionsData) {
        // Reset before saving and set to true only after a successful WriteMessage save, so while
        // saving or after an error, back from the envelope returns to the front.
        isUserSelectedGcPackMessageTemplate = false
        disposeOnUnbindView(greetingCardRepository
                .saveMessagesToOrder(gcOrder!!, if (messageOption.type == GCPacksMessageOptionsViewState.WriteMessage)
                    gcOrderMessages
                else
                    MessageTemplateUtil().getEmptyMessages())
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({
                    when (messageOption.type) {
                        GCPacksMessageOptionsViewState.WriteMessage -> {
                            isUserSelectedGcPackMessageTemplate = true
                            navigateToMessageSection()
                        }
                        GCPacksMessageOptionsViewState.StartBlank -> {
                            // Without a home address, a placeholder address is posted on the bus
                            // and the envelope step is not entered here.
                            addressRepository.sendToSelfCount = 1
                            if (homeAddress == null) {
                                bus.post(GreetingCardEvent(37, Address.dummyAddress()))
                            } else {
                                view().doTransition(GCStates.IMAGE, GCStates.ADDRESS)
                                view().setControlsFlowStep(ControlsUseCase.GC_ADD_ADDRESS)
                                state = GreetingCardState.ENVELOPE
                                view().setCurrentState(state)
                            }
                        }
                        else -> {
                        }
                    }
                }, RxV2ErrorHandler {
                    Timber.e("Error saving messages to order: $it")
                }))
    }

    fun onInfoClick() {
        reportProductEvent("productInfoTapped")
        if (isAddingTextSticker()) {
            view().updateTextSticker()
        }
        // With no product loaded yet, the tap is still reported but no info is shown.
        if (currentProduct != null) {
            view().showInfo(currentProduct!!.infoUrl)
        }
    }
}
