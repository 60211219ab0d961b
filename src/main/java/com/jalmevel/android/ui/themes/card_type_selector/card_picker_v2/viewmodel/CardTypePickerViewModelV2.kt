/*
 * Drives a card-type picker screen: it reads screen params from saved state, prepares the theme's
 * products for display, and turns user actions into view-state updates, analytics calls and
 * navigation events. Loading starts in init, where getContent passes the adjusted products and
 * theme to a callback that marks the initially selected product and publishes SetContent. The
 * selectedProduct field is the state shared by that load, product taps, gallery swipes and the
 * continue action. Both continue and product taps check connectivity first and start the
 * plain-product flow when offline.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewActionV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewEventV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewStateV2
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinatorEvent
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.use_cases.themes.GetThemeUseCase
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async

import timber.log.Timber

@HiltViewModel
class CardTypePickerViewModelV2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val promotionsRepository: PromotionsRepository,
    private val getThemeUseCase: GetThemeUseCase,
    private val analyticsInteractor: MainScreenAnalyticsInteractor
) : BaseViewModel<CardTypePickerViewStateV2, CardTypePickerViewEventV2, CardTypePickerViewActionV2>() {

    override var initViewState: CardTypePickerViewStateV2? = null

    /**
     * Set once loading finishes and on each product tap. It stays null until the async load
     * completes, so a continue tap while online before then sends nothing.
     */
    private var selectedProduct: ThemeProductUi? = null

    /**
     * Read under the "params" key and may be null. In that case getContent reports no products and
     * the continue handlers fall back to defaults.
     */
    private val screenParams =
        savedStateHandle.get<CardSelectorScreenParams>("params")

    init {
        onCardSelectorViewed()
        getContent { list, ui ->
            if (!list.isNullOrEmpty()) {
                val list2 = list.map {
                    // Marks a product as selected only when its handle equals the requested
                    // handle. For example, if the requested handle matches the second of three
                    // products, only that one gets selected = true.
                    it.copy(selected = it.productType.toHandle() == screenParams?.selectedProductHandle)
                }

                // If no product matches, the first product becomes the current one, even though
                // none of the published items is flagged as selected.
                selectedProduct = list2.firstOrNull { it.selected } ?: list2.firstOrNull()
                val gallery = selectedProduct?.galleryImages ?: listOf()
                val backgroundColor: Int? = selectedProduct?.galleryBgColour
                // A missing theme counts as portrait.
                val isLandscape = ui?.isLandscape == true
                updateViewState(
                    CardTypePickerViewStateV2.SetContent(
                        list2,
                        gallery,
                        backgroundColor,
                        isLandscape
                    )
                )
            } else {
                Timber.e("No Products available")
            }
        }
    }

    private fun getContent(resultListener: (List<ThemeProductUi>?, ThemeItemUi?) -> Unit) {
        // Missing or empty products skip the coroutine and reach the callback synchronously with
        // nulls, which init logs as an error.
        if (screenParams?.themeInfoOptions?.themeProducts.isNullOrEmpty()) {
            resultListener(null, null)
            return
        }

        vmLaunch {
            // Falls back to loading the default theme when the params carry none
            val themeUi = async {
                screenParams?.themeInfoOptions?.theme
                    ?: getThemeUseCase.getAction("5f78bb98-8359-49f5-8799-b9de4520ebc1")
            }.await()
            // Each async is awaited at once, so this runs only after the theme is known. Portrait
            // themes keep just the first gallery image per product, so three images become one,
            // and Postcard products get a fixed title.
            val products = async {
                screenParams?.themeInfoOptions?.themeProducts?.map {
                    it.copy(
                        texts = if (it.productType == Consumable.Postcard) {
                            it.texts.copy(title = "Postcard")
                        } else it.texts,
                        galleryImages = if (themeUi?.isLandscape == true) {
                            it.galleryImages
                        } else it.galleryImages.take(1)
                    )
                }
            }.await()

            resultListener(products, themeUi)
        }
    }

    private fun onCardSelectorViewed() {
        analyticsInteractor.viewCardSelector()
    }

    private fun onContinueTap() {
        // When offline, the plain flow starts even with no selection, defaulting to a greeting
        // card.
        if (!NetworkUtils.isNetworkAvailable()) {
            sendCoordinatorEvent(
                CardSelectorCoordinatorEvent.StartPlainProduct(
                    selectedProduct?.productType ?: Consumable.GreetingCard
                )
            )
            return
        }
        selectedProduct?.let {
            // Resets the current promotion before the product flow starts.
            promotionsRepository.setCurrentPromotion("")

            // The product handle fills both of the first two arguments. An absent option gives an
            // empty uuid, and missing addresses become an empty list.
            sendCoordinatorEvent(
                CardSelectorCoordinatorEvent.StartProductFlow(
                    it.productType.toHandle(),
                    it.productType.toHandle(),
                    it.selectedOption?.uuid.orEmpty(),
                    screenParams?.themeInfoOptions?.theme,
                    screenParams?.themesScreenParams,
                    screenParams?.contentTagsList,
                    screenParams?.selectedGift,
                    screenParams?.addresses ?: emptyList()
                )
            )
        }
    }

    private fun onProductClick(themeProduct: ThemeProductUi) {
        selectedProduct = themeProduct
        // Publishes only the tapped product's gallery and background colour, with an empty product
        // list and the landscape flag set to false.
        updateViewState(
            CardTypePickerViewStateV2.SetContent(
                emptyList(),
                themeProduct.galleryImages,
                themeProduct.galleryBgColour,
                false
            )
        )
        // The selection and view update happen before this check, so an offline tap still changes
        // state before navigating.
        if (!NetworkUtils.isNetworkAvailable()) {
            sendCoordinatorEvent(CardSelectorCoordinatorEvent.StartPlainProduct(themeProduct.productType))
            return
        }
        // Only these three product types report a tap to analytics; all others are ignored.
        when (themeProduct.productType) {
            Consumable.Postcard -> analyticsInteractor.tapPcCardSelector()

            Consumable.GreetingCard -> analyticsInteractor.tapGcCardSelector()

            Consumable.CardPack -> analyticsInteractor.tapGcPackCardSelector()

            else -> Unit
        }
    }

    /**
     * Single entry point for UI actions. Each case either delegates to a handler or sends a
     * coordinator event directly.
     */
    override fun postAction(action: CardTypePickerViewActionV2) {
        when (action) {
            is CardTypePickerViewActionV2.OnCardTypeTap -> {
                onProductClick(action.cardType)
            }

            is CardTypePickerViewActionV2.OnContinueTap -> {
                onContinueTap()
            }

            is CardTypePickerViewActionV2.OnBackPressed -> {
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            }

            is CardTypePickerViewActionV2.OnSwipedGallery -> {
                // Swipes made while no product is selected are not reported.
                selectedProduct?.let { analyticsInteractor.swipeCardSelectorGallery(it.productType) }
            }
        }
    }
}
