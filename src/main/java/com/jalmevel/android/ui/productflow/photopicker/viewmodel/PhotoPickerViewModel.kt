/*
 * Drives the product-flow photo picker. On creation it loads design groups for every tab and
 * preselects the first group of each. It then publishes paged designs for those groups, so each
 * tab has content to show. Screen actions arrive through postAction and go to handlers that switch
 * tabs, load designs for a chosen tag, or add an image, stamp, filter or layout to the current
 * order. Other handlers apply a pre-written message to the current greeting card. currentTab, set
 * by handlePickerMode and the Filters tab action, decides where a picked image goes and whether
 * the picker closes after a pick. A snapshot of the current card's message fields, reloaded
 * whenever the selected checkout address changes, is the base for generated text and for undo.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.instabug.library.Instabug
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.GcTextDbToUiDataMapper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.photopicker.view.PickerType
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewEvent
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewEvent.ShowApplyTextDialog
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.BordersTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.FilterTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.IllustrationsTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.LayoutTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.PhotosTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.SetPickerType
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.StampTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.StickersTab
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState.TextTab
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData.ArtWorkType
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.message.MessageLayoutViewParams.MessageFieldTextUiData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import timber.log.Timber

/**
 * Hilt injects the repositories and use cases. The view model publishes PhotoPickerViewState
 * values and PhotoPickerViewEvent events, and takes PhotoPickerViewAction values through
 * postAction.
 */
