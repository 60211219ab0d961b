/*
 * Backs the product editor's add-image screen by turning the current order stream into
 * image-editor view state and turning user actions into order-updating use cases. Navigation and
 * editor-mode changes go out as coordinator events. A picked photo is handed back through a result
 * receiver and runs through an upload-and-process coroutine that posts timed "still working"
 * messages. On success, the processed image is added to the order at position 0. init() must run
 * first, since it sets up the order, done-visibility and feature-video subscriptions that drive
 * every later state update.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.CaptionDbToUiMapper
import com.jalmevel.android.repositories.mapper.StickerDbToUiMapper
import com.jalmevel.android.repositories.mapper.ViewPortImageDbToUiMapper
import com.jalmevel.android.repositories.mapper.ViewPortsDbToUiMapper
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.productflow.editor.add_image.viewstate.ProductFlowAddImageViewAction
import com.jalmevel.android.ui.productflow.editor.add_image.viewstate.ProductFlowAddImageViewEvent
import com.jalmevel.android.ui.productflow.editor.add_image.viewstate.ProductFlowAddImageViewState
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.ImageUploadAndProcessUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.image_editor.ProductFrontUiData
import com.jalmevel.android.views.image_editor.ViewPort
import com.jalmevel.android.views.image_editor.ViewPortGroupUiData
import com.jalmevel.android.views.image_editor.ViewPortImageUiData
import com.jalmevel.android.views.image_editor.stickers.Sticker
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Hilt-injected view model whose only public entry points are init(), subscribeToCurrentOrder()
 * and postAction(); the rest is driven by stream emissions and coordinator results.
 */
