/*
 * Drives the back side of a postcard in the product-flow editor: the typed or handwriting-scan
 * message, the stamp, the map and a carousel of recipient addresses. init() wires Rx and coroutine
 * subscriptions. The current-order stream rebuilds a full PostcardBackState each time it emits and
 * keeps it in initViewState. User actions arrive through postAction, copy that state with changed
 * parts and re-emit it, persist changes through use cases and repositories, and send coordinator
 * events for dialogs and navigation. The pieces are tied together by currentOrder,
 * messageViewingMode, currentMessage and the selected address position kept in the address
 * repository, and several actions assume the first order emission has already arrived.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel

import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.OrderDbToPcBackUiMapper
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate.PostcardAddMessageViewAction
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate.PostcardAddMessageViewEvent
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewstate.PostcardAddMessageViewState
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase
import com.jalmevel.android.utils.kotlin.removeAllExcept
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translate
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt-injected view model whose state, event and action types are the postcard add-message view
 * types; the injected repositories hold the order data, while the use cases render, save and look
 * up the parts the UI shows.
 */
@HiltViewModel
class PostcardAddMessageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val artworkRepository: ArtworkRepository,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val updateOrderImageUseCase: UpdateOrderImageUseCase,
    private val postcardStampRenderUseCase: PostcardStampRenderUseCase,
    private val postcardMessageRenderUseCase: PostcardMessageRenderUseCase,
    private val updatePostcardMessageUseCase: UpdatePostcardMessageUseCase,
    private val startAddressBookFlowUseCase: StartAddressBookFlowUseCase,
    private val membershipFeatureEnabledUseCase: MembershipFeatureEnabledUseCase,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val refreshGiftsContentCacheUseCase: RefreshGiftsContentCacheUseCase,
    private val formatter: ProductFlowStringFormatter,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
) : BaseViewModel<PostcardAddMessageViewState, PostcardAddMessageViewEvent, PostcardAddMessageViewAction>() {
    /**
     * Set from the first mapped order emission and replaced at the end of every later one, so
     * between emissions it holds the previous order. Several action branches read it without an
     * isInitialized check, and lateinit access before that first emission throws.
     */
    lateinit var currentOrder: PcBackScreenUiData

    /**
     * Becomes true on the first call to renderBackImages, which stops the order subscription from
     * triggering its automatic render again.
     */
    private var backImageRenderedOnce = false
    /**
     * Stays null until loadProductDisplayInfo finishes, and also when no product is found; the
     * allowMessageChange and allowStampChange checks only block on an explicit false, so null
     * means nothing is restricted.
     */
    private var productDisplayInfo: ProductEntity.DisplayInfo? = null
    /**
     * Seeded from the "is_review" saved-state entry, then switched between text and handwriting
     * editing by the order subscription and the handwriting actions.
     */
    private var messageViewingMode: CardMessageViewingMode = CardMessageViewingMode.enumOf(savedStateHandle["is_review"])
    /**
     * An empty value keeps every selected address; a non-empty one makes the order subscription
     * drop all other addresses from each emitted order.
     */
    private val initialAddressId: String = savedStateHandle["address_id"] ?: ""
    /**
     * Latest text typed in the editor; it is saved again when the keyboard closes and decides
     * whether starting handwriting first asks to remove typed text.
     */
    private var currentMessage: String = ""

    /**
     * The repository works out the position from the order's address uuids in map key order, so
     * the index always refers to that key order; before any order has arrived the position is 0.
     */
    private fun getSelectedAddressPosition(): Int = if (::currentOrder.isInitialized) {
        addressRepositoryRefactored.getSelectedProductFlowCheckoutAddressPosition(currentOrder.selectedAddressMap.keys.toList())
    } else {
        0
    }

    /**
     * Last full back-of-card state, built by the order subscription; it stays null until then, and
     * the action branches cast it to PostcardBackState before copying it, so they depend on that
     * state being present.
     */
    override var initViewState: PostcardAddMessageViewState? = null

    /**
     * Loads the product asynchronously, so productDisplayInfo can still be null while the first
     * actions are handled.
     */
    private fun loadProductDisplayInfo() {
        vmLaunch {
            val productHandle = productRepositoryRefactored.currentProductHandle
            val product = productRepositoryRefactored.getProductByHandleSuspend(productHandle)
            productDisplayInfo = product?.displayInfo
        }
    }

    /**
     * The work only happens inside the remove-handwriting dialog callback, so nothing changes if
     * the dialog is dismissed in another way. The optional callback runs last, after the state and
     * the rendered images are updated.
     */
    private fun removeHandwriting(onHandwritingRemoved: (() -> Unit)? = null) {
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.ShowRemoveHandwritingDialog {
                vmLaunch {
                    // Clearing the saved rendered path is what makes later order emissions count
                    // as text mode, because the subscription looks for "handwriting_scans" in that
                    // path.
                    postcardRepositoryRefactored.saveRenderedMessageForOrderSuspend("", currentOrder.uuid)
                    // currentOrder may still carry the old scan path, so the rendered path is
                    // forced to empty here rather than waiting for the next emission.
                    val messageState = updateMessageState(order = currentOrder)
                    messageViewingMode = CardMessageViewingMode.TextEditMode
                    initViewState =
                        (initViewState as PostcardAddMessageViewState.PostcardBackState).copy(
                            messageDataState = messageState.copy(renderedPath = ""),
                            messageViewingMode = CardMessageViewingMode.TextEditMode,
                        )
                    updateViewState(initViewState!!)
                    // Re-renders the typed message and stamp now that the scan image is gone.
                    renderBackImages()
                    onHandwritingRemoved?.invoke()
                }
            },
        )
    }

    /**
     * Returns early until an order exists. The render results are not used here; only errors are
     * handled, by recording them to Crashlytics.
     */
    private fun renderBackImages() {
        if (!::currentOrder.isInitialized) return
        backImageRenderedOnce = true
        uiSubscribe(
            Singles.zip(postcardMessageRenderUseCase.getAction(), postcardStampRenderUseCase.getAction()),
            onError = RxV2ErrorHandler { FirebaseCrashlytics.getInstance().recordException(it) },
        )
    }

    /**
     * Positions outside the key list are ignored. The chosen uuid is emitted to the repository in
     * a coroutine rather than stored here, so getSelectedAddressPosition reads the position back
     * from there.
     */
    private fun setSelectedAddressPosition(newPosition: Int) {
        if (!::currentOrder.isInitialized) return
        val addressUuid = currentOrder.selectedAddressMap.keys.toMutableList().getOrNull(newPosition) ?: return
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            addressRepositoryRefactored.mSelectedProductFlowCheckoutAddressUuid.emit(addressUuid)
        }
    }

    /**
     * Joins the country names with ", " in the set's iteration order. With two ids the result is
     * the first name, a comma and space, then the second name, with no trailing separator; an
     * empty set produces an empty string.
     */
    private fun showUnsupportedStampDialog(unsupportedStampIds: Set<Int>) {
        val unsupportedCountries = StringBuilder()
        for ((index, countryId) in unsupportedStampIds.withIndex()) {
            if (index == 0) {
                unsupportedCountries.append(CountryDataManager.getCountryName(countryId))
            } else {
                unsupportedCountries.append(", ")
                unsupportedCountries.append(CountryDataManager.getCountryName(countryId))
            }
        }
        val unsupportedCountriesString = unsupportedCountries.toString()
        updateViewEvent(PostcardAddMessageViewEvent.ShowUnsupportedStampDialog(unsupportedCountriesString))
    }

    /**
     * Needs currentOrder to be initialized. The address book opens with the order's current
     * address uuids preselected, and the coordinator event is sent only when the use case
     * succeeds.
     */
    private fun startAddressBookFlow() {
        val params = StartAddressBookFlowUseCase.Params(
            isProductFlow = true,
            selectedAddresses = currentOrder.selectedAddressMap.keys.toMutableSet(),
        )

        uiSubscribe(
            startAddressBookFlowUseCase.getAction(params),
            onSuccess = { result: AddressBookOptions ->
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartAddressBookFlow(result))
            },
            onError = RxV2ErrorHandler(),
        )
    }

    /**
     * Only an explicit false blocks editing; otherwise the coordinator switches the editor into
     * message-edit mode.
     */
    private fun startEditTextMode() {
        if (productDisplayInfo?.allowMessageChange == false) return
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.SetEditorMode(
                EditorMode.EditMessageMode,
            ),
        )
    }

    /**
     * The next step is chosen before the seen flag is set below, so only the first run shows the
     * explainer, and its callback then starts the scanner.
     */
    private fun startHandwritingFlow() {
        val next = if (productRepositoryRefactored.getHandwritingExplainerSeen()) {
            ProductFlowCoordinatorEvent.StartHandwritingScanner
        } else {
            ProductFlowCoordinatorEvent.StartHandwritingScannerExplainer {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartHandwritingScanner)
            }
        }

        // A typed message would be replaced by the scan, so the user confirms first. The dialog
        // text depends on whether the order has more than one address, and only a Positive tap
        // continues.
        if (currentMessage.isNotEmpty()) {
            sendCoordinatorEvent(
                ProductFlowCoordinatorEvent.ShowDialog(
                    dialogData = formatter.getRemoveTypedMessageDialogData(currentOrder.selectedAddressMap.size > 1),
                    { tap: DialogTap ->
                        if (tap == DialogTap.Positive) {
                            sendCoordinatorEvent(next)
                        }
                    },
                ),
            )
        } else {
            sendCoordinatorEvent(next)
        }

        // Set as soon as the flow is requested, even if the user later declines the removal
        // dialog, so the explainer is skipped on the next attempt.
        productRepositoryRefactored.setHandwritingExplainerSeen(true)
    }

    /**
     * Each order emission is mapped to the back-screen data off the main thread, then turned into
     * fresh message, stamp, map and address states on the main thread.
     */
    private fun subscribeToCurrentOrder() {
        addDisposable(
            orderRepositoryRefactored.getCurrentOrderStream()
                .map { OrderDbToPcBackUiMapper.map(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { order ->
                        if (!::currentOrder.isInitialized) {
                            // The first emission seeds currentOrder so that the address helpers
                            // below can read it; because both names point to the same order here,
                            // the unsupported-stamp check further down sees equal maps on this
                            // first pass.
                            currentOrder = order
                        }
                        val messageDataState = updateMessageState(order = order)
                        val stampDataState = updateStampState(order = order)
                        val mapState = updateMapState(order = order)

                        // Keep the viewing mode in line with whether the rendered message is a handwriting scan
                        when (messageViewingMode) {
                            CardMessageViewingMode.TextEditMode -> {
                                // The mode follows the saved render path: a path under
                                // "handwriting_scans" means handwriting mode, and any other path
                                // or null means text mode. Modes other than these two are never
                                // changed here.
                                if (order.messageRenderedPath?.contains("handwriting_scans") == true) {
                                    messageViewingMode = CardMessageViewingMode.HandwritingEditMode
                                }
                            }
                            CardMessageViewingMode.HandwritingEditMode -> {
                                if (order.messageRenderedPath?.contains("handwriting_scans") != true) {
                                    messageViewingMode = CardMessageViewingMode.TextEditMode
                                }
                            }
                            else -> {
                            }
                        }

                        if (initialAddressId.isNotEmpty()) {
                            // Changes the emitted order's map in place, so currentOrder and every
                            // later state only see the address the screen was opened for.
                            order.selectedAddressMap.removeAllExcept(initialAddressId)
                        }

                        // Uses the stored position when it is still in range. For example, if
                        // three addresses shrink to one while the position is 2, the position is
                        // reset to 0 asynchronously and the empty uuid is used for this pass's
                        // stamp-support check.
                        val selectedAddressUuid = if (order.selectedAddressMap.size >
                            getSelectedAddressPosition()
                        ) {
                            order.selectedAddressMap.keys.toMutableList()[getSelectedAddressPosition()]
                        } else {
                            setSelectedAddressPosition(0)
                            ""
                        }

                        val addressState = updateAddressState(
                            addressPosition = getSelectedAddressPosition(),
                            addresses = order.selectedAddressMap.values.toMutableList(),
                            selectedAddressSupportsStamp = !order.unsupportedStampAddressUuids.contains(selectedAddressUuid),
                        )

                        // Rebuilt from scratch on every emission with showStampAnimation off, so
                        // any copy made earlier by an action is replaced.
                        initViewState = PostcardAddMessageViewState.PostcardBackState(
                            messageViewingMode = messageViewingMode,
                            showStampAnimation = false,
                            messageDataState = messageDataState,
                            stampDataState = stampDataState,
                            mapDataState = mapState,
                            addressDataState = addressState,
                        )

                        updateViewState(initViewState!!)

                        // The automatic render happens at most once, only when there is a typed
                        // message and only in text mode; later renders come from
                        // RenderBackOfPostcard or from removing handwriting.
                        if (!backImageRenderedOnce && messageDataState.message.isNotEmpty()) {
                            if (messageViewingMode.isTextEditMode) renderBackImages()
                        }

                        // The dialog shows only when the new order has unsupported stamp countries
                        // and its address map differs from the previous order's, so an unrelated
                        // change such as editing the message does not show it again.
                        if (order.unsupportedStampCountryIds.isNotEmpty() &&
                            order.selectedAddressMap != currentOrder
                                .selectedAddressMap
                        ) {
                            showUnsupportedStampDialog(order.unsupportedStampCountryIds)
                        }
                        // Stored last so that the comparison above runs against the previous
                        // order.
                        currentOrder = order
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Review mode comes from messageViewingMode, and the stamp flag describes only the address at
     * the given position.
     */
    private fun updateAddressState(
        addressPosition: Int,
        addresses: MutableList<String>,
        selectedAddressSupportsStamp: Boolean = true,
    ) = PostcardAddMessageViewState.PostcardBackState.AddressDataState(
        isReview = messageViewingMode.isReviewMode,
        position = addressPosition,
        addresses = addresses,
        selectedSupportsStamp = selectedAddressSupportsStamp,
    )

    /**
     * Saves the new stamp viewport image through the use case; the state is not updated here and
     * follows from the next order emission.
     */
    private fun updateImage(image: ViewPortImageUiData) {
        vmLaunch {
            updateOrderImageUseCase.getAction(UpdateOrderImageUseCase.Params(image))
        }
    }

    private fun updateMapState(
        order: PcBackScreenUiData,
    ) = PostcardAddMessageViewState.PostcardBackState.MapDataState(
        mapUrl = order.mapUrl,
        mapPath = order.mapPath,
        mapDescription = order.mapDescription,
    )

    /**
     * Does nothing before the first order arrives. The message is saved for the order's type; with
     * refreshGifts the gift cache is refreshed and the coordinator learns whether it came back
     * non-empty, which only happens on the keyboard-close path.
     */
    private fun updateMessage(message: String, refreshGifts: Boolean = false) {
        if (!::currentOrder.isInitialized) return
        vmLaunch {
            updatePostcardMessageUseCase.getAction(
                UpdatePostcardMessageUseCase.Params(currentOrder.type, message),
            )
            if (refreshGifts) {
                refreshGiftsContentCacheUseCase.getAction().isNotEmpty().let {
                    sendCoordinatorEvent(
                        ProductFlowCoordinatorEvent.SetCoordinatorParam(
                            recipientHasGiftsAvailable = it,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The message passes through translate() before display, while the render path and URL are
     * copied unchanged.
     */
    private fun updateMessageState(
        order: PcBackScreenUiData,
    ) = PostcardAddMessageViewState.PostcardBackState.MessageDataState(
        message = order.message.translate(),
        fontName = order.fontName,
        color = order.messageColor,
        alignment = order.messageAlignment,
        renderedPath = order.messageRenderedPath,
        renderedUrl = order.messageRenderedUrl,
    )

    /**
     * Custom stamps count as supported only when no destination country is unsupported. The
     * viewport image list holds the stamp image when there is one and is empty otherwise.
     */
    private fun updateStampState(
        order: PcBackScreenUiData,
    ) = PostcardAddMessageViewState.PostcardBackState.StampDataState(
        isCustomStampSupported = order.unsupportedStampCountryIds.isEmpty(),
        renderedImagePath = order.stampRenderedPath,
        imageUrl = order.stampUrl,
        viewPortUiData = order.stampTemplate,
        viewPortImagesUiData = mutableListOf<ViewPortImageUiData>().apply {
            order.stampImage?.let { add(it) }
        },
    )

    /**
     * Subscribes only while no back state has been built, so calls made after the first order
     * emission do not add duplicate subscriptions.
     */
    fun init() {
        if (initViewState == null) {
            subscribeToDoneVisibility()
            subscribeToFeatureVideoVisibility()
            subscribeToKeyboardChanges()
            subscribeToCurrentOrder()
            subscribeToMembershipFeatures()
            subscribeToSelectedAddressInCurrentOrder()
            loadProductDisplayInfo()
        }
    }

    /**
     * Records that the user has seen the stamp control handle feature.
     */
    fun startingStampEditing() {
        artworkRepository.setUserSeenFeature("stampControlHandle")
    }

    /**
     * Each non-blank uuid from the repository is fed back through postAction, so selection changes
     * made elsewhere update this screen's carousel the same way a local selection does.
     */
    private fun subscribeToSelectedAddressInCurrentOrder() {
        viewModelScope.launch {
            addressRepositoryRefactored.selectedProductFlowCheckoutAddressUuid.collect { newAddress ->
                if (newAddress.isNotBlank()) {
                    postAction(
                        PostcardAddMessageViewAction.OnSelectAddressWithUUID(newAddress),
                    )
                }
            }
        }
    }

    /**
     * combineLatest emits only after both the map and the stamp membership streams have produced a
     * value, then again on every change to either one. Review mode ignores these values.
     */
    private fun subscribeToMembershipFeatures() {
        val mapMembershipFeatureParams = MembershipFeatureEnabledUseCase.Params(
            component = SubscriptionComponent.Maps,
        )

        val stampMembershipFeatureParams = MembershipFeatureEnabledUseCase.Params(
            component = SubscriptionComponent.Stamps,
        )

        addDisposable(
            Flowable.combineLatest(
                membershipFeatureEnabledUseCase.getAction(mapMembershipFeatureParams),
                membershipFeatureEnabledUseCase.getAction(stampMembershipFeatureParams),
                BiFunction { mapFeature: Boolean, stampFeature: Boolean -> Pair(mapFeature, stampFeature) },
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        if (messageViewingMode.isReviewMode) return@subscribe
                        updateViewState(
                            PostcardAddMessageViewState.PostcardBackMembershipFeatures(
                                mapEnabled = pair.first,
                                stampEnabled = pair.second,
                            ),
                        )
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * distinctUntilChanged followed by skip(1) drops the first distinct value, so only a later
     * change resets the screen. For example, true then false gives DefaultEditorMode on false,
     * while an initial false alone does nothing.
     */
    private fun subscribeToDoneVisibility() {
        addDisposable(
            productRepositoryRefactored.doneVisibilityStream
                .distinctUntilChanged()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { show ->
                        if (!show) {
                            updateViewState(PostcardAddMessageViewState.DefaultEditorMode)
                        }
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Every distinct visibility value is forwarded to the view, including the first one.
     */
    private fun subscribeToFeatureVideoVisibility() {
        addDisposable(
            productRepositoryRefactored.featureVideoButtonVisibilityStream
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        updateViewEvent(PostcardAddMessageViewEvent.ShowFeatureVideoFab(it))
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Only the first part of the pair is used: false means the keyboard closed. The view clears
     * focus, and in text mode the typed message is saved with a gift refresh; the message-added
     * analytics event fires only when that text is not empty.
     */
    private fun subscribeToKeyboardChanges() {
        onKeyBoardChangedListener = { state: Pair<Boolean, Int> ->
            if (!state.first) {
                updateViewEvent(PostcardAddMessageViewEvent.ClearFocusMessageView)
                if (messageViewingMode.isTextEditMode) {
                    updateMessage(currentMessage, true)
                    if (!TextUtils.isEmpty(currentMessage)) analyticsInteractor.messageAdded()
                }
            }
        }
    }

    /**
     * Routes every view action; some branches return early and others hand off to the helpers
     * above.
     */
    override fun postAction(action: PostcardAddMessageViewAction) {
        when (action) {
            is PostcardAddMessageViewAction.OnAddressClicked -> startAddressBookFlow()
            is PostcardAddMessageViewAction.OnMapClicked -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenAddMapDialog)
            }
            is PostcardAddMessageViewAction.OnViewportChanged -> {
                updateImage(action.image)
            }
            is PostcardAddMessageViewAction.OnSelectAddressWithUUID -> {
                // An unknown uuid gives index -1 and is ignored; otherwise the position is stored,
                // and the address state for the uuid at that position is copied into the current
                // back state.
                if (!::currentOrder.isInitialized) return
                val index = currentOrder.selectedAddressMap.keys.indexOf(action.addressUuid)
                if (index >= 0) {
                    setSelectedAddressPosition(index)
                    val selectedAddressUuid = currentOrder.selectedAddressMap.keys
                        .toMutableList()
                        .get(getSelectedAddressPosition())
                    val addressState = updateAddressState(
                        addressPosition = getSelectedAddressPosition(),
                        addresses = currentOrder.selectedAddressMap.values.toMutableList(),
                        selectedAddressSupportsStamp = !currentOrder.unsupportedStampAddressUuids.contains(
                            selectedAddressUuid,
                        ),
                    )
                    initViewState = (initViewState as PostcardAddMessageViewState.PostcardBackState).copy(
                        addressDataState = addressState,
                    )
                    updateViewState(initViewState!!)
                }
            }
            is PostcardAddMessageViewAction.OnHandwritingScanResult -> {
                // Typed text is cleared before the scan is saved, so the order never keeps both.
                // The image uri must have a path, because it is dereferenced with !!.
                vmLaunch {
                    if (currentMessage.isNotEmpty()) {
                        currentMessage = ""
                        updateMessage("")
                    }
                    postcardRepositoryRefactored.saveRenderedMessageForOrderSuspend(action.imageUri.path!!, currentOrder.uuid)
                    // The state is built from currentOrder but overridden with the scan path and
                    // an empty message, since the order stream may not have caught up yet.
                    val messageDataState = updateMessageState(order = currentOrder).let {
                        it.copy(
                            message = "",
                            renderedPath = action.imageUri.path!!,
                        )
                    }

                    messageViewingMode = CardMessageViewingMode.HandwritingEditMode
                    initViewState = (initViewState as PostcardAddMessageViewState.PostcardBackState).copy(
                        messageDataState = messageDataState,
                        messageViewingMode = CardMessageViewingMode.HandwritingEditMode,
                    )
                    updateViewState(initViewState!!)
                    analyticsInteractor.handwritingAdded()
                }
            }
            is PostcardAddMessageViewAction.OnRemoveHandwritingClicked -> removeHandwriting()
            is PostcardAddMessageViewAction.StartEditMessageRequest -> {
                // In handwriting mode the scan must be removed, with the user's confirmation,
                // before text editing starts; StartEditMessage is sent only from the removal
                // callback.
                if (messageViewingMode.isHandwritingEditMode) {
                    removeHandwriting { updateViewEvent(PostcardAddMessageViewEvent.StartEditMessage) }
                } else {
                    updateViewEvent(PostcardAddMessageViewEvent.StartEditMessage)
                }
            }
            is PostcardAddMessageViewAction.HandwritingFlowRequest -> {
                // Handwriting sits behind the premium feature dialog, and the flow continues only
                // from that dialog's dismiss listener.
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.OpenPremiumFeatureDialog(
                        "handwriting",
                        object : PremiumFeatureDialog.OnDialogDismissListener {
                            override fun onDismiss() {
                                // The handwriting flow starts when the premium feature dialog is
                                // dismissed, once it has left the back stack: a dialog opened
                                // before that would be popped with it.
                                postDelayed(200) { startHandwritingFlow() }
                            }
                        },
                    ),
                )
            }
            is PostcardAddMessageViewAction.OnShowPreviousAddressClicked -> {
                // Steps back with wrap-around: with three addresses, position 0 goes to 2 and
                // position 2 goes to 1. This needs currentOrder to be initialized and at least one
                // address.
                if (getSelectedAddressPosition() > 0) {
                    setSelectedAddressPosition(getSelectedAddressPosition() - 1)
                } else {
                    setSelectedAddressPosition(currentOrder.selectedAddressMap.size - 1)
                }
                // Reads the position back from the repository after setting it, then takes the
                // uuid at that position to recheck stamp support.
                val selectedAddressUuid = currentOrder.selectedAddressMap.keys
                    .toMutableList()
                    .get(getSelectedAddressPosition())
                val addressState = updateAddressState(
                    addressPosition = getSelectedAddressPosition(),
                    addresses = currentOrder.selectedAddressMap.values.toMutableList(),
                    selectedAddressSupportsStamp = !currentOrder.unsupportedStampAddressUuids.contains(
                        selectedAddressUuid,
                    ),
                )
                initViewState = (initViewState as PostcardAddMessageViewState.PostcardBackState).copy(
                    addressDataState = addressState,
                )
                updateViewState(initViewState!!)
            }
            is PostcardAddMessageViewAction.OnShowNextAddressClicked -> {
                // Steps forward with wrap-around: with three addresses, position 2 goes back to 0
                // and position 0 goes to 1.
                if (currentOrder.selectedAddressMap.size - 1 > getSelectedAddressPosition()) {
                    setSelectedAddressPosition(getSelectedAddressPosition() + 1)
                } else {
                    setSelectedAddressPosition(0)
                }
                val selectedAddressUuid = currentOrder.selectedAddressMap.keys
                    .toMutableList()
                    .get(getSelectedAddressPosition())
                val addressState = updateAddressState(
                    addressPosition = getSelectedAddressPosition(),
                    addresses = currentOrder.selectedAddressMap.values.toMutableList(),
                    selectedAddressSupportsStamp = !currentOrder.unsupportedStampAddressUuids.contains(
                        selectedAddressUuid,
                    ),
                )
                initViewState = (initViewState as PostcardAddMessageViewState.PostcardBackState).copy(
                    addressDataState = addressState,
                )
                updateViewState(initViewState!!)
            }
            is PostcardAddMessageViewAction.OnStampImageClicked -> {
                // Only an explicit false blocks this. Otherwise the picker opens on its stamps
                // tab, and the click is recorded on the repository afterwards.
                if (productDisplayInfo?.allowStampChange == false) return
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.SetEditorMode(
                        EditorMode.ShowPickerWithTab(
                            -1,
                            PickerTab.Stamps,
                        ),
                    ),
                )
                postcardRepositoryRefactored.hasClickedStamp = true
            }
            is PostcardAddMessageViewAction.OnEditMessageClicked -> {
                // Message editing from a tap is only allowed in text mode; handwriting and other
                // modes ignore the click.
                if (!messageViewingMode.isTextEditMode) return
                startEditTextMode()
            }
            is PostcardAddMessageViewAction.OnEditMessageChanged -> {
                // Every change is kept in memory and saved right away, without a gift refresh; the
                // refresh waits until the keyboard closes.
                currentMessage = action.message
                updateMessage(action.message)
            }
            is PostcardAddMessageViewAction.RenderBackOfPostcard -> {
                renderBackImages()
            }
            is PostcardAddMessageViewAction.OnFeatureVideoButtonClicked -> {
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnFeatureVideoClicked)
            }
            is PostcardAddMessageViewAction.ReachedMessageEnd -> {
                // Shows the message-end dialog and sends the current font name to analytics along
                // with the truncation event.
                updateViewEvent(PostcardAddMessageViewEvent.ShowReachedMessageEndDialog)
                analyticsInteractor.messageNeedsTruncation(currentOrder.fontName)
            }
        }
    }
}