@HiltViewModel
class PhotoPickerViewModel @Inject constructor(
    internal val productRepositoryRefactored: ProductRepositoryRefactored,
    private val getDesignGroupsUseCase: GetDesignGroupsUseCase,
    private val getDesignGroupsV2UseCase: GetDesignGroupsV2UseCase,
    private val getIllustrationsPagingDataUseCase: GetPickerDesignsPagingDataUseCase,
    private val getTextGeneratorContentUseCase: GetTextGeneratorContentUseCase,
    private val getDesignsUseCase: GetDesignsUseCase,
    private val createOrderImageUseCase: CreateOrderImageUseCase,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val updatePostcardStampUseCase: UpdatePostcardStampUseCase,
    private val productFlowAnalyticsInteractor: ProductFlowAnalyticsInteractor,
    private val getFiltersForProductUseCase: GetFiltersForProductUseCase,
    internal val updateOrderImageFilterUseCase: UpdateOrderImageFilterUseCase,
    internal val updateOrderTemplateUseCase: UpdateOrderTemplateUseCase,
    private val imageRepositoryRefactored: ImageRepositoryRefactored,
    private val updateGreetingCardMessageUseCase: UpdateGreetingCardMessageUseCase,
    private val textGeneratorAnalyticsInteractor: TextGeneratorAnalyticsInteractor,
    private val artworkRepository: ArtworkRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : BaseViewModel<PhotoPickerViewState, PhotoPickerViewEvent, PhotoPickerViewAction>() {

    // Positions of the picker tabs as received in OnTabSelected. handleTabSelection maps each
    // position to a view state, and any other position does nothing.
    companion object {
        const val LAYOUT_INDEX = 0
        const val BORDERS_INDEX = 1
        const val DEVICE_PHOTOS_INDEX = 2
        const val DESIGNS_INDEX = 3
        const val STICKERS_INDEX = 4
        const val FILTERS_INDEX = 5
        const val TEXTS_INDEX = 6
    }

    // The greeting card whose messages are snapshotted, chosen by saveCurrentMessages as the card
    // for the given address or else the order's first card. It stays null until the current order
    // has been read, and while it is null no field index is chosen for generated text.
    private var currentCard: GreetingCardEntity? = null

    // Read only when a SetPickerTab action arrives; with it set, a request for the Photos tab goes
    // straight to handlePickerMode.
    var mHasAlreadyCancelledPicker = false

    private var mSelectedTabPosition: Int = 0
    private var mSelectedTag: DesignTagUi? = null

    private var mSelectedBordersTag: DesignTagUi? = null
    private var mSelectedLayoutsTag: DesignTagUi? = null
    // The last viewport position reported by the screen. It is passed as the position of the order
    // image created when a design or photo is picked.
    private var mViewportPosition: Int = 0

    // Id of the last applied pre-written message. Undo sets it to null, and Done reports it as
    // applied only while it is set.
    private var selectedPrewrittenMessageId: String? = null
    // Copy of the card's message fields, taken when the snapshot was loaded. Text selection builds
    // on a copy of it and undo writes it back, so it is never changed in place.
    private var originalFields: List<MessageFieldTextUiData> = emptyList()

    // Number of addresses on the current order. Above 1, applying a message may first ask whether
    // it goes to all cards.
    private var numOfAddresses = 1
    // Tab chosen through handlePickerMode or the Filters tab action. It routes picked images to a
    // stamp or to an order image, switches the designs position to stamp groups, and decides
    // shouldCloseAfterSelection.
    private var currentTab: PickerTab = PickerTab.Layout

    override var initViewState: PhotoPickerViewState? = null

    private var pickerType: PickerType = PickerType.Layout

    // Design groups per tab, filled once by getData and reused whenever the matching tab is shown.
    // They stay empty until that load finishes.
    internal var illustrationTags = emptyList<DesignTagUi>()
    internal var layoutTags = emptyList<DesignTagUi>()
    internal var stickerTags = emptyList<DesignTagUi>()
    private var borderTags = emptyList<DesignTagUi>()
    private var stampsTags = emptyList<DesignTagUi>()
    private var textTags = emptyList<DesignTagUi>()
    private var stampImages = emptyList<DesignImageUi>()
    private var filterImages = emptyList<DesignImageUi>()
    // Whether the order has a selected non-sticker image, refreshed by updateFilters. The filters
    // tab shows its empty state when this is false.
    private var isImageSelected = false

    // All three start work here: designs load, address changes are observed, and a first snapshot
    // is taken with a null address. That null matches a card without an address, or else falls
    // back to the order's first card.
    init {
        getData()
        subscribeToSelectedAddressInCurrentOrder()
        saveCurrentMessages()
    }

    // Loads the groups one after another in a single coroutine, so the view gets nothing until
    // every request has finished. That includes stamps, text tags and the subscription check. If
    // an earlier call throws, the later groups stay empty and no state is published.
    private fun getData() {
        vmLaunch {
            illustrationTags = getDesignGroupsV2UseCase.getAction(
                GetDesignGroupsV2UseCase.Params(
                    tab = GetDesignGroupsV2UseCase.Params.Mode.Illustrations
                )
            )
            layoutTags = getDesignGroupsV2UseCase.getAction(
                GetDesignGroupsV2UseCase.Params(
                    tab = GetDesignGroupsV2UseCase.Params.Mode.Layouts
                )
            )
            stickerTags = getDesignGroupsV2UseCase.getAction(
                GetDesignGroupsV2UseCase.Params(
                    tab = GetDesignGroupsV2UseCase.Params.Mode.Stickers
                )
            )
            borderTags = getDesignGroupsV2UseCase.getAction(
                GetDesignGroupsV2UseCase.Params(
                    tab = GetDesignGroupsV2UseCase.Params.Mode.Borders
                )
            )

            // The first tag of each group is preselected and its designs are loaded up front
            val imagesForFirstIllustrationTag =
                illustrationTags
                    .firstOrNull()
                    ?.also { it.isSelected = true }
                    ?.let {
                        // A missing group falls back to an empty flow, so the published state
                        // always carries a flow for each of the four design tabs.
                        getIllustrationsPagingDataUseCase.getAction(
                            GetPickerDesignsPagingDataUseCase.Params(
                                tags = listOf(it.uuid),
                                designType = DesignImageUi.ImageType.Illustration
                            )
                        )
                    } ?: emptyFlow()

            val imagesForFirstTemplateTag =
                layoutTags
                    .firstOrNull()
                    ?.also { it.isSelected = true }
                    ?.let {
                        getIllustrationsPagingDataUseCase.getAction(
                            GetPickerDesignsPagingDataUseCase.Params(
                                tags = listOf(it.uuid),
                                designType = DesignImageUi.ImageType.Layout
                            )
                        )
                    } ?: emptyFlow()

            val imagesForFirstBorderTag =
                borderTags
                    .firstOrNull()
                    ?.also { it.isSelected = true }
                    ?.let {
                        getIllustrationsPagingDataUseCase.getAction(
                            GetPickerDesignsPagingDataUseCase.Params(
                                tags = listOf(it.uuid),
                                designType = DesignImageUi.ImageType.Border
                            )
                        )
                    } ?: emptyFlow()

            val imagesForFirstStickerTag =
                stickerTags
                    .firstOrNull()
                    ?.also { it.isSelected = true }
                    ?.let {
                        getIllustrationsPagingDataUseCase.getAction(
                            GetPickerDesignsPagingDataUseCase.Params(
                                tags = listOf(it.uuid),
                                designType = DesignImageUi.ImageType.Sticker
                            )
                        )
                    } ?: emptyFlow()

            stampsTags = getDesignGroupsUseCase.getAction(
                GetDesignGroupsUseCase.Params(
                    tab = GetDesignGroupsUseCase.Params.Tab.Stamps
                )
            )
            // Stamps load as a plain list of the designs named by the first stamp group's design
            // uuids, not as paged data. With no stamp groups the list stays empty.
            stampImages = stampsTags
                .firstOrNull()
                ?.also { it.isSelected = true }
                ?.let { filter ->
                    getDesignsUseCase.getAction(
                        GetDesignsUseCase.Params(filter.designUuids)
                    )
                }.orEmpty()

            textTags = getTextGeneratorContentUseCase.getAction()

            val hasActiveSubscription = subscriptionRepositoryRefactored.hasActiveSubscription()

            // showLocks is the inverse of the subscription check, so with no active subscription
            // items are shown locked. The state is published on the main dispatcher.
            withContext(Dispatchers.Main) {
                updateViewState(
                    PhotoPickerViewState.PickerUiData(
                        illustrationGroups = illustrationTags,
                        stickerGroups = stickerTags,
                        layoutGroups = layoutTags,
                        showLocks = !hasActiveSubscription,
                        designsPagingData = imagesForFirstIllustrationTag,
                        layoutsPagingData = imagesForFirstTemplateTag,
                        bordersPagingData = imagesForFirstBorderTag,
                        stickersPagingData = imagesForFirstStickerTag
                    )
                )
            }
        }
    }

    // Blocks the calling thread until the experiment flag is read, then returns one of two fixed
    // messages. Both messages contain an HTML line-break tag.
    private fun getTooltipText(): String = runBlocking {
        if (subscriptionRepositoryRefactored.experimentMembershipPremiumFeaturesLocked()) {
            "Membership-exclusive feature.<br>Join after creating this card."
        } else {
            "Membership-exclusive feature.<br>Try it out for free on your first card."
        }
    }

    // Remembers the tag, then loads paged border designs for that tag alone and publishes them as
    // border data on the main dispatcher.
    private fun handleBorderTagSelection(tag: DesignTagUi) {
        mSelectedBordersTag = tag
        vmLaunch {
            val images = getIllustrationsPagingDataUseCase.getAction(
                GetPickerDesignsPagingDataUseCase.Params(
                    tags = listOf(tag.uuid),
                    designType = DesignImageUi.ImageType.Border
                )
            )
            withContext(Dispatchers.Main) {
                updateViewState(PhotoPickerViewState.PickerBorderUiData(images))
            }
        }
    }

    // Writes the filter onto the order image, then reloads the filter list and the selected-image
    // flag. Both steps run in that order in one coroutine.
    private fun handleFilterSelection(filter: DesignImageUi) {
        vmLaunch {
            updateOrderImageFilterUseCase.getAction(UpdateOrderImageFilterUseCase.Params(filter.uuid))
            updateFilters()
        }
    }

    // Handles tags that are not text, layout, border or sticker tags. A tag that carries
    // pre-written messages also selects the text-generator tag of the same name, which publishes a
    // TextTab state before the designs load.
    private fun handleIllustrationsTagSelection(tag: DesignTagUi) {
        mSelectedTag = tag

        if (tag.preWrittenMessages.isNotEmpty()) {
            handleTextGeneratorTagSelection(tag.name)
        }
        vmLaunch {
            val images = getIllustrationsPagingDataUseCase.getAction(
                GetPickerDesignsPagingDataUseCase.Params(
                    tags = listOf(tag.uuid),
                    designType = DesignImageUi.ImageType.Illustration
                )
            )
            withContext(Dispatchers.Main) {
                updateViewState(PhotoPickerViewState.PickerImagesUiData(images))
            }
        }
    }

    // Picks the artwork type from the image type and logs the matching analytics event. Types
    // without their own branch, such as layouts or borders, are logged and saved as illustrations.
    private fun handleImageSelection(position: Int, image: DesignImageUi) {
        val type = when (image.type) {
            is DesignImageUi.ImageType.Device -> {
                productFlowAnalyticsInteractor.photoPickerPhotoSelected()
                ArtWorkType.Device
            }

            is DesignImageUi.ImageType.GooglePhotos -> {
                productFlowAnalyticsInteractor.photoPickerGooglePhotoSelected()
                ArtWorkType.GooglePhotos
            }

            is DesignImageUi.ImageType.Illustration -> {
                // Analytics use the name of the last selected design or sticker tag, or an empty
                // name when no tag was chosen.
                productFlowAnalyticsInteractor.photoPickerDesignSelected(mSelectedTag?.name.orEmpty())

                ArtWorkType.Illustration
            }

            is DesignImageUi.ImageType.Sticker -> {
                productFlowAnalyticsInteractor.photoPickerStickerSelected(mSelectedTag?.name.orEmpty())
                ArtWorkType.Sticker
            }

            is DesignImageUi.ImageType.Stamp -> {
                productFlowAnalyticsInteractor.photoPickerStampSelected()
                ArtWorkType.Stamp
            }

            else -> {
                productFlowAnalyticsInteractor.photoPickerDesignSelected(mSelectedTag?.name.orEmpty())
                ArtWorkType.Illustration
            }
        }

        // Device photos carry their content location in imageUrl, so it is parsed directly; other
        // types use the image's own uri.
        val pickerGridUiData =
            PickerGridUiData(
                type = type,
                uuid = image.uuid,
                iconUrl = image.imageUrl,
                uri = if (image.type is DesignImageUi.ImageType.Device) { Uri.parse(image.imageUrl) } else { image.getUri() },
                orientation = image.orientation,
                saveParams = image.saveParams
            )
        // Routing depends on currentTab, which handlePickerMode and the Filters picker tab action
        // set. Tab taps by position do not change it. On the Stamps tab the image becomes the
        // postcard stamp and no order image is created.
        if (currentTab == PickerTab.Stamps) {
            // Success needs no further work here.
            uiSubscribe(
                updatePostcardStampUseCase.getAction(
                    UpdatePostcardStampUseCase.Params(pickerGridUiData)
                ),
                {},
                RxV2ErrorHandler()
            )
        } else {
            // Otherwise a new order image is created at the viewport position last reported by the
            // screen.
            uiSubscribe(
                createOrderImageUseCase.getAction(
                    CreateOrderImageUseCase.Params(
                        position = position,
                        pickerGridUiData = pickerGridUiData
                    )
                ),
                {
                    // On the Filters tab the filter list and the empty-image flag are refreshed,
                    // since a picked image can end the empty state.
                    if (currentTab == PickerTab.Filters) {
                        updateFilters()
                    }
                },
                RxV2ErrorHandler {
                    Timber.d("Debugging device image ${it.localizedMessage}")
                }
            )
        }
    }

    // Sets the order template and then deselects all images, in that order, in one coroutine.
    private fun handleLayoutSelection(template: DesignImageUi) {
        vmLaunch {
            updateOrderTemplateUseCase.getAction(UpdateOrderTemplateUseCase.Params(template.uuid))
            imageRepositoryRefactored.deselectAllImages()
        }
    }

    private fun handleLayoutsTagSelection(tag: DesignTagUi) {
        mSelectedLayoutsTag = tag
        vmLaunch {
            val images = getIllustrationsPagingDataUseCase.getAction(
                GetPickerDesignsPagingDataUseCase.Params(
                    tags = listOf(tag.uuid),
                    designType = DesignImageUi.ImageType.Layout
                )
            )
            withContext(Dispatchers.Main) {
                updateViewState(PhotoPickerViewState.PickerLayoutUiData(images))
            }
        }
    }

    // Records the tab first, so later image picks and shouldCloseAfterSelection use it. It then
    // publishes the tab's state from data already loaded by getData; while that load is still
    // running, the lists are empty.
    internal fun handlePickerMode(tab: PickerTab) {
        currentTab = tab
        when {
            tab is PickerTab.Photos -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenDevicePhotoPicker)
                updateViewState(PhotosTab)
            }

            tab is PickerTab.Designs -> {
                updateViewState(IllustrationsTab(illustrationTags))
            }

            tab is PickerTab.Stickers -> {
                // The membership tooltip shows only if neither the sticker nor the filter tooltip
                // has been seen, and it shows once. For example, a first Stickers visit with both
                // flags false shows it and sets the sticker flag, so a later Filters visit
                // computes false.
                val showTooltip = !subscriptionRepositoryRefactored.membershipStickerTooltipSeen &&
                    !subscriptionRepositoryRefactored.membershipFilterTooltipSeen

                if (showTooltip) {
                    subscriptionRepositoryRefactored.membershipStickerTooltipSeen = true
                }

                updateViewState(
                    StickersTab(
                        stickerGroups = stickerTags,
                        showTooltip = showTooltip,
                        tooltipText = getTooltipText()
                    )
                )
            }

            tab is PickerTab.Stamps -> {
                updateViewState(StampTab(stampGroups = stampsTags, stamps = stampImages))
            }

            // Opening the text tab reloads the message snapshot for the current card's address.
            // Undo and generated text then start from the card's present fields.
            tab is PickerTab.Text -> {
                textGeneratorAnalyticsInteractor.textGeneratorTap()
                updateViewState(TextTab(textTags = textTags))
                saveCurrentMessages(currentCard?.addressUuid)
            }

            tab is PickerTab.Filters -> {
                val showTooltip = !subscriptionRepositoryRefactored.membershipStickerTooltipSeen &&
                    !subscriptionRepositoryRefactored.membershipFilterTooltipSeen

                // Same once-only rule as for stickers, but this branch marks the filter flag.
                if (showTooltip) {
                    subscriptionRepositoryRefactored.membershipFilterTooltipSeen = true
                }

                updateViewState(
                    FilterTab(
                        emptyImage = !isImageSelected,
                        filters = filterImages,
                        showTooltip = showTooltip,
                        tooltipText = getTooltipText()
                    )
                )
            }

            tab is PickerTab.Layout -> {
                updateViewState(LayoutTab(layoutTags))
            }

            tab is PickerTab.Borders -> {
                updateViewState(BordersTab(borderTags))
            }
        }
    }

    /*Stickers tab*/
    private fun handleStickersTagSelection(tag: DesignTagUi) {
        // Shares mSelectedTag with illustrations, so analytics after a sticker tag use the sticker
        // tag's name.
        mSelectedTag = tag

        if (tag.preWrittenMessages.isNotEmpty()) {
            handleTextGeneratorTagSelection(tag.name)
        }
        vmLaunch {
            val stickers = getIllustrationsPagingDataUseCase.getAction(
                GetPickerDesignsPagingDataUseCase.Params(
                    tags = listOf(tag.uuid),
                    designType = DesignImageUi.ImageType.Sticker
                )
            )

            withContext(Dispatchers.Main) {
                updateViewState(PhotoPickerViewState.PickerStickerUiData(stickers))
            }
        }
    }

    // Switches tabs by position, from OnTabSelected. Unlike handlePickerMode it does not change
    // currentTab, and its Filters branch reloads filters instead of using the cached list.
    private fun handleTabSelection(position: Int) {
        mSelectedTabPosition = position

        when (position) {
            LAYOUT_INDEX -> {
                updateViewState(PhotoPickerViewState.LayoutTab(layoutTags))
            }

            BORDERS_INDEX -> {
                updateViewState(PhotoPickerViewState.BordersTab(borderTags))
            }

            DEVICE_PHOTOS_INDEX -> {
                updateViewState(PhotoPickerViewState.PhotosTab)
            }

            DESIGNS_INDEX -> {
                // If the last picker tab was Stamps, the designs position lists stamp groups in
                // place of illustration groups and logs no analytics.
                if (currentTab == PickerTab.Stamps) {
                    updateViewState(PhotoPickerViewState.IllustrationsTab(stampsTags))
                } else {
                    // Logs the selected tag's name, else the first illustration group's name, else
                    // an empty name.
                    productFlowAnalyticsInteractor.photoPickerDesignTagSelected(
                        mSelectedTag?.name ?: illustrationTags.firstOrNull()?.name ?: ""
                    )
                    updateViewState(PhotoPickerViewState.IllustrationsTab(illustrationTags))
                }
            }

            STICKERS_INDEX -> {
                val showTooltip = !subscriptionRepositoryRefactored.membershipStickerTooltipSeen &&
                    !subscriptionRepositoryRefactored.membershipFilterTooltipSeen

                if (showTooltip) {
                    subscriptionRepositoryRefactored.membershipStickerTooltipSeen = true
                }

                productFlowAnalyticsInteractor.photoPickerStickerTagSelected(
                    mSelectedTag?.name ?: illustrationTags.firstOrNull()?.name ?: ""
                )

                // Records this fixed feature key as seen every time the stickers position is
                // shown.
                artworkRepository.setUserSeenFeature("imageStickerControlHandle")

                updateViewState(
                    PhotoPickerViewState.StickersTab(
                        stickerGroups = stickerTags,
                        showTooltip = showTooltip,
                        tooltipText = getTooltipText()
                    )
                )
            }

            FILTERS_INDEX -> {
                updateFilters()
            }

            TEXTS_INDEX -> {
                updateViewState(PhotoPickerViewState.TextTab(textTags = textTags))
                saveCurrentMessages(currentCard?.addressUuid)
            }
        }
    }

    // Routes a tapped tag by its type; any type other than text, layout, border or sticker goes to
    // illustrations.
    private fun handleTagSelection(tag: DesignTagUi) {
        when (tag.type) {
            DesignImageUi.ImageType.Text -> {
                handleTextGeneratorTagSelection(tag.name)
            }

            DesignImageUi.ImageType.Layout -> {
                handleLayoutsTagSelection(tag)
            }

            DesignImageUi.ImageType.Border -> {
                handleBorderTagSelection(tag)
            }

            DesignImageUi.ImageType.Sticker -> {
                handleStickersTagSelection(tag)
            }

            else -> {
                handleIllustrationsTagSelection(tag)
            }
        }
    }

    // Selects every text tag whose name equals the given name and deselects the rest. It clears
    // the selection of all their pre-written messages, then publishes the text tab with the same,
    // now changed, list.
    private fun handleTextGeneratorTagSelection(name: String) {
        textGeneratorAnalyticsInteractor.tagTapped(name)

        textTags.forEach {
            it.isSelected = it.name == name
            it.preWrittenMessages.forEach { message ->
                message.isSelected = false
            }
        }

        updateViewState(
            TextTab(
                textTags = textTags,
            )
        )
    }

    // Builds the new message fields from a copy of the snapshot and applies them. When the order
    // has several addresses it may ask first.
    private fun handleTextSelection(message: PreWrittenMessage) {
        vmLaunch {
            textGeneratorAnalyticsInteractor.textGeneratorMessagePreviewed()

            // Cards with more than one message field take the message in the third field
            val indexToUpdate =
                currentCard?.messageTemplate?.payload?.fields?.size?.let { if (it > 1) 2 else 0 }
            // The message replaces only a field that exists. With 3 template fields index 2 is
            // replaced, and with 1 field index 0 is replaced. If the snapshot has fewer entries
            // than that, or there is no current card, the copy is applied unchanged.
            val newMessages = originalFields.map { it.copy() }.toMutableList().apply {
                indexToUpdate?.let { index ->
                    if (index in indices) {
                        val mutable = this[index]
                        val updatedField = mutable.copy(
                            text = message.text
                        )
                        this[index] = updatedField
                    }
                }
            }

            // With several addresses, a blank field in the snapshot sends the message at once.
            // Otherwise the apply-to-all dialog is shown, unless it was hidden before, in which
            // case the stored choices are used.
            if (numOfAddresses > 1) {
                val hasChangedTexts =
                    originalFields.any { fieldUi ->
                        fieldUi.text
                            .isBlank()
                    }
                if (hasChangedTexts) {
                    updateCardMessage(newMessages, message.id)
                    return@vmLaunch
                }
                if (!productRepositoryRefactored.getHideApplyTextDialog()) {
                    // The callback runs only after the user answers, so the message is applied
                    // only then.
                    updateViewEvent(
                        ShowApplyTextDialog { applyToAll, hideDialog ->
                            // Both dialog choices are stored before the message is applied.
                            productRepositoryRefactored.setApplyMessageToAll(applyToAll)
                            productRepositoryRefactored.setHideApplyTextDialog(hideDialog)
                            updateCardMessage(newMessages, message.id)
                        }
                    )
                } else {
                    updateCardMessage(newMessages, message.id)
                }
            } else {
                updateCardMessage(newMessages, message.id)
            }
        }
    }

    // Undo writes the snapshot back and clears the selected message id, so Done then logs no
    // applied message.
    private fun revertTextChanges() {
        updateCardMessage(originalFields, null)
    }

    // Reads the current order once; with no order, nothing changes. The card is the one for the
    // given address, else the first card, and the card, snapshot and address count are replaced
    // together. An order with no addresses sets the count to 0, so text is then applied without
    // the dialog.
    internal fun saveCurrentMessages(addressUuid: String? = null) {
        vmLaunch {
            orderRepositoryRefactored.currentOrder.awaitSingleOrNull()?.let { entity ->
                currentCard =
                    entity.greetingCards?.find { it.addressUuid == addressUuid }
                        ?: entity.greetingCards?.firstOrNull()
                originalFields =
                    GcTextDbToUiDataMapper
                        .mapList(currentCard?.messages ?: emptyList())
                        .map { it.copy() }

                numOfAddresses = entity.orderAddressUuids.size
            }
        }
    }

    /* SUBSCRIBES */
    private fun subscribeToSelectedAddressInCurrentOrder() {
        // Each emitted address reloads the snapshot for that address's card, so the message base
        // follows the address selected in checkout.
        viewModelScope.launch {
            addressRepositoryRefactored.selectedProductFlowCheckoutAddressUuid
                .collect { saveCurrentMessages(it) }
        }
    }

    // Saves message fields to the greeting card. The field index to ignore is fixed before the
    // coroutine starts. With more than one template field, index 1 is passed as the field to
    // ignore; otherwise the ignore list is empty.
    internal fun updateCardMessage(
        messageFields: List<MessageFieldTextUiData>,
        messageId: String?
    ) {
        val indexToUpdate =
            currentCard?.messageTemplate?.payload?.fields?.size?.takeIf { it > 1 }?.let { 1 }

        if (messageId != null) {
            // Only generated messages, which carry an id, set this Instabug user attribute; undo
            // passes null and does not.
            Instabug.setUserAttribute("Text generator used", "Yes")
        }

        selectedPrewrittenMessageId = messageId
        vmLaunch {
            // The target card is chosen by the stored apply-to-all flag. When that flag is off,
            // the current card's uuid is used.
            val targetCardUuid =
                if (productRepositoryRefactored.getApplyMessageToAll()) {
                    ""
                } else {
                    currentCard?.uuid ?: ""
                }

            val messageCopy = messageFields.toMutableList()

            // The save is awaited inside the coroutine, so any failure is raised there and not in
            // the caller.
            updateGreetingCardMessageUseCase.getAction(
                UpdateGreetingCardMessageUseCase.Params(
                    cardUuid = targetCardUuid,
                    messages = messageCopy,
                    fieldsToIgnore = listOfNotNull(indexToUpdate)
                )
            ).await()
        }
    }

    // Reloads the filters and whether a non-sticker image is selected, then publishes the filters
    // tab on the main dispatcher. Unlike handlePickerMode, it computes the tooltip flag without
    // marking the tooltip seen.
    private fun updateFilters() {
        vmLaunch {
            filterImages = getFiltersForProductUseCase.getAction()
            isImageSelected = imageRepositoryRefactored.getSelectedImageNonSticker() != null

            withContext(Dispatchers.Main) {
                updateViewState(
                    FilterTab(
                        emptyImage = !isImageSelected,
                        filters = filterImages,
                        showTooltip = !subscriptionRepositoryRefactored.membershipStickerTooltipSeen &&
                            !subscriptionRepositoryRefactored.membershipFilterTooltipSeen,
                        tooltipText = getTooltipText()
                    )
                )
            }
        }
    }

    // The picker stays open after a pick only on the Stamps and Filters tabs.
    fun shouldCloseAfterSelection() = currentTab != PickerTab.Stamps && currentTab != PickerTab.Filters

    // Single entry point for screen actions; each action is routed to the matching handler.
    override fun postAction(action: PhotoPickerViewAction) {
        when (action) {
            is PhotoPickerViewAction.SetPickerType -> {
                pickerType = action.pickerType
                updateViewState(SetPickerType(action.pickerType))
            }

            is PhotoPickerViewAction.SetPickerTab -> {
                // A Photos request after the picker was cancelled goes straight to
                // handlePickerMode, which reopens the device photo picker.
                if (mHasAlreadyCancelledPicker && action.tab == PickerTab.Photos) {
                    handlePickerMode(PickerTab.Photos)
                } else {
                    // Filters sets currentTab and goes through updateFilters, so the tooltip is
                    // not marked seen.
                    if (action.tab == PickerTab.Filters) {
                        currentTab = action.tab
                        updateFilters()
                    } else {
                        handlePickerMode(action.tab)
                    }
                }
            }

            is PhotoPickerViewAction.OnDevicePhotoClicked -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenDevicePhotoPicker)
            }

            is PhotoPickerViewAction.OnTabSelected -> {
                handleTabSelection(action.position)
            }

            is PhotoPickerViewAction.OnSelectedViewPortPosition -> {
                mViewportPosition = action.position
            }

            is PhotoPickerViewAction.OnDoneClicked -> {
                // Logs the applied message only if one was chosen and not undone, then logs Done
                // and sets the Done visibility flag to false.
                selectedPrewrittenMessageId?.let {
                    textGeneratorAnalyticsInteractor.textGeneratorMessageApplied(it)
                }
                productFlowAnalyticsInteractor.photoPickerDoneTapped()
                productRepositoryRefactored.setDoneVisibility(false)
            }

            is PhotoPickerViewAction.OnCancelClicked -> {
                productFlowAnalyticsInteractor.photoPickerCancelTapped()
                productRepositoryRefactored.setDoneVisibility(false)
            }

            is PhotoPickerViewAction.OnUndoClicked -> revertTextChanges()

            is PhotoPickerViewAction.OnTagSelected -> {
                handleTagSelection(action.tag)
            }

            is PhotoPickerViewAction.OnImageSelected -> {
                handleImageSelection(mViewportPosition, image = action.image)
            }

            is PhotoPickerViewAction.OnTextSelected -> {
                // A card whose inside image is a handwriting scan needs confirmation before text
                // replaces it. After applying, the snapshot is reloaded for the current card's
                // address.
                if (currentCard?.insideImagePayload?.fullImagePath?.contains("handwriting_scans") == true) {
                    // Both steps run inside the event's callback, so nothing is applied until the
                    // screen invokes it.
                    updateViewEvent(
                        PhotoPickerViewEvent.AskToRemoveHandwriting {
                            handleTextSelection(action.text)
                            saveCurrentMessages(currentCard?.addressUuid)
                        }
                    )
                } else {
                    handleTextSelection(action.text)
                }
            }

            is PhotoPickerViewAction.OnHorizontalItemSelected -> {
                // Horizontal items are either filters or layouts; any non-filter type is treated
                // as a layout.
                if (action.data.type == DesignImageUi.ImageType.Filter) {
                    handleFilterSelection(action.data)
                } else {
                    handleLayoutSelection(action.data)
                }
            }

            is PhotoPickerViewAction.OnLayoutSelected -> {
                handleLayoutSelection(action.image)
            }
        }
    }
}
