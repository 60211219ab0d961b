/*
 * Runs the product flow editor screen. It turns view actions into editor-mode changes, order
 * updates made through use cases, and coordinator events, and it sends view states and one-off
 * view events back to the UI. A BehaviorRelay of EditorMode holds the central state: postAction
 * and several stream callbacks push modes into it, and one subscription maps each mode to a view
 * state or coordinator event and sets the done-button visibility in the product repository. The
 * current-order stream keeps the cached order, the selected address set and the control list in
 * step, while handleEditorStep reloads the controls whenever the editor step changes. The init
 * block starts every subscription, so the cached order exists only after the order stream first
 * emits or after getCurrentOrderObj loads it.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.ThemesRepositoryRefactored
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.main.view.FlowControlsProvider
import com.jalmevel.android.ui.productflow.main.view.HorizontalPickerUiData
import com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewAction
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewEvent
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewState
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.photopicker.view.PickerType
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.CurrentMembershipUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetEditorFlowDataUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetFlowControlsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetSelectedImagePositionUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderOrientationUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedFeaturesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCaseV2
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateInsideColourUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Hilt injects the repositories, use cases and analytics interactors. This class only sequences
 * their calls and forwards their results as view states, view events and coordinator events.
 */
@HiltViewModel
class ProductFlowMainViewModel @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    internal val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val updateOrderOrientationUseCase: UpdateOrderOrientationUseCase,
    private val updateOrderMessageLayoutUseCase: UpdateOrderMessageLayoutUseCase,
    private val updateOrderMessageFontUseCase: UpdateOrderMessageFontUseCase,
    private val updateInsideColourUseCase: UpdateInsideColourUseCase,
    private val removeUnsupportedFeaturesUseCase: RemoveUnsupportedFeaturesUseCase,
    private val getFlowControlsUseCase: GetFlowControlsUseCase,
    private val startAddressBookFlowUseCase: StartAddressBookFlowUseCase,
    internal val addOrderAddressesCoroutinesUseCase: AddOrderAddressesCoroutinesUseCase,
    private val currentMembershipUseCase: CurrentMembershipUseCase,
    private val getSelectedImagePositionUseCase: GetSelectedImagePositionUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val photoCutoutsAnalyticsInteractor: PhotoCutoutsAnalyticsInteractor,
    internal val addSelectedGiftUseCase: AddSelectedGiftUseCase,
    private val refreshGiftsContentCacheUseCase: RefreshGiftsContentCacheUseCase,
    private val removeMembershipFeaturesUseCase: RemoveMembershipFeaturesUseCase,
    private val getEditorFlowDataUseCase: GetEditorFlowDataUseCase,
    private val shouldShowControlsTooltipUseCaseV2: ShouldShowControlsTooltipUseCaseV2,
    internal val updateOrderBackgroundUseCase: UpdateOrderBackgroundUseCase,
    private val themesRepositoryRefactored: ThemesRepositoryRefactored
) : BaseViewModel<ProductFlowMainViewState, ProductFlowMainViewEvent, ProductFlowMainViewAction>() {

    // Set on each order-stream emission or loaded lazily by getCurrentOrderObj. Reading it before
    // either has happened throws UninitializedPropertyAccessException, which is why
    // updateOrientation and handleEditorStep check isInitialized first.
    lateinit var currentOrder: OrderEntity

    // Wall-clock millis of the last tooltip actually shown. Starting at 0 lets the first request
    // pass the 2000 ms gate in checkAndShowFeatureTooltipV2.
    private var lastTooltipShowTime: Long = 0L
    // Becomes true once the automatic advance for a cutouts theme has fired, so later order
    // emissions never advance the flow a second time.
    private var updatedInitialEditorState = false
    // Starts as EmptyEditorStep so the first UpdateEditorStep carrying a real step is never
    // treated as a repeat. launchPicker, the keyboard listener and the control updates all branch
    // on it.
    private var currentEditorStep: ProductFlowStep.FlowEditorStep = ProductFlowStep.FlowEditorStep.EmptyEditorStep
    // Always holds a value, starting at DefaultMode, so handleNextClick and handleBackClick can
    // compare it directly. The relay replays its current mode to a new subscriber, so the
    // editor-mode subscription first handles DefaultMode.
    private var editorMode: BehaviorRelay<EditorMode> = BehaviorRelay.createDefault(EditorMode.DefaultMode)

    // Replaced on every order emission and on SaveSelectedAddresses, and handed to the address
    // book flow as the preselected recipients.
    private var selectedAddressesUuids: Set<String> = mutableSetOf()

    // The four picker lists are filled once by subscribeToEditorFlowData and passed by reference
    // into HorizontalPickerVisibleState. A picker opened before that load finishes gets an empty
    // list.
    private val currentMessageLayoutsData: MutableList<HorizontalPickerUiData> = mutableListOf()
    private val currentInsideColoursData: MutableList<HorizontalPickerUiData> = mutableListOf()
    private val currentFontsData: MutableList<HorizontalPickerUiData> = mutableListOf()
    private val currentCutoutBackgroundData: MutableList<HorizontalPickerUiData> = mutableListOf()

    // The controls for the current editor step. handleEditorStep replaces the list, while
    // updateControlsForOrder, updateRecipientsCount and updateControlPostageDate edit it in place,
    // and the same instance is sent in MainControlsData.
    private var currentControls: MutableList<ProductFlowControlUi> = mutableListOf()

    // The keyboard listener is set up first; the rest are stream subscriptions registered through
    // addDisposable plus one coroutine load, so their results arrive later rather than during
    // construction.
    init {
        subscribeToKeyboardChanges()
        subscribeToCurrentOrder()
        subscribeToEditorMode()
        subscribeToDoneVisibility()
        subscribeToMembershipStatus()
        subscribeToEditorFlowData()
    }

    // Single entry point for view actions. Most actions either push an EditorMode into the relay,
    // which the editor-mode subscription then turns into UI changes, or send a coordinator event
    // directly.
    override fun postAction(action: ProductFlowMainViewAction) {
        when (action) {
            is ProductFlowMainViewAction.UpdateEditorMode -> {
                // EditImageMode is never pushed into the relay from here; it only moves the
                // viewport. Every other mode is pushed as given.
                action.mode.let {
                    if (it is EditorMode.EditImageMode) {
                        val position = it.position
                        // A null position falls back to -1, so null and negative positions are
                        // both ignored. For example, position 2 emits SetViewportPosition(2), so
                        // the !! below only ever runs on a non-null value.
                        if ((position ?: -1) > -1) {
                            updateViewEvent(ProductFlowMainViewEvent.SetViewportPosition(position!!))
                        }
                    } else {
                        editorMode.accept(it)
                    }
                }
            }
            is ProductFlowMainViewAction.OnChangeImageClicked -> {
                // Asks the use case for the selected image position starting from 0. The result's
                // first value is the position and its second is the tab; a null tab makes
                // launchPicker choose a default tab from the current step.
                uiSubscribe(
                    getSelectedImagePositionUseCase.getAction(GetSelectedImagePositionUseCase.Params(0)),
                    {
                        launchPicker(it.first, it.second)
                    },
                    RxV2ErrorHandler()
                )
            }
            is ProductFlowMainViewAction.OnPickerModeSelected -> {
                // Entering the picker is wrapped so it can be deferred. Position -1 is passed
                // through to the selected-position use case when the mode is handled.
                val cb = Runnable {
                    editorMode.accept(
                        EditorMode.ShowPickerWithTab(position = -1, tab = action.mode)
                    )
                }
                // The Filters tab opens only if the premium feature dialog later calls doNext;
                // every other tab opens at once.
                when (action.mode) {
                    PickerTab.Filters -> {
                        sendCoordinatorEvent(
                            ProductFlowCoordinatorEvent.OpenPremiumFeatureDialog(
                                type = "filter",
                                doNext = { cb.run() }
                            )
                        )
                    }
                    else -> {
                        cb.run()
                    }
                }
            }
            is ProductFlowMainViewAction.OnAddTextLayoutClicked -> {
                editorMode.accept(
                    EditorMode.EditMessageLayoutMode
                )
            }
            is ProductFlowMainViewAction.OnAddInsideColourClicked -> {
                editorMode.accept(
                    EditorMode.EditInsideColourMode
                )
            }
            is ProductFlowMainViewAction.OnChoosePhotoClicked -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.ChoosePhotoClicked)
            }
            is ProductFlowMainViewAction.OnChooseBackgroundClicked -> {
                editorMode.accept(
                    EditorMode.EditCutoutBackgroundMode
                )
            }
            is ProductFlowMainViewAction.OnAddFontClicked -> {
                editorMode.accept(
                    EditorMode.EditFontMode
                )
            }
            is ProductFlowMainViewAction.OnControlClicked -> {
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.ControlClicked(action.event)
                )
            }
            is ProductFlowMainViewAction.UpdateEditorStep -> handleEditorStep(action.step)
            is ProductFlowMainViewAction.OnNextClicked -> handleNextClick()
            is ProductFlowMainViewAction.OnBackClicked -> sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            is ProductFlowMainViewAction.OnAddTextStickerClicked -> editorMode.accept(EditorMode.EditTextStickerMode)
            is ProductFlowMainViewAction.OnAddCaptionClicked -> {
                // The mode is set before the caption editor is opened, so the keyboard listener
                // sees EditCaptionMode and can return to DefaultMode when the keyboard hides.
                editorMode.accept(EditorMode.EditCaptionMode)
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenCaptionEdit)
            }
            is ProductFlowMainViewAction.OnOrientationChangeClicked -> updateOrientation()
            is ProductFlowMainViewAction.OnAddMessageClicked -> {
                // Reads currentOrder directly, so the order stream must already have emitted. Both
                // message modes end in OpenMessageEdit in the editor-mode subscription.
                if (currentOrder.isGreetingCardOrder()) {
                    editorMode.accept(EditorMode.EditGcMessageMode)
                } else {
                    editorMode.accept(EditorMode.EditMessageMode)
                }
            }
            is ProductFlowMainViewAction.OnHandwritingScannerClicked -> sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartHandwritingFlow)
            is ProductFlowMainViewAction.OnAddAddressClicked -> {
                startAddressBookFlow()
            }
            is ProductFlowMainViewAction.OnAddMapClicked -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenAddMapDialog)
            }
            is ProductFlowMainViewAction.OnPickerItemSelected -> handlePickerSelection(action)
            is ProductFlowMainViewAction.SaveSelectedAddresses -> {
                analyticsInteractor.addressAdded()
                // The selection is stored before the write, so reopening the address book
                // preselects it even while the order update is still running.
                selectedAddressesUuids = action.selectedAddresses

                // removeUnsupportedFeatures and refreshGifts run only after the addresses have
                // been written to the order, because the listener is called after the use case
                // returns.
                updateSelectedAddresses(action.selectedAddresses) {
                    removeUnsupportedFeatures()
                    refreshGifts()
                }
            }
            is ProductFlowMainViewAction.UpdateTextStickerData -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.UpdateTextStickerEditor(action.data))
            }
            is ProductFlowMainViewAction.OnGiftSelected -> viewModelScope.launch(CoroutineUtils.exceptionHandler) { handleGiftSelection(action.gift) }
            is ProductFlowMainViewAction.OnFeatureTooltipTryItTap -> {
                // Only these two handles map to a picker tab; any other handle makes the tap do
                // nothing.
                when (action.controls.handle) {
                    "imageStickerControlHandle" -> editorMode.accept(EditorMode.ShowPickerWithTab(position = -1, tab = PickerTab.Stickers))
                    "stampControlHandle" -> editorMode.accept(EditorMode.ShowPickerWithTab(position = -1, tab = PickerTab.Stamps))
                }
            }
            is ProductFlowMainViewAction.OnMembershipPaywallDismissed -> {
                // Dismissing the paywall either strips paid features or continues to the next
                // step; it never does both.
                if (action.removePaidFeatures)
                    removePaidFeatures()
                else sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
            }
            ProductFlowMainViewAction.FeatureHighlightFrontDismissed -> handleFeatureHighlightFrontDismissed()
        }
    }

    // Waits 500 ms after the front highlight closes, then asks the coordinator to open the picker
    // at position 0 with a no-op selection callback.
    private fun handleFeatureHighlightFrontDismissed() {
        postDelayed(500) {
            sendCoordinatorEvent(
                ProductFlowCoordinatorEvent.OpenProductFlowPicker(0, { _, _ -> }, true)
            )
        }
    }

    // In any editor mode, Next only returns to DefaultMode, which closes the open editor; the flow
    // advances only when Next is pressed from DefaultMode.
    private fun handleNextClick() {
        if (editorMode.value != EditorMode.DefaultMode) {
            editorMode.accept(EditorMode.DefaultMode)
        } else {
            sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
        }
    }

    // Routes a horizontal picker selection to the order update for its type. Each update passes
    // the tapped position so the view moves its highlight once the update completes.
    private fun handlePickerSelection(action: ProductFlowMainViewAction.OnPickerItemSelected) {
        when (action.data.type) {
            is HorizontalPickerUiData.HorizontalPickerType.FontsPicker -> {
                updateMessageFontForOrder(
                    fontUuid = action.data.uuid,
                    fontName = action.data.title,
                    position = action.position
                )
            }
            is HorizontalPickerUiData.HorizontalPickerType.MessageLayoutPicker -> {
                val messageLayoutUuid = action.data.uuid
                updateMessageLayoutForOrder(messageLayoutUuid, action.position)
                // Logged as soon as the update is started, whatever its outcome, unlike the font
                // change, which is logged only after success.
                analyticsInteractor.messageLayoutChanged()
            }
            is HorizontalPickerUiData.HorizontalPickerType.ColourPicker -> {
                updateInsideFlapColourForOrder(action.data.uuid, action.position)
            }
            is HorizontalPickerUiData.HorizontalPickerType.CutOutBackgroundPicker -> {
                updateCutOutBackgroundForOrder(action.data.uuid, action.position)
                // Logged as soon as the update is started, not after the background update
                // finishes.
                photoCutoutsAnalyticsInteractor.photoCutoutsBackgroundChanged(action.data.uuid)
            }
        }
    }

    // Asks the use case whether the current step has a tooltip to show; a null result means there
    // is none. It is called after each step change and whenever done visibility turns false.
    private fun checkAndShowFeatureTooltipV2() {
        vmLaunch {
            val action = shouldShowControlsTooltipUseCaseV2.getAction(
                ShouldShowControlsTooltipUseCaseV2.Param(
                    editorStep = currentEditorStep
                )
            )

            action?.let {
                // Check to prevent multiple calls from triggering a duplicate showing of the tooltip.
                val currentTime = System.currentTimeMillis()
                // Example: a tooltip shown at 10,000 ms blocks a request at 11,500 because 1,500
                // is less than 2,000, but allows one at 12,000. The timestamp moves only when a
                // tooltip is actually shown, and the use case has already been called before this
                // check.
                val showThreshold = 2000L
                if (currentTime - lastTooltipShowTime < showThreshold) {
                    return@vmLaunch
                }
                lastTooltipShowTime = currentTime

                updateViewEvent(ProductFlowMainViewEvent.ShowControlsTooltipV2(it))
            }
        }
    }

    private fun refreshGifts() {
        vmLaunch {
            // Any non-empty result from the cache refresh counts as changed content. The flag goes
            // to the coordinator as the second parameter, with null as the first.
            val giftsContentChanged = refreshGiftsContentCacheUseCase.getAction().isNotEmpty()
            sendCoordinatorEvent(ProductFlowCoordinatorEvent.SetCoordinatorParam(
                null, giftsContentChanged
            ))
        }
    }

    private fun removePaidFeatures() {
        // The result is ignored; a failure goes to RxV2ErrorHandler.
        uiSubscribe(
            removeMembershipFeaturesUseCase.getAction(),
            { },
            RxV2ErrorHandler()
        )
    }

    private fun removeUnsupportedFeatures() {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            val action = removeUnsupportedFeaturesUseCase.getAction()
            // If the use case reports a removed feature, a dialog built from it is shown; an empty
            // result shows nothing.
            val feature = action.await().orNull()
            feature?.let {
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.ShowDialog(it.toDialogData())
                )
            }
        }
    }

    // Returns the cached order once it exists. Otherwise it blocks the calling thread with
    // runBlocking until the order stream's first emission arrives on the IO dispatcher;
    // blockingFirst throws if the stream completes without emitting.
    private fun getCurrentOrderObj(): OrderEntity {
        if (!this::currentOrder.isInitialized) {
            currentOrder = runBlocking {
                withContext(Dispatchers.IO) {
                    orderRepositoryRefactored.getCurrentOrderStream().blockingFirst()
                }
            }
        }

        return currentOrder
    }

    // Returns true when Back was used up by leaving an editor mode, and false in DefaultMode so
    // the caller handles Back as usual.
    fun handleBackClick(): Boolean {
        return when (editorMode.value) {
            is EditorMode.DefaultMode -> false
            else -> {
                editorMode.accept(EditorMode.DefaultMode)
                true
            }
        }
    }

    private fun handleEditorStep(step: ProductFlowStep.FlowEditorStep) {
        vmLaunch {
            // The step is recorded before the controls are awaited, so a second request for the
            // same step made during the load also returns here.
            if (currentEditorStep == step) return@vmLaunch

            currentEditorStep = step

            val params = GetFlowControlsUseCase.Params(step)
            // Replaces the control list with a fresh mutable copy. Any caption, postage or
            // recipient edits made to the old list are not carried over until the next order
            // emission.
            currentControls = getFlowControlsUseCase.getAction(params).await().toMutableList()

            if (this@ProductFlowMainViewModel::currentOrder.isInitialized) {
                // Reapplies the recipient badges and recipients control to the new list without
                // forcing a state push, because MainControlsData is sent just below.
                updateRecipientsCount(currentOrder)
            }
            updateViewState(ProductFlowMainViewState.MainControlsData(currentControls))
            checkAndShowFeatureTooltipV2()
        }
    }

    // The picker type follows the step: the postcard back step gets Stamps, the greeting card
    // inside step gets Texts, and every other step gets Layout. For example, CardBackStep with a
    // null tab shows the Stamps picker on the Stamps tab.
    internal fun launchPicker(position: Int, tab: PickerTab?) {
        val mode = when (currentEditorStep) {
            ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep -> PickerType.Stamps
            ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep -> PickerType.Texts
            else -> PickerType.Layout
        }

        val selectedTab: PickerTab = tab ?: when (mode) {
            PickerType.Layout -> PickerTab.Layout
            PickerType.Stamps -> PickerTab.Stamps
            PickerType.Texts -> PickerTab.Text
        }

        updateViewEvent(ProductFlowMainViewEvent.ShowPicker(mode, selectedTab, position))
    }

    // Each order emission is handled on the main thread. It caches the order and its address set,
    // updates the caption control, the postage date and the recipient count, then checks for the
    // cutouts auto-advance. Each control update can push MainControlsData, and the last one pushed
    // wins.
    private fun subscribeToCurrentOrder() {
        val disposable = orderRepositoryRefactored.getCurrentOrderStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ order ->
                currentOrder = order
                selectedAddressesUuids = order.orderAddressUuids.toSet()

                updateControlsForOrder(order)
                updateControlPostageDate(order)
                // forceUpdate is true here so the recipients control change reaches the view even
                // when the list was edited in place.
                updateRecipientsCount(order, true)

                updateInitialEditorStateForCutouts(
                    order.payload?.selectedThemeId,
                    order.stickersForOrder
                )
            }, RxV2ErrorHandler())

        addDisposable(disposable)
    }

    // Only a change to false resets the editor to DefaultMode and rechecks the tooltip.
    // distinctUntilChanged stops the loop that would otherwise occur, because handling DefaultMode
    // itself sets visibility to false again.
    private fun subscribeToDoneVisibility() {
        val disposable = productRepositoryRefactored.doneVisibilityStream
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it) {
                    editorMode.accept(EditorMode.DefaultMode)
                    checkAndShowFeatureTooltipV2()
                }
            }, RxV2ErrorHandler())
        addDisposable(disposable)
    }

    // The first value of the pair is whether the keyboard is shown, and the second is forwarded
    // unchanged to the editor events. Caption mode closes when the keyboard hides, and text
    // sticker mode always forwards the change.
    private fun subscribeToKeyboardChanges() {
        onKeyBoardChangedListener = { keyboard ->
            when (editorMode.value) {
                is EditorMode.EditCaptionMode -> {
                    if (!keyboard.first) {
                        editorMode.accept(EditorMode.DefaultMode)
                    }
                }
                is EditorMode.EditTextStickerMode -> {
                    updateViewEvent(
                        ProductFlowMainViewEvent.ShowStickerTextEditor(keyboard.first, keyboard.second)
                    )
                }
                else -> {
                    // On any front step the keyboard change goes to the sticker text editor,
                    // whatever the keyboard state.
                    if (currentEditorStep == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep
                        || currentEditorStep == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CutoutsCardFrontStep
                        || currentEditorStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep
                        || currentEditorStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep
                    ) {
                        updateViewEvent(
                            ProductFlowMainViewEvent.ShowStickerTextEditor(keyboard.first, keyboard.second)
                        )
                    } else if (currentEditorStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep
                        || currentEditorStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep
                    ) {
                        // On the greeting card inside steps, a hidden keyboard returns to
                        // DefaultMode and a shown keyboard does nothing here.
                        if (!keyboard.first) {
                            editorMode.accept(EditorMode.DefaultMode)
                        }
                    } else {
                        // On every other step, hiding the keyboard returns to DefaultMode and
                        // showing it opens the text editor.
                        if (!keyboard.first) {
                            editorMode.accept(EditorMode.DefaultMode)
                        } else {
                            updateViewEvent(
                                ProductFlowMainViewEvent.ShowTextEditor(keyboard.first, keyboard.second)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToEditorFlowData() {
        // Runs once from init. addAll appends, so running this again would duplicate every picker
        // entry.
        vmLaunch {
            val result = getEditorFlowDataUseCase.getAction()

            currentFontsData.addAll(result.fontsData)
            currentMessageLayoutsData.addAll(result.messageLayoutsData)
            currentInsideColoursData.addAll(result.insideColoursData)
            currentCutoutBackgroundData.addAll(result.backgroundsData)
        }
    }

    private fun subscribeToEditorMode() {
        // hide() keeps subscribers from pushing into the relay. LATEST keeps only the newest mode
        // if handling falls behind.
        val disposable = editorMode.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mode ->
                when (mode) {
                    is EditorMode.ShowPickerWithTab -> {
                        // Sticker and stamp tabs also open their coordinator editors; then every
                        // tab requests the picker with the position resolved from the mode's own
                        // position.
                        if (mode.tab is PickerTab.Stickers)
                            sendCoordinatorEvent(
                                ProductFlowCoordinatorEvent.OpenStickerEdit(mode.showIntroDialog)
                            )
                        else if (mode.tab is PickerTab.Stamps)
                            sendCoordinatorEvent(
                                ProductFlowCoordinatorEvent.OpenStampEdit(mode.showIntroDialog)
                            )

                        uiSubscribe(
                            getSelectedImagePositionUseCase.getAction(GetSelectedImagePositionUseCase.Params(mode.position)),
                            {
                                // Only the resolved position is taken from the result; the tab
                                // always comes from the mode.
                                launchPicker(it.first, mode.tab)
                            },
                            RxV2ErrorHandler()
                        )
                    }
                    is EditorMode.EditImageMode -> updateViewState(ProductFlowMainViewState.ImageEditorMode)
                    is EditorMode.EditTextStickerMode -> sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenTextStickerEdit)
                    is EditorMode.EditFontMode -> updateViewState(ProductFlowMainViewState.HorizontalPickerVisibleState(data = currentFontsData))
                    is EditorMode.EditInsideColourMode -> updateViewState(ProductFlowMainViewState.HorizontalPickerVisibleState(data = currentInsideColoursData))
                    is EditorMode.EditCutoutBackgroundMode -> updateViewState(ProductFlowMainViewState.HorizontalPickerVisibleState(data = currentCutoutBackgroundData))
                    is EditorMode.EditMessageLayoutMode -> {
                        // Marks only the entries whose uuid equals the order's message template
                        // uuid. Reads currentOrder directly, so the order must already be loaded.
                        val messageLayoutUuid = currentOrder.getMessageTemplateUuid()
                        currentMessageLayoutsData.forEach {
                            it.isSelected = it.uuid == messageLayoutUuid
                        }
                        updateViewState(ProductFlowMainViewState.HorizontalPickerVisibleState(data = currentMessageLayoutsData))
                    }
                    is EditorMode.EditMessageMode -> sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenMessageEdit)
                    is EditorMode.EditGcMessageMode -> sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenMessageEdit)
                    else -> {
                        // Reached by DefaultMode and by any mode not listed above, such as
                        // EditCaptionMode. It publishes whether the editor is in DefaultMode,
                        // hides both text editors and restores the default state.
                        productRepositoryRefactored.currentProductFlowDefaultMode =
                            Observable.just(mode == EditorMode.DefaultMode)
                        updateViewEvent(
                            ProductFlowMainViewEvent.ShowTextEditor(false, 0)
                        )
                        updateViewEvent(
                            ProductFlowMainViewEvent.ShowStickerTextEditor(false, 0)
                        )

                        updateViewState(ProductFlowMainViewState.DefaultState)
                    }
                }

                // Update done button visibility
                productRepositoryRefactored.setDoneVisibility(
                    mode != EditorMode.DefaultMode && mode != EditorMode.EditTextStickerMode
                )

            }, RxV2ErrorHandler())

        addDisposable(disposable)
    }

    private fun subscribeToMembershipStatus() {
        // skip(1) ignores the first status emitted, and filter lets through only changes to true
        // on the main thread.
        val disposable = currentMembershipUseCase.getAction().skip(1)
            .distinctUntilChanged()
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, RxV2ErrorHandler())

        addDisposable(disposable)
    }

    private fun updateControlPostageDate(order: OrderEntity) {
        // Only the first postcard's or first greeting card's date is used. A missing card or a 0
        // date counts as none, and then nothing changes.
        val pd: Long = if (order.isPostcardOrder()) {
            order.postcards?.firstOrNull()?.postageDate ?: 0
        } else if (order.isGreetingCardOrder()) {
            order.greetingCards?.firstOrNull()?.postageDate ?: 0
        } else {
            0
        }
        if (pd == 0L) return

        var selectedIndex = -1
        // Every control that already carries a date gets the new one, and the index of the last
        // such control is reported as selected. Example: dates [0, 5, 0] with an order date of 9
        // become [0, 9, 0] with index 1; with no dated control the index stays -1.
        currentControls.forEachIndexed { index, control ->
            if (control.postageDate > 0) {
                selectedIndex = index
                control.postageDate = pd
            }
        }

        if (currentControls.isNotEmpty())
            updateViewState(
                ProductFlowMainViewState.MainControlsData(
                    currentControls, selectedIndex
                )
            )
    }

    private fun updateControlsForOrder(order: OrderEntity) {
        // Applies only to the plain greeting card and postcard front steps, not the cutouts front
        // steps, and only once controls are loaded.
        if (currentEditorStep != ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep &&
            currentEditorStep != ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep
        ) return

        if (currentControls.size < 1) return

        val template = order.templateForOrder
        val caption = template?.captionViewports
        // The caption control is shown only when the order has a template with at least one
        // caption viewport.
        val showCaption = (template != null && !caption.isNullOrEmpty())

        var selectedIndex = currentControls.indexOfFirst { it.handle == "captionControlHandle" }
        if (!showCaption && selectedIndex > -1) {
            currentControls.removeAt(selectedIndex)
        } else if (showCaption && selectedIndex == -1) {
            // The control object always comes from the greeting card front list, while its insert
            // position comes from the default list for the order's product type.
            val gcCaptionControl = FlowControlsProvider.gcFrontStep.firstOrNull {
                it.handle == "captionControlHandle"
            }

            val steps = if (order.isPostcardOrder()) FlowControlsProvider.pcFrontStep
            else FlowControlsProvider.gcFrontStep

            // insert the caption control where the default front step controls have it
            val indexToAdd = steps.indexOfFirst { it.handle == "captionControlHandle" }

            gcCaptionControl?.let {
                // When the default position is past the end of the current list, the control is
                // appended instead. Example: position 2 in a five-control list inserts at index 2,
                // and 2 is reported as selected.
                if (indexToAdd >= currentControls.size) {
                    currentControls.add(it)
                } else {
                    currentControls.add(indexToAdd, it)
                }
            }

            selectedIndex = indexToAdd
        }

        if (currentControls.isNotEmpty())
            updateViewState(
                ProductFlowMainViewState.MainControlsData(
                    currentControls, selectedIndex
                )
            )
    }

    // Runs the suspend update first, so the highlight moves only after the background is written;
    // an exception would skip the highlight.
    private fun updateCutOutBackgroundForOrder(themeUuid: String, position: Int) {
        vmLaunch {
            updateOrderBackgroundUseCase.getAction(UpdateOrderBackgroundUseCase.Params(themeUuid))
            updateViewEvent(
                ProductFlowMainViewEvent.HorizontalPickerSelection(position)
            )
        }
    }

    // Auto-advances at most once, and only when the order's theme is a cutouts theme and the order
    // already has at least one sticker image. A null theme id does nothing and leaves the flag
    // unset, so a later emission can still trigger it.
    private fun updateInitialEditorStateForCutouts(
        themeId: String?,
        stickersForOrder: List<ImageEntity>
    ) {
        if (updatedInitialEditorState)
            return

        themeId?.let {
            vmLaunch {
                val theme = themesRepositoryRefactored.getThemeItemByUuid(themeId)
                val isCutoutsTheme = theme?.payload?.isCutoutTheme ?: false
                val noImages = stickersForOrder.isEmpty()

                // The flag is checked again inside the coroutine because several order emissions
                // can launch overlapping lookups before the first one sets it.
                if (isCutoutsTheme && !noImages && !updatedInitialEditorState) {
                    updatedInitialEditorState = true
                    sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
                }
            }
        }
    }

    // The highlight moves only when the colour update succeeds; on failure the error goes to
    // RxV2ErrorHandler and the selection stays where it was.
    private fun updateInsideFlapColourForOrder(insideColourUuid: String, position: Int) {
        val params = UpdateInsideColourUseCase.Params(insideColourUuid)
        uiSubscribe(
            updateInsideColourUseCase.getAction(params),
            {
                updateViewEvent(
                    ProductFlowMainViewEvent.HorizontalPickerSelection(position)
                )
            },
            RxV2ErrorHandler()
        )
    }

    // On success the highlight moves and the font name is logged; on failure neither happens.
    private fun updateMessageFontForOrder(fontUuid: String, fontName: String, position: Int) {
        val params = UpdateOrderMessageFontUseCase.Params(fontUuid)
        uiSubscribe(
            updateOrderMessageFontUseCase.getAction(params),
            {
                updateViewEvent(
                    ProductFlowMainViewEvent.HorizontalPickerSelection(position)
                )
                analyticsInteractor.fontChanged(fontName)
            },
            RxV2ErrorHandler()
        )
    }

    // The highlight moves only after the layout update succeeds.
    private fun updateMessageLayoutForOrder(messageLayoutUuid: String, position: Int) {
        val params = UpdateOrderMessageLayoutUseCase.Params(messageLayoutUuid)
        uiSubscribe(
            updateOrderMessageLayoutUseCase.getAction(params),
            {
                updateViewEvent(
                    ProductFlowMainViewEvent.HorizontalPickerSelection(position)
                )
            },
            RxV2ErrorHandler()
        )
    }

    private fun updateOrientation() {
        // Because of this check, the getCurrentOrderObj calls below always return the cached order
        // without blocking.
        if (!this::currentOrder.isInitialized) {
            Timber.d("Current order object not yet initialized - orientation")
            return
        }
        val currentOrderType = getCurrentOrderObj().type
        val currentOrderUuid = getCurrentOrderObj().uuid
        val isLandscape = getCurrentOrderObj().isOrderLandscape()
        // Requests the opposite of the current orientation: a landscape order becomes portrait and
        // a portrait order becomes landscape. The result itself is ignored.
        val params = UpdateOrderOrientationUseCase.Params(currentOrderType, currentOrderUuid, !isLandscape)
        uiSubscribe(updateOrderOrientationUseCase.getAction(params), onError = RxV2ErrorHandler())
    }

    private fun updateRecipientsCount(order: OrderEntity, forceUpdate: Boolean = false) {
        // Only the greeting card inside step edits the list. Every control that has a badge gets
        // the number of order addresses.
        if (currentEditorStep == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep) {

            val recipientsCount = order.orderAddressUuids.size
            var selectedControlIndex = -1

            currentControls.forEach {
                if (it.badgeCount != null) {
                    it.badgeCount = recipientsCount
                }
            }

            selectedControlIndex = currentControls.indexOfFirst { it.handle == "recipientsControlHandle" }

            // With no recipients the recipients control is removed. With recipients and no control
            // present, the provider's recipient control is given the count and inserted at index
            // 1, which requires the list to already hold at least one control.
            if (recipientsCount == 0) {
                if (selectedControlIndex > -1)
                    currentControls.removeAt(selectedControlIndex)
            } else if (selectedControlIndex == -1) {
                val gcRecipientControl = FlowControlsProvider.gcRecipientControl
                gcRecipientControl.badgeCount = recipientsCount
                currentControls.add(1, gcRecipientControl)
            }

            // Without forceUpdate the edits stay in the list for the caller to publish, as
            // handleEditorStep does.
            if (currentControls.isNotEmpty() && forceUpdate) {
                updateViewState(ProductFlowMainViewState.MainControlsData(currentControls, selectedControlIndex))
            }

        } else if (currentEditorStep == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
            && currentControls.isNotEmpty() && forceUpdate
        ) {
            // On the postcard back step, a forced update re-sends the list unchanged so that badge
            // or postage edits made elsewhere reach the view.
            updateViewState(
                ProductFlowMainViewState.MainControlsData(
                    currentControls
                )
            )
        }
    }

    private fun updateSelectedAddresses(
        selectedAddresses: Set<String>,
        listener: () -> Unit
    ): Job = vmLaunch {
        // The listener runs in the same coroutine after this call returns, so an exception here
        // skips it.
        addOrderAddressesCoroutinesUseCase.getAction(AddOrderAddressesCoroutinesUseCase.Params(selectedAddresses))
        listener()
    }

    private fun startAddressBookFlow() {
        // Opens the address book with the current selection preselected; the returned options are
        // passed on to the coordinator unchanged.
        val params = StartAddressBookFlowUseCase.Params(true, selectedAddressesUuids)
        uiSubscribe(
            startAddressBookFlowUseCase.getAction(params),
            { options ->
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartAddressBookFlow(options))
            },
            RxV2ErrorHandler()
        )
    }

    // Chooses the main button label. Example: on CardBackStep with no addresses, DefaultMode gives
    // "Add recipients" and any editor mode gives "Done"; with addresses, DefaultMode gives "Next".
    fun getCorrectCtaCopy(): String {
        val step = currentEditorStep
        val mode = editorMode.value

        // getCurrentOrderObj blocks the calling thread here if the order has not been loaded yet.
        return if (getCurrentOrderObj().orderAddressUuids.isEmpty()
            && (step == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
                    || step == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep
                    || step == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardPackInsideStep)
        ) {
            if (mode is EditorMode.DefaultMode) "Add recipients" else "Done"
        } else {
            if (mode is EditorMode.DefaultMode) "Next" else "Done"
        }
    }
}