@HiltViewModel
class ProductFlowAddImageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val updateOrderImageUseCase: UpdateOrderImageUseCase,
    private val updateOrderSelectedImageUseCase: UpdateOrderSelectedImageUseCase,
    private val updateOrderStickerUseCase: UpdateOrderStickerUseCase,
    private val updateOrderCaptionsUseCase: UpdateOrderCaptionsUseCase,
    private val createOrderImageUseCase: CreateOrderImageUseCase,
    private val imageUploadAndProcessUseCase: ImageUploadAndProcessUseCase,
    private val photoCutoutsAnalyticsInteractor: PhotoCutoutsAnalyticsInteractor,
) : BaseViewModel<ProductFlowAddImageViewState, ProductFlowAddImageViewEvent, ProductFlowAddImageViewAction>() {

    /**
     * Latest order emitted by the order stream; read only to count stickers before a processed
     * image is added.
     */
    private var currentOrder: OrderEntity? = null
    /**
     * Stays null until the first order emission builds the editor state, so init() uses it to tell
     * a first start from a repeat call.
     */
    override var initViewState: ProductFlowAddImageViewState? = null
    /**
     * Set to true at the end of every order emission, so the layout picker can open automatically
     * only while handling the first emission.
     */
    private var initialPickerShown: Boolean = false

    /**
     * When no theme is stored under "theme", the plus-button state is never pushed to the view.
     */
    private val theme = savedStateHandle.get<ThemeItemUi>("theme")

    /**
     * Receiver passed along with every picker-open event so the chosen image comes back to this
     * view model.
     */
    private val nativeImagePickerResultReceiver = object : ProductFlowCoordinator.ResultReceiver {
        override fun onResultReceived(key: String, bundle: Bundle) {
            // Ignores any other result key and any bundle without the URI entry; if the entry is
            // not a Uri, the safe cast yields null and processing still starts with a null URI.
            if (key == "KEY_PICK_IMAGE" && bundle.containsKey("KEY_USER_SELECTED_IMAGE_URI")) {
                val userSelectedImageUri = bundle.get("KEY_USER_SELECTED_IMAGE_URI") as? Uri
                vmLaunch {
                    // start image processing
                    val job = startImageUploadAndProcessCoroutine(userSelectedImageUri)
                    // Timeline example: a job that finishes after 7 s shows only the first
                    // message, which the success or error state then replaces; a job still running
                    // at 10 s also gets the cancel button.
                    delay(5000) // wait 5 sec the job to see if it is still running
                    if (!job.isActive) return@vmLaunch
                    // First notice shows no button, so the user cannot cancel yet.
                    showImageProcessingDelayedError(false)
                    delay(5000) // wait 5 sec the job to see if it is still running
                    if (!job.isActive) return@vmLaunch
                    // Second notice passes the job so its cancel button can stop processing.
                    showImageProcessingDelayedError(true, job)
                }
            }
        }
    }

    /**
     * Wraps a shared image as a Device-type picker item, using its imageUrl as both icon URL and
     * parsed URI, and adds it to the order.
     */
    private fun handleImageShareIntent(image: DesignImageUi) {
        val imageUi = PickerGridUiData(
            type = PickerTabUiData.ArtWorkType.Device,
            uuid = image.uuid,
            iconUrl = image.imageUrl,
            uri = Uri.parse(image.imageUrl),
            orientation = image.orientation,
            saveParams = image.saveParams,
        )
        vmLaunch {
            // Creation of the shared image starts only after a 2-second pause.
            delay(2000)
            createOrderImageUseCase.getAction(
                CreateOrderImageUseCase.Params(
                    position = 0, // We are always assuming to insert image in position 0 when we receive it from sharing from gallery
                    pickerGridUiData = imageUi,
                )
            ).uiSubscribe(
                onError = RxV2ErrorHandler { throwable ->
                    Timber.d("Debugging device image ${throwable.localizedMessage}")
                },
            )
        }
    }

    /**
     * Only NetworkError gets the network message; any other error gets the generic one. The retry
     * button reselects position 0, and with setSelectedImage's defaults this also reopens the
     * picker.
     */
    private fun handleImageUploadAndProcessError(result: Pair<Uri?, ImageUploadAndProcessUseCase.Error>) {
        val errorMessage = if (result.second == ImageUploadAndProcessUseCase.Error.NetworkError) {
            getStringResource(R.string.image_processing_network_error)
        } else {
            getStringResource(R.string.image_processing_other_error)
        }
        updateViewState(
            ProductFlowAddImageViewState.Loading(
                text = errorMessage,
                ctaListener = {
                    setSelectedImage(0)
                },
                shouldShowCta = true,
            ),
        )
    }

    /**
     * Records the processing time, hides the loading overlay, then adds the processed image as a
     * CustomSticker item with a fresh random UUID at position 0, suspending until the create
     * action completes.
     */
    private suspend fun handleImageUploadAndProcessSuccess(
        processingTimeInSeconds: Double,
        result: Pair<Uri?, ImageUploadAndProcessUseCase.Error>,
    ) {
        photoCutoutsAnalyticsInteractor.photoCutoutsLoadingTime(processingTimeInSeconds)
        updateViewState(
            ProductFlowAddImageViewState.Loading(
                shouldShow = false,
            ),
        )

        // Counted before the new image is created, so the photo-changed analytic fires only when
        // the order already had stickers beforehand; for example, 0 stickers means a first cutout
        // and no event.
        val amount = currentOrder?.stickersForOrder?.size ?: 0

        val imageUi = PickerGridUiData(
            type = PickerTabUiData.ArtWorkType.CustomSticker,
            uuid = UUID.randomUUID().toString(),
            uri = result.first,
        )
        val action = createOrderImageUseCase.getAction(
            CreateOrderImageUseCase.Params(
                position = 0,
                pickerGridUiData = imageUi,
            )
        )
        action.await()
        if (amount != 0) {
            photoCutoutsAnalyticsInteractor.photoCutoutsPhotoChanged()
        }
    }

    /**
     * The editor always returns to default mode, even when the sticker is null and nothing is
     * saved.
     */
    private fun handleStickerAdded(sticker: Sticker?) {
        sticker?.let { updateSticker(it) }
        sendCoordinatorEvent(ProductFlowCoordinatorEvent.SetEditorMode(EditorMode.DefaultMode))
    }

    private fun handleViewportEditMode(enabled: Boolean, viewport: ViewPort?) {
        // Selects the viewport without opening the picker, because edit mode works on the image
        // already there.
        viewport?.let { setSelectedImage(viewport.position, openPicker = false) }
        sendCoordinatorEvent(
            if (enabled) {
                // The position is null when no viewport was given.
                ProductFlowCoordinatorEvent.SetEditorMode(EditorMode.EditImageMode(viewport?.position))
            } else {
                ProductFlowCoordinatorEvent.SetEditorMode(EditorMode.DefaultMode)
            },
        )
    }

    /**
     * Updates the order's selected image position, waits delay milliseconds (1 by default), and
     * then, when openPicker is set, opens the picker for that position with the shared result
     * receiver.
     */
    private fun setSelectedImage(
        position: Int,
        openPicker: Boolean = true,
        delay: Long = 1,
        isAutoOpen: Boolean = false,
    ) {
        vmLaunch {
            val params = UpdateOrderSelectedImageUseCase.Params(position)
            updateOrderSelectedImageUseCase.getAction(params)
            delay(delay)
            if (openPicker) {
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.OpenProductFlowPicker(
                        position = position,
                        resultReceiver = nativeImagePickerResultReceiver,
                        isAutoOpen = isAutoOpen,
                    ),
                )
            }
        }
    }

    /**
     * Shows the delayed-processing message with a cancel label. The button is visible only when
     * showCancellationCta is true. Its listener cancels the job if there is one, re-enables
     * controls and hides the overlay.
     */
    private fun showImageProcessingDelayedError(showCancellationCta: Boolean, jobToCancel: Job? = null) {
        val errorMessage = getStringResource(R.string.image_processing_delayed_error)
        val baseCancel = getStringResource(R.string.base_cancel)
        updateViewState(
            ProductFlowAddImageViewState.Loading(
                text = errorMessage,
                ctaText = baseCancel,
                ctaListener = {
                    jobToCancel?.cancel()
                    sendCoordinatorEvent(ProductFlowCoordinatorEvent.EnableControls(true))
                    updateViewState(
                        ProductFlowAddImageViewState.Loading(
                            shouldShow = false,
                        ),
                    )
                },
                shouldShowCta = showCancellationCta,
            ),
        )
    }

    /**
     * Opens the picker on its Layout tab with position -1 after a 1-second pause.
     */
    private fun showProductFlowLayoutPicker() {
        vmLaunch {
            delay(1000)
            sendCoordinatorEvent(
                ProductFlowCoordinatorEvent.SetEditorMode(
                    EditorMode.ShowPickerWithTab(
                        position = -1,
                        tab = PickerTab.Layout,
                    ),
                ),
            )
        }
    }

    /**
     * Returns the launched Job so the result receiver can watch it and cancel it. Controls stay
     * disabled while the use case runs.
     */
    private fun startImageUploadAndProcessCoroutine(userSelectedImageUri: Uri?) = vmLaunch {
        updateViewState(ProductFlowAddImageViewState.Loading())
        sendCoordinatorEvent(ProductFlowCoordinatorEvent.EnableControls(false))
        val startTime = System.currentTimeMillis()
        val result = imageUploadAndProcessUseCase.getAction(
            ImageUploadAndProcessUseCase.Params(userSelectedImageUri),
        )
        // Elapsed milliseconds are turned into seconds, e.g. 3500 ms gives 3.5.
        val processingTimeInSeconds = (System.currentTimeMillis() - startTime) / 1000.toDouble()
        // check if coroutine is still active
        if (isActive) {
            sendCoordinatorEvent(ProductFlowCoordinatorEvent.EnableControls(true))
            // A Uri.EMPTY result is treated as failure; any other URI, including null, takes the
            // success path.
            if (result.first == Uri.EMPTY) {
                handleImageUploadAndProcessError(result)
            } else {
                handleImageUploadAndProcessSuccess(processingTimeInSeconds, result)
            }
        }
    }

    private fun subscribeToDoneVisibility() {
        // distinctUntilChanged followed by skip(1) drops the first distinct value. Only later
        // changes count, and of those only false switches the view to default mode.
        val disposable = productRepositoryRefactored.doneVisibilityStream
            .distinctUntilChanged()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (!it) {
                        updateViewState(ProductFlowAddImageViewState.SetDefaultMode)
                    }
                },
                RxV2ErrorHandler(),
            )
        addDisposable(disposable)
    }

    private fun subscribeToFeatureVideoVisibility() {
        // Every distinct visibility value is forwarded as a one-off event, including the first.
        val disposable = productRepositoryRefactored.featureVideoButtonVisibilityStream
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { visible ->
                    updateViewEvent(ProductFlowAddImageViewEvent.ShowFeatureVideoFab(visible))
                },
                RxV2ErrorHandler(),
            )
        addDisposable(disposable)
    }

    /**
     * Captions, viewport images and stickers are each saved in their own launched coroutine;
     * nothing is reported back to the view.
     */
    private fun updateCaptions(captions: List<GreetingCardEntity.GCText>) {
        vmLaunch {
            updateOrderCaptionsUseCase.getAction(
                UpdateOrderCaptionsUseCase.Params(
                    captions,
                ),
            )
        }
    }

    private fun updateImage(image: ViewPortImageUiData) {
        vmLaunch {
            updateOrderImageUseCase.getAction(
                UpdateOrderImageUseCase.Params(
                    image,
                ),
            )
        }
    }

    /**
     * delete=true asks the same use case to remove the sticker rather than update it.
     */
    private fun updateSticker(sticker: Sticker, delete: Boolean = false) {
        vmLaunch {
            updateOrderStickerUseCase.getAction(
                UpdateOrderStickerUseCase.Params(
                    sticker,
                    delete,
                ),
            )
        }
    }

    fun init() {
        // The guard lasts only until the first order emission. Calling init() again before that
        // point would add another set of subscriptions.
        if (initViewState == null) {
            subscribeToCurrentOrder()
            subscribeToDoneVisibility()
            subscribeToFeatureVideoVisibility()
            // Sent after the subscriptions are set up.
            sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartShareImageIntent)
        }
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread; each emission rebuilds the
     * whole editor state from the order. Without a template the result has empty viewports, an
     * empty caption list and an empty template UUID.
     */
    fun subscribeToCurrentOrder() {
        val disposable = orderRepositoryRefactored.getCurrentOrderStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { currentOrder ->
                    this.currentOrder = currentOrder
                    val isOrderLandscape = currentOrder.isOrderLandscape()
                    val templateId = currentOrder.templateForOrder?.uuid.orEmpty()
                    val viewPorts = currentOrder.templateForOrder?.let {
                        ViewPortsDbToUiMapper.map(it)
                    } ?: ViewPortGroupUiData()
                    val images = ViewPortImageDbToUiMapper.mapList(currentOrder.frontImagesForOrder).toMutableList()
                    val stickers = StickerDbToUiMapper.mapList(currentOrder.stickersForOrder).toMutableList()
                    val captionViewParams = currentOrder.templateForOrder?.let {
                        CaptionDbToUiMapper.map(it)
                    } ?: mutableListOf()
                    val selectedCaptions = currentOrder.captionsForOrder
                    initViewState = ProductFlowAddImageViewState.SetImageEditor(
                        productFrontUiData = ProductFrontUiData(
                            isLandscape = isOrderLandscape,
                            templateUuid = templateId,
                            viewPortUiData = viewPorts,
                            viewPortImagesUiData = images,
                            stickerImagesUiData = stickers,
                            captionUiData = captionViewParams,
                            captionsText = selectedCaptions,
                        ),
                    )
                    updateViewState(initViewState!!)

                    // Auto-opens the layout picker only on the first emission and only if there
                    // are fewer images than viewports for the order's orientation; for example, a
                    // portrait layout with 3 viewports and 1 image opens it.
                    val layoutViewPorts = if (isOrderLandscape) viewPorts.landscape else viewPorts.portrait
                    if (images.size < layoutViewPorts.size && !initialPickerShown) {
                        showProductFlowLayoutPicker()
                    }
                    if (theme != null) {
                        val isInCutoutJourney = theme.payload?.isCutoutTheme ?: false
                        // The plus button shows only in a cutout-theme journey and only when the
                        // order has no stickers yet, so it is hidden again once a cutout is added.
                        val shouldShowPlusButton = stickers.isEmpty() && isInCutoutJourney
                        updateViewState(ProductFlowAddImageViewState.ShowPlusButton(shouldShowPlusButton))
                    }
                    initialPickerShown = true
                },
                RxV2ErrorHandler(),
            )
        addDisposable(disposable)
    }

    /**
     * Routes each view action to its handler. A viewport click opens the picker through
     * setSelectedImage's defaults, and unlisted actions are ignored.
     */
    override fun postAction(action: ProductFlowAddImageViewAction) {
        when (action) {
            is ProductFlowAddImageViewAction.OnCaptionsChanged -> updateCaptions(action.captions)
            is ProductFlowAddImageViewAction.OnViewportClicked -> setSelectedImage(action.position)
            is ProductFlowAddImageViewAction.OnViewportChanged -> updateImage(action.image)
            is ProductFlowAddImageViewAction.OnStickerAdded -> handleStickerAdded(action.sticker)
            is ProductFlowAddImageViewAction.OnStickerChanged -> updateSticker(action.sticker)
            is ProductFlowAddImageViewAction.OnStickerDeleted -> updateSticker(
                action.sticker,
                delete = true,
            )

            is ProductFlowAddImageViewAction.OnViewportEditMode -> handleViewportEditMode(
                action.enabled,
                action.viewport,
            )

            is ProductFlowAddImageViewAction.OnFeatureVideoButtonClicked -> sendCoordinatorEvent(
                GlobalCoordinatorEvent.OnFeatureVideoClicked,
            )

            is ProductFlowAddImageViewAction.OnShareImageClicked -> {
                handleImageShareIntent(action.designImageUi)
            }

            else -> {} // do nothing
        }
    }
}
