/*
 * Builds the button strip for the current flow step of an order editor and pushes it to
 * ControlsView. The step's button list is narrowed by the product's per-type enable map and, for
 * canvas orders, adjusted from order data. The product (first value only) and the order stream
 * arrive on IO, are stored on the main thread, and each refreshes the UI. Bus events trigger card
 * rotation, view-state changes and next(). init or setFlowStep must run before changeUi or next,
 * because currentFlowStep is lateinit.
 */
package com.jalmevel.android.ui.controls

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.TemplatesRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.TimeZone

/**
 * Controls Presenter
 */

class ControlsPresenter
(val templatesRepository: TemplatesRepository,
 val productRepository: ProductRepository,
 val orderRepository: OrderRepository,
 val promotionsRepository: PromotionsRepository,
 val postcardRepository: PostcardRepository,
 val greetingCardRepository: GreetingCardRepository,
 val handwritingRepository: HandwritingRepository,
 val analyticsRepository: AnalyticsRepository,
 val bus: ControlsBus,
 val subscriptionRepository: SubscriptionRepository,
 val imageRepository: ImageRepository,
 val experimentsRepository: ExperimentsRepository) : Presenter<ControlsView>() {

    // Set once in initDefaultPostageDate from the next valid postcard postage date, in GMT
    // milliseconds.
    private var defaultPostageDate: Long = 0
    private var currentProduct: Product? = null
    private var currentOrder: Order2? = null
    private var currentTemplate: Template? = null

    // Set in initDefaultPostageDate, then recomputed whenever an order with at least one address
    // arrives.
    private var defaultCardsPostageDate: Long = 0
    private lateinit var currentFlowStep: ControlsUseCase
    // A BehaviorSubject with a default, so .value always holds a state; NoButtons and RotationOnly
    // make checkDisabledControls skip the product's enable map.
    private val currentButtonsViewState = BehaviorSubject.createDefault(ButtonsViewState.CaptionAndTemplate)
    private var currentControlsViewState = ControlsViewState.Buttons
    // Holds false until the subscription check in subscribeToPremiumUser emits.
    private val isPremiumUser: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Maps a button type to an enabled flag; it stays empty until the product arrives, so until
    // then every button keeps its own flag.
    private var controlButtons: Map<String, Boolean> = emptyMap()

    // Starts from the step's controls. For canvas orders it overwrites one slot in the step's own
    // list, so the replacement persists for later calls. It then filters and renders through
    // checkDisabledControls.
    private fun changeUi() {
        var controls: MutableList<ControlButtonModel>? = currentFlowStep.controls
        // The cast relies on a "CV" product type always being a CanvasOrder.
        if (currentOrder != null && (currentOrder!!.productType == "CV")) {
            val order = currentOrder as CanvasOrder?
            if (currentFlowStep == ControlsUseCase.CV_ADD_ADDRESS) {
                controls = ControlsUseCase.CV_ADD_ADDRESS.controls

                //edit address
                if (order!!.canvas!!.address != null) {
                    // With an address already on the canvas, slot 0 gets the edit label; otherwise
                    // it gets the add label, with the same type code and icon.
                    controls!![0] = ControlButtonModel("CVEditAddress", 624, R.drawable.ic_cv_05, R.string.edit_address_one, true)
                } else {
                    controls!![0] = ControlButtonModel("CVAddAddress", 624, R.drawable.ic_cv_05, R.string.add_address, true)

                }
            }
            if (currentFlowStep == ControlsUseCase.CV_EDIT_GIFT_BOX) {
                controls = ControlsUseCase.CV_EDIT_GIFT_BOX.controls
                //gift message text
                val message = order!!.canvas!!.giftBoxMessage
                if (message == null || message.isEmpty()) {
                    controls!![1] = ControlButtonModel("addGiftMessage", 627, R.drawable.ic_cv_gift_box_note, R.string.canvas_add_gift_box_note, true)
                } else {
                    controls!![1] = ControlButtonModel("addGiftMessage", 627, R.drawable.ic_cv_gift_box_note, R.string.canvas_add_gift_box_note, true)
                }
            }
        }

        checkDisabledControls(controls!!)
    }

    // Example: controls [A, B] both enabled, controlButtons {B: false}. B becomes disabled, the
    // view gets [A] and the description is hidden. A type missing from the map keeps its current
    // flag. The models are mutated in place, so a disabled button stays disabled until
    // resetControls runs.
    private fun checkDisabledControls(controls: MutableList<ControlButtonModel>) {
        if (controls.isEmpty()) {
            // On an empty list the description is shown and the view is given no buttons.
            view().showTextDescription(true, noButtonsDescription)
            view().setControls(controls.toList())
            return
        }

        val visibleControls = ArrayList<ControlButtonModel>()

        // Disable unavailable controls
        for (model in controls) {
            // In NoButtons or RotationOnly the enable map is not applied and models keep their
            // present flags.
            if (currentButtonsViewState.value != ButtonsViewState.NoButtons && currentButtonsViewState.value != ButtonsViewState.RotationOnly) {
                val enable = controlButtons[model.type]
                model.enabled = enable ?: model.enabled
            }
            if (model.enabled) {
                visibleControls.add(model)
            }
        }

        // Show description and return empty list
        // if all buttons are disabled
        view().showTextDescription(visibleControls.size == 0, noButtonsDescription)
        view().setControls(visibleControls.toList())
    }

    // Empty string while no product is loaded; once loaded it may be null if the display info has
    // no description.
    private val noButtonsDescription: String?
        get() = if (currentProduct == null) "" else currentProduct?.productDisplayInfo?.noButtonsDescription

    // Postcards take the first product's template uuid and greeting cards take the base card's.
    // Any other type, or a null order, leaves the uuid empty and emits an empty Optional at once
    // without querying the repository.
    private fun getTemplateForOrder(order: Order2?): Flowable<Optional<Template>> {
        var templateUuid = ""
        if (order?.productType == "PC") {
            templateUuid = (order as PostcardOrder).firstProduct.templateUuid
        } else if (order?.productType == "GC") {
            templateUuid = (order as GreetingCardOrder).baseCard.templateUuid
        }

        return if (templateUuid.isEmpty()) {
            Flowable.just(Optional.empty())
        } else templatesRepository.getTemplateByUuid(templateUuid).toFlowable()
    }

    // Both dates start from the current time in GMT; postcards pass 2 to findNextValidPostageDate
    // and cards pass 0.
    private fun initDefaultPostageDate() {
        val calendarPostcard = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val nextPostageDate = PostageDateValidator.findNextValidPostageDate(calendarPostcard, 2)
        defaultPostageDate = nextPostageDate.timeInMillis

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val nextGcPostageDate = PostageDateValidator.findNextValidPostageDate(calendar, 0)
        defaultCardsPostageDate = nextGcPostageDate.timeInMillis
    }

    // Needed because checkDisabledControls mutates the shared models; without this, buttons
    // disabled in an earlier session would stay hidden.
    private fun resetControls(initialFlowStep: ControlsUseCase) {
        for (c in initialFlowStep.controls) {
            c.enabled = true
        }
    }

    // Posts event 49 carrying the opposite of the card's isLandscape; a landscape postcard sends
    // true. Other product types post nothing.
    private fun rotateCard() {
        if (currentOrder?.productType == "PC") {
            val opportunityCardPortrait = !(currentOrder as PostcardOrder).firstProduct.isLandscape
            bus.post(ControlsEvent(49, opportunityCardPortrait))
        } else if (currentOrder?.productType == "GC") {
            val portrait = !(currentOrder as GreetingCardOrder).baseCard.isLandscape
            bus.post(ControlsEvent(49, portrait))
        }
    }

    // The view receives both the new and the previous state, so the previous state must be stored
    // only after this call; the new state is then broadcast as event 80.
    private fun setControlsViewState(controlsViewState: ControlsViewState) {
        view().setControlsViewState(controlsViewState, currentControlsViewState)
        currentControlsViewState = controlsViewState

        bus.post(ControlsEvent(80, controlsViewState))
    }

    // Every bus subscription here is registered with disposeOnUnbindView and observed on the main
    // thread, because the handlers touch the view or presenter fields.
    private fun subscribeToChangeOrientation() {
        disposeOnUnbindView(
                bus.events
                        .filter { event -> event.event == 42 }
                        .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                        .subscribe(Consumer { orientationEvent -> rotateCard() }, RxV2ErrorHandler()))
    }

    private fun subscribeToControlsViewStateChangeRequests() {
        disposeOnUnbindView(
                bus.events
                        .filter { event -> event.event == 81 }
                        .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                        .map(ControlsEvent::controlsViewState)
                        .subscribe(Consumer<ControlsViewState?> { this.setControlsViewState(it!!) }, RxV2ErrorHandler()))
    }

    // For each order, the template lookup runs first and is stored if present, then the order
    // itself is passed on. currentTemplate is therefore set before currentOrder and before
    // changeUi runs.
    private fun subscribeToCurrentOrder() {
        disposeOnUnbindView(
                orderRepository.currentOrderStreamRefactored
                        .flatMap { order -> getTemplateForOrder(order).doOnNext { template -> if (template.isPresent) currentTemplate = template.get() }.map { ignore -> order } }
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                        .subscribe(Consumer { order ->
                            currentOrder = order
                            val addresses = order.addresses
                            // Only orders with addresses refresh the card postage date; otherwise
                            // the value from initDefaultPostageDate stays.
                            if (!addresses.isEmpty()) {
                                val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                val nextPostageDate = PostageDateValidator
                                        .findNextValidPostageDate(calendar, 0)
                                defaultCardsPostageDate = nextPostageDate.timeInMillis
                            }
                            changeUi()
                        }, RxV2ErrorHandler()))
    }

    // take(1) means only the first product is used; its enable map replaces controlButtons before
    // the UI is rebuilt.
    private fun subscribeToCurrentProduct() {
        disposeOnUnbindView(
                productRepository.currentProductStreamOnce
                        .take((1))
                        .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                        .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                        .subscribe(Consumer { product ->
                            currentProduct = product
                            controlButtons = product.productDisplayInfo.controlButtons
                            changeUi()
                        }, RxV2ErrorHandler()))

    }

    // Only pushes the default state again; no stream is subscribed here.
    private fun subscribeToCurrentTheme() {
        currentButtonsViewState.onNext(ButtonsViewState.CaptionAndTemplate)
    }

    // Event 900 routes to next(), so the bus and direct callers share one path.
    private fun subscribeToNextClick() {
        disposeOnUnbindView(bus.events
                .filter { event -> event.event == 900 }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ next() }, RxV2ErrorHandler()))
    }

    private fun subscribeToPremiumUser() {
        disposeOnUnbindView(subscriptionRepository.hasActiveSubscription()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(Consumer<Boolean> { isPremiumUser.accept(it) }, RxV2ErrorHandler()))
    }

    // Steps run in order: re-enable the buttons, compute dates, start the subscriptions, then
    // store the step and render at once with whatever enable map is present, usually the empty
    // one.
    fun init(initialFlowStep: ControlsUseCase) {
        resetControls(initialFlowStep)
        initDefaultPostageDate()
        subscribeToPremiumUser()
        subscribeToCurrentProduct()
        subscribeToCurrentOrder()
        subscribeToChangeOrientation()
        subscribeToCurrentTheme()
        subscribeToControlsViewStateChangeRequests()
        subscribeToNextClick()
        currentFlowStep = initialFlowStep
        checkDisabledControls(initialFlowStep.controls)
    }

    // Maps the current step to the event posted on the bus; canvas and greeting-card image steps
    // share 512, both address steps share 620, and unlisted steps post nothing.
    operator fun next() {
        when (currentFlowStep) {
            ControlsUseCase.PC_ADD_IMAGE -> bus.post(ControlsEvent(ControlsBus.ADD_IMAGE_NEXT))

            ControlsUseCase.PC_ADD_MESSAGE -> bus.post(ControlsEvent(ControlsBus.ADD_MESSAGE_NEXT))

            ControlsUseCase.PC_ADD_MESSAGE_NO_ADDRESS -> bus.post(ControlsEvent(ControlsBus.ADD_MESSAGE_NO_ADDRESS_BUTTON_NEXT))

            ControlsUseCase.CV_ADD_IMAGE -> bus.post(ControlsEvent(512))

            ControlsUseCase.CV_ADD_GIFT_BOX -> bus.post(ControlsEvent(628))

            ControlsUseCase.CV_EDIT_GIFT_BOX -> bus.post(ControlsEvent(629))

            ControlsUseCase.CV_ADD_ADDRESS -> bus.post(ControlsEvent(620))

            ControlsUseCase.GC_ADD_IMAGE -> bus.post(ControlsEvent(512))

            ControlsUseCase.GC_ADD_MESSAGE -> bus.post(ControlsEvent(513))

            ControlsUseCase.GC_ADD_ADDRESS -> bus.post(ControlsEvent(620))

            else -> {
            }
        }
    }

    // With no product yet, only the step is stored; the product subscription's changeUi renders it
    // later. With a product but no order, the step's controls are filtered directly. With both,
    // changeUi handles the canvas cases.
    fun setFlowStep(flowStep: ControlsUseCase) {
        currentFlowStep = flowStep

        if (currentProduct == null) {
            return
        } else if (currentOrder == null) {
            checkDisabledControls(flowStep.controls)
            return
        }

        changeUi()
    }

    // The picker's confirm taps close it: the controls go back to their buttons.
    fun confirmTemplate() {
        setControlsViewState(ControlsViewState.Buttons)
    }

    fun onFlapColorSelected() {
        setControlsViewState(ControlsViewState.Buttons)
    }

    fun onHandwritingButtonConfirmTapped() {
        // The confirm event is posted before the state change, so listeners see it while the
        // picker is still the current state.
        bus.post(ControlsEvent(ControlsBus.CHANGE_FONT_CONFIRM_SELECTED))
        setControlsViewState(ControlsViewState.Buttons)
    }

    fun onMessageLayoutSelected() {
        setControlsViewState(ControlsViewState.Buttons)
    }

    fun setPhotoFiltersLayoutVisibility(visible: Boolean) {
        imageRepository.setPhotoFiltersLayoutVisibility(visible)
    }

    fun showPhotoFiltersPicker() {
        // The filters entry is marked selected before the switch to Picker.
        view().changePhotoFiltersSelected()
        setControlsViewState(ControlsViewState.Picker)
    }

    // Read only through currentButtonsViewState; NoButtons and RotationOnly bypass the product
    // enable map in checkDisabledControls.
    enum class ButtonsViewState {
        NoButtons,
        CaptionAndTemplate,
        RotationOnly,
        ArCard
    }
}
